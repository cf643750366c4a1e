/*
 * Dialog callback that ignores the dialog and asks the held Criteria1DetailFragment to save its
 * form.
 */
package com.up.srlm.view.fragments.criteria1

import android.content.DialogInterface

internal class PositiveButtonClickListener(private val fragment: Criteria1DetailFragment) :
    ((DialogInterface) -> Unit) {
    override fun invoke(dialog: DialogInterface) {
        fragment.saveForm()
    }
}
