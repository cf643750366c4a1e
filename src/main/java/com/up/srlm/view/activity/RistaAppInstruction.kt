/*
 * Shows an instruction screen whose submit button opens an app listing on the Play Store through
 * an ACTION_VIEW intent, leaving the system to choose which app handles it.
 */
package com.up.srlm.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.up.srlm.R

class RistaAppInstruction : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)

    }
    override fun getLayout() = R.layout.activity_rishta_app_instruction
    /**
     * Views are matched by looking them up again by id; only btnSubmit reacts.
     */
    override fun onClick(v: View) {
        when(v){
            findViewById<Button>(R.id.btnSubmit)->{
                val intent = Intent(Intent.ACTION_VIEW,  Uri.parse("https://play.google.com/store/apps/details?id=com.triline.upsrlm.rishta"))
                startActivity(intent)            }
        }
    }
}
