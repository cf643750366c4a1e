// A stand-in for the data-binding runtime (androidx.databinding), with only what this app calls: the root view.
package androidx.databinding

import android.view.View

abstract class ViewDataBinding(val root: View)
