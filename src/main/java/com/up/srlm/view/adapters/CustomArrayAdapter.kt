/*
 * Fills spinner rows, both the closed view and the drop-down list, with each item's displayName
 * instead of its toString(). ArrayAdapter builds or reuses the row view first, and showName then
 * writes the name into it.
 */
package com.up.srlm.view.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.up.srlm.model.database.entity.ModelDisplayName

/**
 * A spinner adapter that shows each item's displayName. Callers name the list objects, list or
 * items, so each name has its own constructor.
 */
class CustomArrayAdapter<T : ModelDisplayName>(context: Context, resource: Int, private val textViewResourceId: Int = 0, objects: List<T>) :
    ArrayAdapter<T>(context, resource, textViewResourceId, objects) {

    constructor(context: Context, resource: Int, list: List<T>) : this(context, resource, 0, list)

    constructor(context: Context, resource: Int, items: ArrayList<T>) : this(context, resource, 0, items)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return showName(super.getView(position, convertView, parent), position)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return showName(super.getDropDownView(position, convertView, parent), position)
    }

    private fun showName(view: View, position: Int): View {
        // With textViewResourceId left at 0, the whole row layout must be a TextView. Otherwise
        // the row is searched for that id. A null item leaves the text null.
        val textView = if (textViewResourceId == 0) view as TextView else view.findViewById(textViewResourceId)
        textView.text = getItem(position)?.displayName
        return view
    }
}
