package com.lanvinix.crashreporter.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.lanvinix.crashreporter.CrashReporter
import com.lanvinix.crashreporter.R
import com.lanvinix.crashreporter.utils.FileUtils

import java.io.File

/** Lists the saved logs, newest first; a tap opens one in [CustomLogMessageActivity]. */
class CrashReporterActivity : AppCompatActivity() {
    private var logFiles = emptyList<File>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.crash_activity_log_list)
        val list = findViewById<ListView>(R.id.crash_log_list)
        list.emptyView = findViewById(R.id.crash_no_logs)
        list.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, CustomLogMessageActivity::class.java)
                .putExtra("LogMessage", logFiles[position].absolutePath))
        }
    }

    // Reloaded on each return, so a log deleted in the detail screen leaves the list.
    override fun onResume() {
        super.onResume()
        logFiles = FileUtils.getLogFiles(CrashReporter.logDirPath)
        findViewById<ListView>(R.id.crash_log_list).adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, logFiles.map { it.name })
    }
}
