/*
 * Shows a server page in a WebView with JavaScript on and hides the progress bar once a page has
 * loaded. The app_id, imei_no and app_version values from preferences are added as query
 * parameters.
 */
package com.up.srlm.view.activity

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.up.srlm.R
import com.up.srlm.model.dagger.ApiModule
import com.up.srlm.utils.WEB_URL
import kotlinx.android.synthetic.main.activity_web_view.*

// The server's dashboard page for this user, found by the app_id like every other request.
class WebViewActivity : BaseActivity() {

    override fun getLayout(): Int = R.layout.activity_web_view

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate injects preferencesService and sets the layout, so webView, progressBar
        // and the preferences are usable only after it.
        super.onCreate(savedInstanceState)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Nothing here shows the bar again, so later navigations load without it.
                progressBar.visibility = View.GONE
            }
        }
        webView.loadUrl(
            Uri.parse(ApiModule.baseUrl + WEB_URL).buildUpon()
                .appendQueryParameter("app_id", preferencesService.appId)
                .appendQueryParameter("imei_no", preferencesService.imeiNumber)
                .appendQueryParameter("app_version", preferencesService.appVersion)
                .build().toString()
        )
    }
}
