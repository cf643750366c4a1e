// A stand-in for FlexRadioGroup (com.hopenlib.flextools), written for this app's calls: a FlexboxLayout
// in which one RadioButton, nested ones included, is checked at a time.
package com.hopenlib.flextools

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import com.google.android.flexbox.FlexboxLayout

class FlexRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlexboxLayout(context, attrs) {

    private val onChecked = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (isChecked) uncheckOthers(this, button)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        watch(child)
    }

    private fun watch(view: View) {
        if (view is RadioButton) {
            if (view.isChecked) uncheckOthers(this, view)
            view.setOnCheckedChangeListener(onChecked)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) watch(view.getChildAt(i))
        }
    }

    private fun uncheckOthers(view: View, checked: View) {
        if (view is RadioButton) {
            if (view !== checked) view.isChecked = false
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) uncheckOthers(view.getChildAt(i), checked)
        }
    }
}
