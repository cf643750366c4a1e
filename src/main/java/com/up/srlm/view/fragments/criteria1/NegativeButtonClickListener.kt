package com.up.srlm.view.fragments.criteria1

import android.content.DialogInterface

/**
 * Dialog callback that only dismisses the dialog it receives.
 */
internal object NegativeButtonClickListener : ((DialogInterface) -> Unit) {
    override fun invoke(dialog: DialogInterface) = dialog.dismiss()
}
