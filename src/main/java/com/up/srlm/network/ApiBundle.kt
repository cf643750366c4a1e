/*
 * Wraps the NetworkApi instance that makeCall passes to each request block.
 */
package com.up.srlm.network

import com.up.srlm.model.retrofit.NetworkApi

data class ApiBundle(val networkApi: NetworkApi)
