/*
 * Shows the application's request body as indented text and lets the user share it. The view model
 * supplies the raw JSON string, formatString adds line breaks and tabs, and the share menu sends
 * whatever text the view shows.
 */
package com.up.srlm.view.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.up.srlm.R
import com.up.srlm.viewmodel.ApplicationViewModel
import kotlinx.android.synthetic.main.activity_show_json.*
import org.jetbrains.anko.share

class ShowJsonActivity : BaseActivity() {

    override fun getLayout(): Int  = R.layout.activity_show_json

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getJsonToDisplay()
    }

    private fun getJsonToDisplay() {
        val applicationViewModel : ApplicationViewModel =
            ViewModelProvider(this).get(ApplicationViewModel::class.java)
        applicationViewModel.getBodyJsonToDisplay().observe(this)
        {
            tvData.text = formatString(it)
        }
    }

    /**
     * Indents by scanning characters instead of parsing, so the input need not be valid JSON. An
     * opening bracket goes on its own line and adds one tab, a closing bracket removes one tab and
     * starts a new line, and a comma is followed by a line break and the current indent. Worked
     * example: {"a":1} becomes a newline, then {, then a tab-indented "a":1, then } on the last
     * line.
     */
    fun formatString(text: String): String {
        val json = StringBuilder()
        var indentString = ""
        for (i in 0 until text.length) {
            val letter = text[i]
            when (letter) {
                '{', '[' -> {
                    json.append("\n" + indentString + letter + "\n")
                    indentString += "\t"
                    json.append(indentString)
                }
                '}', ']' -> {
                    // Removes only one tab, and an empty indent stays empty, so unbalanced closing
                    // brackets do not fail.
                    indentString = indentString.replaceFirst(Regex("\t"), "")
                    json.append("\n" + indentString + letter)
                }
                ',' -> json.append(
                    """
                            $letter
                            $indentString
                            """.trimIndent()
                )
                else -> json.append(letter)
            }
        }
        return json.toString()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.share_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Shares the formatted text as displayed, with "Application json" as the subject.
        if (item.itemId == R.id.menu_share) share(tvData.text.toString(),"Application json")
        return super.onOptionsItemSelected(item)
    }
}
