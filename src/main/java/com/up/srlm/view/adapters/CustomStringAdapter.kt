package com.up.srlm.view.adapters

import android.content.Context
import android.widget.ArrayAdapter

/**
 * A spinner adapter that shows each item's toString().
 */
class CustomStringAdapter<T>(context: Context, resource: Int = android.R.layout.simple_spinner_item, objects: Array<T>) :
    ArrayAdapter<T>(context, resource, objects)
