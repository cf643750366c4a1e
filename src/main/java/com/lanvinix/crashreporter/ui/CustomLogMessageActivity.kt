/*
 * Shows a log file whose path arrives in the "LogMessage" intent extra, with device details from
 * AppUtils below it, and offers menu actions to delete or share that file. Delete first opens a
 * confirmation dialog whose yes handler, DeleteConfirmHandler, reads the same extra again. Share
 * sends the on-screen device details as text and the file as a stream.
 */
package com.lanvinix.crashreporter.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lanvinix.crashreporter.R
import com.lanvinix.crashreporter.utils.AppUtils
import com.lanvinix.crashreporter.utils.FileUtils
import com.lanvinix.crashreporter.utils.getUriFromFile

import java.io.File

import org.jetbrains.anko.alert
import org.jetbrains.anko.yesButton

class CustomLogMessageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_log_message)
        // The path is read from the "LogMessage" extra here, in onOptionsItemSelected and in
        // DeleteConfirmHandler, so all three must use the same key.
        intent?.let {
            val logFile = File(intent.getStringExtra("LogMessage")!!)
            findViewById<TextView>(R.id.logMessage).text = FileUtils.readFromFile(logFile)
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Fills appInfo, whose text shareCrashReport later reads back, so the shared text matches
        // what is on screen.
        getAppInfo()
    }

    private fun getAppInfo() {
        val details = findViewById<TextView>(R.id.appInfo)!!
        details.text = AppUtils.getDeviceDetails(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.crash_detail_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The path is looked up again on each menu selection rather than kept in a field, and only
        // the share branch uses it.
        var filePath: String? = null
        intent?.let {
            filePath = intent.getStringExtra("LogMessage")
        }
        if (item.itemId == R.id.delete_log) {
            confirmDelete()
            return true
        } else if (item.itemId == R.id.share_crash_log) {
            shareCrashReport(filePath)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun confirmDelete() {
        val alert = alert(R.string.delete_confirmation_msg, R.string.delete_log_title) {
            yesButton(DeleteConfirmHandler(this@CustomLogMessageActivity))
        }
        alert.show()
    }

    private fun shareCrashReport(filePath: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "*/*"

        shareIntent.putExtra(Intent.EXTRA_TEXT, findViewById<TextView>(R.id.appInfo).text.toString())
        // getUriFromFile turns the log path into the stream Uri attached to the share.
        shareIntent.putExtra(Intent.EXTRA_STREAM, getUriFromFile(File(filePath!!)))

        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }
}
