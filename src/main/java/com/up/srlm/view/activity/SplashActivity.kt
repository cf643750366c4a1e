/*
 * Opening screen: it stores the device's Android ID and the app version in preferences, then after
 * three seconds sends the user to a screen chosen from stored state. A GP-closed flag comes first,
 * then a logged-in user is routed by BC status, and anyone else goes to login. Leaving the screen
 * early cancels the delayed routing.
 */
package com.up.srlm.view.activity

import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import com.up.srlm.R
import com.up.srlm.utils.BC_STATUS_COMPLETED
import com.up.srlm.utils.BC_STATUS_COMPLETED_AND_PRE_SELECTED
import com.up.srlm.utils.BC_STATUS_NEW
import org.jetbrains.anko.startActivity

class SplashActivity : BaseActivity() {

    private var mDelayHandler: Handler? = null
    private val SPLASH_DELAY: Long = 3000

    override fun getLayout(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpdateDismiss(false)
        // Stores Settings.Secure.ANDROID_ID in the preference named imeiNumber.
        preferencesService.imeiNumber =
            Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
        val packageInfo: PackageInfo? = try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        preferencesService.appVersion = packageInfo!!.versionName

        mDelayHandler = Handler()
        mDelayHandler!!.postDelayed(mRunnable, SPLASH_DELAY)
    }

    /**
     * This property is set when the object is built, so it already exists when onCreate posts it;
     * skipping when finishing stops a late run after the user has left.
     */
    private val mRunnable: Runnable = Runnable {
        if (!isFinishing) {
            when {
                preferencesService.isUserGpClose -> {
                    startActivity<GpCloseActivity>(
                        "UserMessage" to
                                preferencesService.userGpCloseMessage
                    )
                    overridePendingTransition(R.anim.enter, R.anim.exit)
                }

                preferencesService.userLogin1 ->{
                    // For a logged-in user, a new status opens the guideline screen and a
                    // completed or pre-selected status opens the profile with the saved UUID; any
                    // other status opens no screen, but the splash still finishes.
                    when(preferencesService.bcStatus){
                        BC_STATUS_NEW->{
                            startActivity<ActivityGuideline>()
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                            finishWithFade()
                        }
                        BC_STATUS_COMPLETED,BC_STATUS_COMPLETED_AND_PRE_SELECTED->{
                            startActivity<UserProfileActivity>(
                                "Uuid" to
                                        preferencesService.defaultUuid)
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                            finishWithFade()
                        }
                    }
                }

                else -> { startActivity<LoginActivity>() }
            }
            // Runs after every branch, so the splash always closes once the delay ends.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        }
    }

    override fun onDestroy() {
        if (mDelayHandler != null) {
            // Removing the pending callback keeps the next screen from opening after the splash
            // has been destroyed.
            mDelayHandler!!.removeCallbacks(mRunnable)
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (mDelayHandler != null) {
            // Pressing back cancels the pending navigation first, so leaving the splash does not
            // start a screen afterwards.
            mDelayHandler!!.removeCallbacks(mRunnable)
        }
        super.onBackPressed()
    }
}
