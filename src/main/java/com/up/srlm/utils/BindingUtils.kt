/*
 * Inflates a list-item layout and wraps the view in the generated binding chosen by the layout id.
 */
package com.up.srlm.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.up.srlm.R
import com.up.srlm.databinding.ItemBankAssociateBinding
import com.up.srlm.databinding.ItemHomeBinding
import com.up.srlm.databinding.ItemNotificationBinding
import com.up.srlm.databinding.ItemShgBinding

/**
 * Inflates an item layout under this parent and returns its binding.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): ViewDataBinding {
    // Passing this as root with false gives the view the parent's layout params without attaching
    // it; when attaching is asked for, addView does it instead.
    val view = LayoutInflater.from(context).inflate(layout, this, false)
    if (attachToRoot) addView(view)
    // Any layout without a branch here throws, so a new item layout needs its own case.
    return when (layout) {
        R.layout.item_home -> ItemHomeBinding(view)
        R.layout.item_notification -> ItemNotificationBinding(view)
        R.layout.item_shg -> ItemShgBinding(view)
        R.layout.item_bank_associate -> ItemBankAssociateBinding(view)
        else -> throw IllegalArgumentException("No binding for layout $layout")
    }
}
