// A stand-in for firebase-common-ktx's Firebase object (com.google.firebase.ktx), written for this app's
// call Firebase.remoteConfig.
package com.google.firebase.ktx

object Firebase
