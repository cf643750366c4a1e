package com.up.srlm.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.up.srlm.AppTest
import com.up.srlm.R
import com.up.srlm.model.dagger.PreferencesService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.time.Duration

/** The profile of a BC whose form the server holds as submitted, reached by logging in with her PIN. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class ProfileBase : AppTest() {
    val prefs = PreferencesService()

    /** Android starts WorkManager through its provider at launch; Robolectric keeps it from test to test. */
    @Before
    fun startWorkManager() {
        try {
            WorkManager.getInstance(app)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(app, Configuration.Builder().build())
        }
    }

    fun post(name: String, appId: String, data: String, vararg files: String): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("app_id", appId).addFormDataPart("data", data)
        files.forEach { body.addFormDataPart(it, "$it.jpg", jpeg().toRequestBody("image/jpeg".toMediaType())) }
        val request = Request.Builder().url(System.getProperty("api.base.url") + "user/" + name).post(body.build()).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /** Her form reaches the server from another device (step 6: submitted); she then logs in here with her PIN. */
    fun openProfile(vararg photos: String): UserProfileActivity {
        post("mobilepin", "", """{"mobile_no":"9000000001","pin":"1234"}""")
        val appId = JsonParser.parseString(post("login", "", """{"mobile_no":"9000000001"}""")).asJsonObject["data"].asJsonObject["app_id"].asString
        val form = mapOf("form_uuid" to "7d4c7d6e-1111-4c1e-9c55-0a1b2c3d4e5f", "form_number" to 6, "first_name" to "Sunita", "sur_name" to "Devi",
            "guardian_name" to "Ram Lal", "gender" to 2, "cast" to 2, "district_name" to "Barabanki", "block_name" to "Dewa",
            "gram_panchayat_name" to "Kursi", "village_name" to "Kursi", "village_code" to 15110101, "aadhar_number" to "234523452345")
        assertEquals("OK", post("formsave", appId, Gson().toJson(form), *photos))
        prefs.mobileNumber = "9000000001"
        val pin = Robolectric.buildActivity(PinActivity::class.java).setup().get()
        pin.findViewById<EditText>(R.id.edt_otp).setText("1234")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // taps within 2 s of the last are ignored
        pin.findViewById<View>(R.id.cirLoginButton).performClick()
        waitFor("the login") { pin.isFinishing }
        val profile = follow(pin, UserProfileActivity::class.java).get()
        waitFor("the server's detail") { profile.findViewById<View>(R.id.progressBar).visibility != View.VISIBLE }
        return profile
    }

    fun shown(a: Activity, id: Int) = a.findViewById<View>(id).isShown
    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    fun toast() = ShadowToast.getTextOfLatestToast()
    fun menuShown(a: Activity, id: Int) = shadowOf(a).optionsMenu.findItem(id).isVisible

    /** Starts the screen that `from` opened for a result, and hands its result back when it finishes. */
    fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).peekNextStartedActivity()
        return follow(from, type).get().also { opened[it] = from to intent }
    }

    private val opened = HashMap<Activity, Pair<Activity, Intent>>()

    fun finished(child: Activity) {
        waitFor("${child.javaClass.simpleName} to finish") { child.isFinishing }
        val (parent, intent) = opened.getValue(child)
        shadowOf(parent).receiveResult(intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** The camera stand-in asked for a picture: the camera writes one there and returns. */
    fun takePhoto(a: Activity) {
        val capture = shadowOf(a).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        app.contentResolver.openOutputStream(capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(jpeg()) }
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, Intent())
    }
}

class ProfileTest : ProfileBase() {
    @Test
    fun showsHerDetailsAndWhatTheServerAllows() {
        val profile = openProfile()
        assertTrue(text(profile, R.id.tv_detail), text(profile, R.id.tv_detail).contains("Devi Sunita"))
        println(visibleText(profile.window.decorView))
    }
}
