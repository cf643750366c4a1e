/*
 * Shared Robolectric setup for profile tests, plus the tests of the profile screen itself.
 * ProfileBase first prepares a user on the test server over HTTP: it sets the PIN, logs in for an
 * app_id, and saves a submitted form with optional photo parts. It then drives PinActivity and
 * follows it to UserProfileActivity, returning only once the progress bar is gone. The remaining
 * helpers read and click views, read the latest toast, and confirm dialogs. They also pass a
 * finished child screen's result, or a fake camera capture, back through receiveResult by hand.
 * ProfileTest uses these to check what the profile shows and where its buttons and menu items
 * lead.
 */
package com.up.srlm.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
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
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** The profile of a BC whose form the server holds as submitted (bcStatus 2), reached by logging in with her PIN. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class ProfileBase : AppTest() {
    /**
     * Sets and reads the app's stored values, such as mobileNumber before the PIN screen,
     * isPhotoSync before opening the profile, and appId after logout.
     */
    val prefs = PreferencesService()

    /**
     * Posts a multipart form to user/<name> under api.base.url, with app_id and data fields plus
     * one generated JPEG part per entry in files, named <entry>.jpg. Returns the response body as
     * text.
     */
    private fun post(name: String, appId: String, data: String, vararg files: String): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("app_id", appId).addFormDataPart("data", data)
        files.forEach { body.addFormDataPart(it, "$it.jpg", jpeg().toRequestBody("image/jpeg".toMediaType())) }
        return get(Request.Builder().url(System.getProperty("api.base.url") + "user/" + name).post(body.build()))
    }

    /**
     * Runs the call synchronously on a new OkHttpClient and closes the response through use; the
     * !! fails the test when there is no body.
     */
    fun get(r: Request.Builder) = OkHttpClient().newCall(r.build()).execute().use { it.body!!.string() }

    /**
     * Encodes a new 40 by 30 ARGB bitmap as JPEG at quality 90, which gives a small valid image
     * for uploads and fake captures.
     */
    private fun jpeg() = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

    /** Her form (and photos) reached the server at step 6 (submitted); she logs in with her PIN. */
    fun openProfile(vararg photos: String): UserProfileActivity {
        val user = """{"mobile_no":"9000000001","pin":"1234"}"""
        // The PIN is set first, because the login that follows must succeed to return the app_id
        // that formsave carries.
        post("mobilepin", "", user)
        val appId = JsonParser.parseString(post("login", "", user)).asJsonObject["data"].asJsonObject["app_id"].asString
        // form_number 6 marks the form as submitted; the name and village fields are what the
        // profile tests look for later.
        val form = mapOf("form_uuid" to "7d4c7d6e-1111-4c1e-9c55-0a1b2c3d4e5f", "form_number" to 6, "first_name" to "Sunita", "sur_name" to "Devi",
            "district_name" to "Barabanki", "village_name" to "Kursi", "village_code" to 15110101, "aadhar_number" to "234523452345")
        // The photo names become file parts, so a test can start with or without her photos
        // already on the server.
        assertEquals("OK", post("formsave", appId, Gson().toJson(form), *photos))
        prefs.mobileNumber = "9000000001"
        val pin = Robolectric.buildActivity(PinActivity::class.java).setup().get()
        pin.findViewById<EditText>(R.id.edt_otp).setText("1234")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // it ignores taps within 2 s of the last
        click(pin, R.id.cirLoginButton)
        waitFor("the login") { pin.isFinishing }
        // follow builds the activity the PIN screen started; the progress bar going away signals
        // that the server's detail has been applied.
        return follow(pin, UserProfileActivity::class.java).get().also { p -> waitFor("the server's detail") { !shown(p, R.id.progressBar) } }
    }

    /**
     * isShown is true only if the view and all its ancestors are visible and attached, so a view
     * inside a hidden layout counts as not shown.
     */
    fun shown(a: Activity, id: Int) = a.findViewById<View>(id).isShown
    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Reads visibility from the options menu that Robolectric holds for the activity.
     */
    fun menuShown(a: Activity, id: Int) = shadowOf(a).optionsMenu.findItem(id).isVisible
    /**
     * Both triggers the item and then builds whatever activity it started.
     */
    fun <T : Activity> menu(a: Activity, id: Int, next: Class<T>) = shadowOf(a).clickMenuItem(id).let { follow(a, next).get() }
    fun <T : Activity> open(a: Activity, id: Int, next: Class<T>) = click(a, id).let { follow(a, next).get() }

    /**
     * -1 is DialogInterface.BUTTON_POSITIVE. The latest dialog may be either a platform or an
     * AppCompat AlertDialog, so both casts are handled; idling the main looper lets the click's
     * handler run.
     */
    fun ok() = ShadowDialog.getLatestDialog().let { if (it is android.app.AlertDialog) it.getButton(-1) else (it as AlertDialog).getButton(-1) }
        .performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    /** The screen opened for a result finishes: its result goes back to the profile. */
    fun finished(p: Activity, child: Activity) {
        waitFor("${child.javaClass.simpleName} to finish") { child.isFinishing }
        // The child's own start intent is passed back as the request, so Robolectric can match it
        // to the request code the profile used.
        shadowOf(p).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** The camera (ImagePicker stand-in) writes a picture where it was asked to, and returns. */
    fun takePhoto(a: Activity, id: Int) {
        click(a, id)
        val capture = shadowOf(a).nextStartedActivity
        val uri = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!! // content://<app>.provider/photos/<path in external files>
        // Drops the first path segment of the content URI and writes the JPEG at the remaining
        // path under the external files directory, before RESULT_OK is delivered.
        File(a.getExternalFilesDir(null), uri.pathSegments.drop(1).joinToString("/")).writeBytes(jpeg())
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, Intent())
    }
}

class ProfileTest : ProfileBase() {
    @Test
    fun showsHerDetailsPhotosAndWhatTheServerAllows() {
        // All three photos go up with the form, so the profile should show them with no upload
        // button and no missing-photo message.
        val p = openProfile("profile_photo", "aadhar_front_photo", "aadhar_back_photo")
        assertTrue(text(p, R.id.tv_detail).contains("Devi Sunita"))
        // The membership number is not part of the saved form; it comes from the server's detail
        // for this user.
        assertTrue(text(p, R.id.tv_iibf_membership_no).contains("IIBF-2021-004512"))
        waitFor("her photos from the server") { shown(p, R.id.tv_aadar_back) }
        for (id in listOf(R.id.profile_photo, R.id.aadhar_front_photo, R.id.aadhar_back_photo, R.id.btnSendPenCardPhoto, R.id.btn_bc_bank_detail,
                R.id.btn_bc_shg_bank_detail, R.id.btn_choose_shg, R.id.btn_bc_support_fund, R.id.btn_handheld_machine, R.id.btn_training_feedback,
                R.id.btnDownloadRistaApp)) assertTrue(shown(p, id))
        assertFalse(shown(p, R.id.btnSendPhotoToServer) || shown(p, R.id.tv_message))
        assertTrue(menuShown(p, R.id.menu_dashboard) && menuShown(p, R.id.menu_bank_associate))
        // The two bank-account menu items stay hidden for this user while dashboard and bank
        // associate are visible.
        assertFalse(menuShown(p, R.id.menu_bank_account_bc) || menuShown(p, R.id.menu_bank_account_bc_shg))
    }

    @Test
    fun aScreensResultFetchesTheServerDetailOnce() {
        val p = openProfile()
        // The mission now asks for her COVID answers: each detail the profile applies opens those questions.
        server.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(server).let { (it as Map<*, *>)["9000000001"]!! }
            .let { u -> (u.javaClass.getDeclaredField("detail").apply { isAccessible = true }.get(u) as JsonObject).addProperty("corona_feedback", 1) }
        val t = open(p, R.id.btn_training_feedback, TrainingFeedbackActivity::class.java)
        listOf(R.id.rb1_yes, R.id.rb2_little, R.id.rb3_no, R.id.rb4_yes, R.id.chkConfirmation, R.id.btn_submit).forEach { click(t, it) }
        finished(p, t)
        waitFor("the detail fetched again") { shadowOf(p).peekNextStartedActivity() != null }
        // After the first started activity appears, waits one more second and then drains every
        // started intent. Exactly one CoronaFeedbackActivity must be among them, so a second fetch
        // would show up as a duplicate.
        val end = System.currentTimeMillis() + 1000
        waitFor("any second fetch") { System.currentTimeMillis() > end }
        assertEquals(listOf(CoronaFeedbackActivity::class.java.name), generateSequence { shadowOf(p).nextStartedActivity }.map { it.component!!.className }.toList())
    }

    @Test
    fun uploadsHerPhotoAndAadhaarPhotos() {
        prefs.isPhotoSync = true // her form went from this phone (without the photos): its upload set this
        val p = openProfile()
        // With isPhotoSync set and no photos on the server, the profile shows the photo_missing
        // message.
        assertEquals(p.getString(R.string.photo_missing), text(p, R.id.tv_message))
        val u = open(p, R.id.btnSendPhotoToServer, UploadPhotoActivity::class.java)
        click(u, R.id.btnSubmit)
        // Submitting with no photos is refused with the capture error.
        assertEquals(u.getString(R.string.toast_error_capture_profile_photo), toast())
        listOf(R.id.profile_photo, R.id.aadhar_front_photo, R.id.aadhar_back_photo).forEach { takePhoto(u, it) }
        click(u, R.id.btnSubmit)
        finished(p, u)
        assertEquals(u.getString(R.string.toast_upload_photo_success), toast())
        // The photos appear only after the profile refetches, so the test polls for the last one
        // before checking that the prompt is gone.
        waitFor("her photos from the server") { shown(p, R.id.tv_aadar_back) }
        assertFalse(shown(p, R.id.btnSendPhotoToServer) || shown(p, R.id.tv_message))
    }

    @Test
    fun uploadsHerPanCard() {
        prefs.isPhotoSync = true // her form went from this phone
        val p = openProfile()
        val u = open(p, R.id.btnSendPenCardPhoto, UploadPenCardActivity::class.java)
        click(u, R.id.btnSubmit)
        // The PAN screen reuses the profile_photo id for its single capture.
        assertEquals(u.getString(R.string.toast_error_capture_pen_photo), toast())
        takePhoto(u, R.id.profile_photo)
        click(u, R.id.btnSubmit)
        finished(p, u)
        // The PAN photo appears only after a refetch, so it is polled for.
        waitFor("the PAN card from the server") { shown(p, R.id.pan_photo) }
        assertFalse(shown(p, R.id.btnSendPenCardPhoto))
    }

    @Test
    fun showsBankAssociatesAndTheirCards() {
        val list = menu(openProfile(), R.id.menu_bank_associate, BankAssociateListActivity::class.java)
        // Tapping the first row opens that associate's detail card.
        list.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val card = follow(list, BankAssociateDetailActivity::class.java).get()
        assertTrue(visibleText(card.window.decorView).containsAll(listOf("Field officer", "Ramesh Verma", "Age", "34", "Supervisor", "Anil Srivastava")))
        val photos = listOf(R.id.photo_profile_url, R.id.photo_company_latter).map { card.findViewById<ImageView>(it) }
        // Both images must have a drawable before the click, so the popup is opened from a loaded
        // picture.
        waitFor("the associate's photos") { photos.all { it.drawable != null } }
        photos[1].performClick()
        // Clicking the letter photo opens a popup window, seen through the application's shadow.
        assertTrue(shadowOf(app).latestPopupWindow.isShowing)
    }

    @Test
    fun opensHerDashboardPage() {
        val web = menu(openProfile(), R.id.menu_dashboard, WebViewActivity::class.java)
        // Fetches the URL the WebView last loaded through OkHttp and checks the page text; the
        // page itself is the failure message.
        val page = get(Request.Builder().url(shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl))
        assertTrue(page, page.contains("Sunita Devi") && page.contains("Submitted"))
    }

    @Test
    fun showsTheCallCentre() =
        assertTrue(visibleText(menu(openProfile(), R.id.menu_call_canter, CallCenterActivity::class.java).window.decorView).any { it.contains("1800") })

    @Test
    fun showsAbout() = assertEquals("Version 2.67", text(menu(openProfile(), R.id.menu_about, AboutActivity::class.java), R.id.tvAbout))

    @Test
    fun showsTheNewAppInstruction() {
        val i = open(openProfile(), R.id.btnDownloadRistaApp, RistaAppInstruction::class.java)
        click(i, R.id.btnSubmit)
        // Only the host of the started intent's data is checked.
        assertEquals("play.google.com", shadowOf(i).nextStartedActivity.data!!.host)
    }

    @Test
    fun sharesHerToken() {
        val p = openProfile()
        shadowOf(p).clickMenuItem(R.id.menu_token_share)
        // The share goes through a chooser, so the text sits inside the intent held in
        // EXTRA_INTENT.
        assertEquals(prefs.firebaseId, shadowOf(p).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun listsHerNotifications() {
        val n = menu(openProfile(), R.id.menu_notification, NotificationActivity::class.java)
        waitFor("her notifications") { visibleText(n.window.decorView).containsAll(listOf("Training batch", "Application received")) }
    }

    @Test
    fun logsOut() {
        val p = openProfile()
        shadowOf(p).clickMenuItem(R.id.menu_logout)
        ok()
        // Confirming the dialog must both finish the profile and clear the stored appId.
        assertTrue(p.isFinishing && prefs.appId.isEmpty())
        assertEquals(LoginActivity::class.java.name, shadowOf(p).nextStartedActivity.component!!.className)
    }
}
