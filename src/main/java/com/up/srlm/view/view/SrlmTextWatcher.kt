/*
 * The callbacks that fire before and during an edit do nothing, so the only edit event a subclass
 * reacts to is afterTextChanged.
 */
package com.up.srlm.view.view

import android.text.TextWatcher

/**
 * Lets subclasses implement only afterTextChanged.
 */
abstract class SrlmTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
