/*
 * Shows the guideline screen. The next button opens HomeActivity with the enter and exit
 * animations and finishes this activity, so pressing back from home does not return here.
 */
package com.up.srlm.view.activity

import android.os.Bundle
import android.widget.Button
import com.up.srlm.R
import org.jetbrains.anko.startActivity

class ActivityGuideline : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Button>(R.id.btn_next).setOnClickListener {
            startActivity<HomeActivity>()
            overridePendingTransition(R.anim.enter,R.anim.exit)
            finish()
        }
    }

    override fun getLayout() = R.layout.activity_guideline
}
