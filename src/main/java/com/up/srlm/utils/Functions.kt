/*
 * Forwards each plain call to its extension form. Also provides standalone helpers: queuing the
 * upload worker, making ids, formatting and parsing dates, loading images, logging out, opening
 * the store page and sharing text.
 */
package com.up.srlm.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.up.srlm.R
import com.up.srlm.job.UploadJobService
import com.up.srlm.model.database.entity.BankName
import com.up.srlm.view.activity.LoginActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Plain-function forms. The extension forms of the same names live in Extensions.kt, since both
 * compile to the same JVM signature.
 */
val allBanksList: List<BankName>
    get() = getAllBanksList()

fun show(view: View) = view.show()

fun hide(view: View) = view.hide()

fun setErrorBg(view: View) = view.setErrorBg()

fun setSpinnerErrorBg(spinner: View) = spinner.setSpinnerErrorBg()

fun setTransparentBg(view: View) = view.setTransparentBg()

/**
 * A null html string is treated as empty, giving an empty Spanned.
 */
fun fromHtml(html: String?): Spanned = (html ?: "").fromHtml()

fun isEmptyWithTrim(s: String) = s.isEmptyWithTrim()

fun isNumberValid(s: String) = s.isNumberValid()

fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

fun isNetworkAvailable(context: Context) = context.isNetworkAvailable()

/**
 * Queues one upload run once the network is up. APPEND, so a save made while a run is going
 * still gets a run of its own after it.
 */
fun scheduleJob(context: Context) {
    // Every call joins the single chain named "upload", so runs never overlap and go in the order
    // they were queued.
    WorkManager.getInstance(context).enqueueUniqueWork(
        "upload", ExistingWorkPolicy.APPEND,
        OneTimeWorkRequest.Builder(UploadJobService::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build()
    )
}

fun scheduleJob(fragment: Fragment) = fragment.scheduleJob()

fun toastError(context: Context, msg: Int) = context.toastError(msg)

fun toastError(context: Context, msg: String) = context.toastError(msg)

fun toastError(fragment: Fragment, msg: Int) = fragment.toastError(msg)

fun toastSuccess(context: Context, msg: Int) = context.toastSuccess(msg)

fun toastSuccess(context: Context, msg: String) = context.toastSuccess(msg)

fun toastSuccess(fragment: Fragment, msg: Int) = fragment.toastSuccess(msg)

fun toastInfo(context: Context, msg: Int) = context.toastSuccess(msg)

/**
 * The context is ignored; each call returns a new random UUID string.
 */
fun getUuid(context: Context? = null) = UUID.randomUUID().toString()

// keeps the last 10 digits, dropping spaces, +91 or a leading 0
fun getValidPhoneNumber(number: String) = number.filter { it.isDigit() }.takeLast(10)

/**
 * Formats the current time with CALENDER_FORMAT in the device locale; toTimeStamp reads the same
 * pattern back.
 */
fun currentDateTime(): String = SimpleDateFormat(CALENDER_FORMAT, Locale.getDefault()).format(Date())

/**
 * Returns epoch milliseconds. A string that fails to parse, or a null parse result, gives 0, so 0
 * stands for an unreadable date.
 */
fun toTimeStamp(date: String): Long =
    try { SimpleDateFormat(CALENDER_FORMAT, Locale.getDefault()).parse(date)?.time ?: 0 } catch (e: Exception) { 0 }

// clears the group's error background once a box is checked
fun checkSelectedState(fragment: Fragment, boxes: Array<CheckBox>) {
    // Only clears the error background; with no box checked, or no fragment view, nothing changes.
    if (boxes.any { it.isChecked }) fragment.view?.findViewById<View>(R.id.layout_immediate_aspiration)?.setTransparentBg()
}

fun setDivider(recyclerView: RecyclerView) =
    recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))

fun setImage(imageView: ImageView, url: String?) {
    // A null or empty url leaves the view's current image in place, so a reused view keeps its old
    // picture.
    if (!url.isNullOrEmpty()) Glide.with(imageView).load(url).apply(thumbnailRequestOptions).into(imageView)
}

fun logout(activity: Activity) {
    // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login screen cannot return
    // to an earlier screen.
    activity.startActivity(Intent(activity, LoginActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    activity.finish()
}

fun goToMarket(context: Context) {
    try {
        // The market: link opens the store app. When no app handles it, the
        // ActivityNotFoundException leads to the web page for the same package.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
    } catch (e: ActivityNotFoundException) {
        context.startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
    }
}

fun share(context: Context) = shareText(context, "https://play.google.com/store/apps/details?id=" + context.packageName)

fun shareToken(context: Context, token: String) = shareText(context, token)

/**
 * The chooser lets the user pick the target app, and its title is null.
 */
private fun shareText(context: Context, text: String) = context.startActivity(Intent.createChooser(
    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
