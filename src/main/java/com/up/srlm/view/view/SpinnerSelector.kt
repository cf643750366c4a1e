/*
 * Item-selection listener base that does nothing when the selection clears, leaving subclasses
 * only onItemSelected.
 */
package com.up.srlm.view.view

import android.widget.AdapterView

abstract class SpinnerSelector : AdapterView.OnItemSelectedListener {
  override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
