/*
 * Handles the delete confirmation's yes button by dismissing the dialog, deleting the file named
 * by the activity's "LogMessage" extra, and finishing the activity only when FileUtils.delete
 * returns true.
 */
package com.lanvinix.crashreporter.ui

import android.content.DialogInterface

import com.lanvinix.crashreporter.utils.FileUtils

internal class DeleteConfirmHandler (private val activity: CustomLogMessageActivity) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        var logFileName: String? = null
        activity.intent?.let { logFileName = activity.intent?.getStringExtra("LogMessage") }
        if (FileUtils.delete(logFileName!!)) activity.finish()
    }
}
