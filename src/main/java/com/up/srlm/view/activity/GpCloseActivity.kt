/*
 * Shows a closing screen whose only dynamic content is the "UserMessage" extra, left blank when
 * that extra is absent.
 */
package com.up.srlm.view.activity

import android.os.Bundle
import android.widget.TextView
import com.up.srlm.R

class GpCloseActivity : BaseActivity() {
    override fun getLayout(): Int {
        return R.layout.activity_gp_close
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_user_message).text =
            intent.getStringExtra("UserMessage") ?: ""
    }
}
