package com.lanvinix.crashreporter

import android.content.Context

import com.lanvinix.crashreporter.utils.FileUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes uncaught and caught exceptions as log files into the folder given at [initialize].
 */
object CrashReporter {
    lateinit var context: Context
        private set
    // Stays null when initialize was skipped; nothing is written then.
    var logDirPath: String? = null
        private set

    fun initialize(context: Context, logDirPath: String) {
        this.context = context.applicationContext
        this.logDirPath = logDirPath
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            writeLog(e, "crash")
            previous?.uncaughtException(thread, e)
        }
    }

    fun logException(e: Throwable) {
        writeLog(e, "exception")
    }

    private fun writeLog(e: Throwable, kind: String) {
        val dir = logDirPath ?: return
        val now = Date()
        val stamp = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.US).format(now)
        // The name starts with the time, so sorting names sorts logs by age.
        var file = File(dir, "${stamp}_$kind.log")
        var n = 1
        while (file.exists()) file = File(dir, "${stamp}_${kind}_${n++}.log")
        FileUtils.writeToFile(file, "Time: $now\n\n${e.stackTraceToString()}")
    }
}
