/*
 * Screen showing only the call center layout, with no behavior.
 */
package com.up.srlm.view.activity

import com.up.srlm.R

class CallCenterActivity : BaseActivity() {
    override fun getLayout(): Int {
        return R.layout.activity_call_center
    }
}
