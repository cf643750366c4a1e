/*
 * Extension helpers for view visibility and backgrounds, string checks, error text, the keyboard,
 * connectivity and toasts. The Fragment forms forward to the fragment's context or activity and do
 * nothing once these are null.
 */
package com.up.srlm.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.up.srlm.R

/**
 * Extension forms. The plain-function forms of the same names live in Functions.kt, since both
 * compile to the same JVM signature.
 */
fun View.show() { visibility = View.VISIBLE }

fun View.hide() { visibility = View.GONE }

fun View.invisible() { visibility = View.INVISIBLE }

/**
 * Uses GONE, not INVISIBLE, so a hidden view takes no space in the layout.
 */
fun View.visibleIf(set: Boolean) { visibility = if (set) View.VISIBLE else View.GONE }

fun View.goneIf(gone: Boolean) = visibleIf(!gone)

fun View.setErrorBg() = setBackgroundResource(R.drawable.edittext_error_bg)

fun View.setSpinnerErrorBg() = setBackgroundResource(R.drawable.spinner_error_bg)

fun View.setTransparentBg() = setBackgroundResource(android.R.color.transparent)

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun String.isEmptyWithTrim() = trim().isEmpty()

// 10-digit Indian mobile number
fun String.isNumberValid() = matches(Regex("^[6-9]\\d{9}$"))

/**
 * Requires four capital letters, a literal 0, then six capitals or digits, 11 characters in all;
 * for example ABCD0123456 passes, and lowercase input fails.
 */
fun String.isIfscCodeValid() = matches(Regex("^[A-Z]{4}0[A-Z0-9]{6}$"))

/**
 * The matches run on toString(), which includes the exception's class name as well as its message.
 * INTERNET_ERROR_4 is compared with the lowercased text, so it matches only if it is written in
 * lowercase. Any other error yields the message, or toString() when the message is null.
 */
fun Throwable.getStringException(): String {
    val text = toString()
    return if (text.contains(INTERNET_ERROR1) || text.contains(INTERNET_ERROR2) || text.contains(INTERNET_ERROR_3)
        || text.lowercase().contains(INTERNET_ERROR_4)) "Please check your internet connection"
    else message ?: text
}

/**
 * With no focused view the decor view's window token is used, so the keyboard is still hidden.
 */
fun Activity.hideKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow((currentFocus ?: window.decorView).windowToken, 0)
}

fun Fragment.hideKeyboard() { activity?.hideKeyboard() }

/**
 * No active network makes activeNetworkInfo null, which is not equal to true and so gives false.
 */
fun Context.isNetworkAvailable() =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

fun Fragment.scheduleJob() { context?.let { scheduleJob(it) } }

fun Context.toastError(msg: Int) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun Context.toastError(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun Fragment.toastError(msg: Int) { context?.toastError(msg) }

fun Context.toastSuccess(msg: Int) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun Context.toastSuccess(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun Fragment.toastSuccess(msg: Int) { context?.toastSuccess(msg) }
