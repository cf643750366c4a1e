package com.lanvinix.crashreporter.utils

import android.net.Uri

import androidx.core.content.FileProvider

import com.lanvinix.crashreporter.CrashReporter

import java.io.File

/** A content Uri of [file] from the module's FileProvider, for sharing. */
fun getUriFromFile(file: File): Uri {
    val context = CrashReporter.context
    return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
}
