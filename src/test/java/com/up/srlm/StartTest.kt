/*
 * Boots the app from SplashActivity against the local test server and follows it to the login
 * screen once the district list has loaded. It then prints that screen's visible texts and saves a
 * PNG of it under target. NATIVE graphics mode lets the decor view draw real pixels into the
 * screenshot bitmap.
 */
package com.up.srlm

import com.up.srlm.view.activity.LoginActivity
import com.up.srlm.view.activity.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** README's start command: boots the app from its launcher activity against the server stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {
    @Test
    fun newUserReachesLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the splash to move on") { splash.isFinishing }
        val login = follow(splash, LoginActivity::class.java).get()
        // The spinner must hold at least two entries before the district list counts as arrived
        // from the server.
        waitFor("the district list from the server") { login.findViewById<android.widget.Spinner>(R.id.spinner_district).count > 1 }
        val text = visibleText(login.window.decorView)
        println("Screen: ${login.javaClass.simpleName}\n" + text.joinToString("\n") { "  $it" })
        saveScreenshot(login, File("target/screen-${login.javaClass.simpleName}.png"))
        assertTrue(text.isNotEmpty())
    }
}
