// A stand-in for Anko (org.jetbrains.anko), written for this app's calls: its dialogs, doAsync,
// startActivity/startActivityForResult with extras and share.
package org.jetbrains.anko

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import android.view.View
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AlertDialogBuilder(ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)
    var dialog: AlertDialog? = null
        private set

    fun title(title: Int) { builder.setTitle(title) }
    fun title(title: CharSequence) { builder.setTitle(title) }
    fun message(message: Int) { builder.setMessage(message) }
    fun message(message: CharSequence) { builder.setMessage(message) }
    fun cancellable(value: Boolean) { builder.setCancelable(value) }
    fun customView(view: View) { builder.setView(view) }

    fun positiveButton(text: Int, handler: DialogInterface.(DialogInterface) -> Unit) {
        builder.setPositiveButton(text) { d, _ -> d.handler(d) }
    }

    fun positiveButton(text: CharSequence, handler: DialogInterface.(DialogInterface) -> Unit) {
        builder.setPositiveButton(text) { d, _ -> d.handler(d) }
    }

    fun negativeButton(text: Int, handler: DialogInterface.(DialogInterface) -> Unit) {
        builder.setNegativeButton(text) { d, _ -> d.handler(d) }
    }

    fun okButton(handler: DialogInterface.(DialogInterface) -> Unit) = positiveButton(android.R.string.ok, handler)
    fun cancelButton(handler: DialogInterface.(DialogInterface) -> Unit) = negativeButton(android.R.string.cancel, handler)

    /**
     * show() returns this builder, whose dismiss() closes the dialog it showed, whereas Anko's
     * show() returns the DialogInterface itself.
     */
    fun show(): AlertDialogBuilder {
        dialog = builder.show()
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}

fun AlertDialogBuilder.yesButton(handler: (DialogInterface) -> Unit) =
    positiveButton(android.R.string.yes) { handler(it) }

fun Context.alert(init: AlertDialogBuilder.() -> Unit) = AlertDialogBuilder(this).apply(init)

fun Context.alert(message: Int, title: Int? = null, init: AlertDialogBuilder.() -> Unit) =
    AlertDialogBuilder(this).apply {
        this.message(message)
        title?.let { this.title(it) }
        init()
    }

fun Context.alert(message: CharSequence, title: CharSequence? = null, init: AlertDialogBuilder.() -> Unit) =
    AlertDialogBuilder(this).apply {
        this.message(message)
        title?.let { this.title(it) }
        init()
    }

fun Context.indeterminateProgressDialog(message: Int): ProgressDialog =
    ProgressDialog(this).apply {
        isIndeterminate = true
        setMessage(getString(message))
        show()
    }

private val executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }

/**
 * Unlike Anko's doAsync, the task gets no AnkoAsyncContext receiver, so uiThread is not available,
 * and no exceptionHandler can be passed; a throw is only written to Log.e.
 */
fun Any.doAsync(task: () -> Unit): Future<*> = executor.submit(Runnable {
    try {
        task()
    } catch (e: Throwable) {
        Log.e("doAsync", "task failed", e)
    }
})

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(intentFor(this, T::class.java, params))

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    startActivityForResult(intentFor(this, T::class.java, params), requestCode)

@PublishedApi
internal fun intentFor(ctx: Context, cls: Class<out Activity>, params: Array<out Pair<String, Any?>>): Intent {
    val intent = Intent(ctx, cls)
    for ((key, value) in params) {
        // Only null, Int and String values become extras; any other type throws
        // IllegalArgumentException here, unlike Anko, which also accepts Long, Boolean,
        // Parcelable, Serializable, arrays and more.
        when (value) {
            null -> intent.putExtra(key, null as String?)
            is Int -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has unsupported type ${value.javaClass.name}")
        }
    }
    return intent
}

fun Context.share(text: String, subject: String = ""): Boolean {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)
    return try {
        startActivity(Intent.createChooser(intent, null))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
