/*
 * Shows the about screen by putting a fixed version and release timestamp into two string
 * resources, and gives BaseActivity its layout through getLayout.
 */
package com.up.srlm.view.activity

import android.os.Bundle
import android.widget.TextView
import com.up.srlm.R

class AboutActivity : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvAbout).text =  getString(R.string.about_version, "2.67")
        findViewById<TextView>(R.id.tvReleaseDate).text =  getString(R.string.release_date, "14-08-2023 06:17 PM")
    }

    override fun getLayout() = R.layout.activity_about

}
