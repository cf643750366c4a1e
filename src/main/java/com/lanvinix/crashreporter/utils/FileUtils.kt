/*
 * Whole-file text helpers: read, write (creating missing parent folders first), delete by path,
 * and list a folder's .log files; a missing or unreadable folder yields an empty list.
 */
package com.lanvinix.crashreporter.utils

import java.io.File

object FileUtils {
    fun readFromFile(file: File): String = file.readText()

    fun writeToFile(file: File, text: String) {
        file.parentFile?.mkdirs()
        file.writeText(text)
    }

    fun delete(path: String): Boolean = File(path).delete()

    /** The log files in [dirPath], newest first. */
    fun getLogFiles(dirPath: String?): List<File> =
        dirPath?.let { File(it).listFiles { f -> f.name.endsWith(".log") } }
            ?.sortedByDescending { it.name }.orEmpty()
}
