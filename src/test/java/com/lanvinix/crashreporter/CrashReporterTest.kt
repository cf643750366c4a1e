/*
 * Robolectric tests of the crash reporter. Before each test, a cache folder is emptied and
 * registered again with CrashReporter.initialize. The tests check that uncaught and caught
 * exceptions each leave a log file, and that the list screen shows the logs newest first and opens
 * one in the detail screen by passing its path. They also check that the detail screen shows the
 * log and the device details, deletes a log after confirmation, and shares the log file through a
 * content URI.
 */
package com.lanvinix.crashreporter

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.ListView
import android.widget.TextView


import com.lanvinix.crashreporter.ui.CrashReporterActivity
import com.lanvinix.crashreporter.ui.CustomLogMessageActivity
import com.lanvinix.crashreporter.utils.AppUtils
import com.lanvinix.crashreporter.utils.FileUtils

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dir: File

    @Before
    fun setUp() {
        dir = app.externalCacheDir!!
        dir.listFiles()?.forEach { it.delete() } // the folder outlives a test
        CrashReporter.initialize(app, dir.path)
    }

    private fun logs() = FileUtils.getLogFiles(dir.path)

    @Test
    fun uncaughtAndCaughtExceptionsLeaveLogs() {
        val original = Thread.getDefaultUncaughtExceptionHandler()
        var passedOn: Throwable? = null
        // A recording handler is installed before initialize runs again, so the reporter's own
        // handler has it as the one to pass crashes on to. assertSame then proves the crash
        // reached it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn = e }
        CrashReporter.initialize(app, dir.path)
        val boom = RuntimeException("boom")
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), boom)
        // The previous handler is restored before any assertion can fail, so later tests do not
        // run with the recording one.
        Thread.setDefaultUncaughtExceptionHandler(original)
        assertSame(boom, passedOn)
        CrashReporter.logException(IllegalStateException("caught"))
        val texts = logs().map { it.readText() }
        // One file comes from the uncaught crash and one from logException.
        assertEquals(2, texts.size)
        assertTrue(texts.any { "RuntimeException: boom" in it } && texts.any { "IllegalStateException: caught" in it })
    }

    @Test
    fun listShowsLogsNewestFirstAndOpensOne() {
        CrashReporter.logException(Exception("old"))
        // A short pause, so the two logs get different times and a fixed order.
        Thread.sleep(5)
        CrashReporter.logException(Exception("new"))
        val activity = Robolectric.buildActivity(CrashReporterActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.crash_log_list)
        assertEquals(2, list.adapter.count)
        // Item 0 must be the newer log. Its file path travels in the LogMessage extra, the same
        // way openDetail passes it.
        shadowOf(list).performItemClick(0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CustomLogMessageActivity::class.java.name, started.component!!.className)
        assertTrue("new" in File(started.getStringExtra("LogMessage")!!).readText())
    }

    /**
     * Writes one log and opens the detail screen on its path. Both are returned so a test can
     * compare the screen with the file.
     */
    private fun openDetail(): Pair<File, CustomLogMessageActivity> {
        CrashReporter.logException(Exception("detail"))
        val file = logs().single()
        val intent = Intent(app, CustomLogMessageActivity::class.java).putExtra("LogMessage", file.path)
        return file to Robolectric.buildActivity(CustomLogMessageActivity::class.java, intent).setup().get()
    }

    @Test
    fun detailShowsLogAndDeviceDetails() {
        val (file, activity) = openDetail()
        assertEquals(file.readText(), activity.findViewById<TextView>(R.id.logMessage).text.toString())
        assertEquals(AppUtils.getDeviceDetails(app), activity.findViewById<TextView>(R.id.appInfo).text.toString())
    }

    @Test
    fun deleteAfterConfirmRemovesFileAndCloses() {
        val (file, activity) = openDetail()
        shadowOf(activity).clickMenuItem(R.id.delete_log)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the confirm button posted to the main thread before the file and the activity
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(file.exists())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareSendsTheFile() {
        val (file, activity) = openDetail()
        shadowOf(activity).clickMenuItem(R.id.share_crash_log)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.up.srlm.provider", uri.authority)
        // Reading the shared URI back through the content resolver proves it resolves to that very
        // log file.
        assertEquals(file.readText(), app.contentResolver.openInputStream(uri)!!.reader().readText())
    }
}
