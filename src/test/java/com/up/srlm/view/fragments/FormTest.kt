package com.up.srlm.view.fragments

import android.Manifest
import android.app.Activity
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.Bitmap
import android.location.*
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.*
import com.up.srlm.AppTest
import com.up.srlm.R
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.AppDatabase
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.view.activity.*
import org.junit.Assert.*
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File
import java.time.Duration

/** A form step as she fills it: logged in with her PIN, from home, with the camera and a location fix. */
abstract class FormTest : AppTest() {
    val prefs = PreferencesService()
    val db get() = AppDatabase.getInstance(app)
    lateinit var home: HomeActivity
    lateinit var screen: Activity
    private lateinit var pages: List<String>
    private lateinit var started: Intent
    private var row = 0
    private var uploads = 0
    private val gps get() = shadowOf(app.getSystemService(LocationManager::class.java))

    fun pass(seconds: Long = 3) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Logs in with the PIN of the stand-in's first user to home; her earlier steps are restored as the login does. */
    fun login(done: ApplicationForm? = null) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        prefs.mobileNumber = "9000000001"
        val pin = Robolectric.buildActivity(PinActivity::class.java).setup().get()
        pass() // the button ignores taps in its first two seconds
        text(pin.window.decorView, R.id.edt_otp, "1234")
        click(pin.window.decorView, R.id.cirLoginButton)
        waitFor("the login") { pin.isFinishing }
        done?.let {
            it.form_uuid = prefs.defaultUuid
            onIo { db.applicationFormDao.insertFormRecord(it) }
            prefs.form_number = it.form_number + 1
        }
        val guide = follow(pin, ActivityGuideline::class.java).get()
        click(guide.window.decorView, R.id.btn_next)
        home = follow(guide, HomeActivity::class.java).get()
    }

    fun step(row: Int): Button {
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("home's steps") { list.childCount > row }
        return list.getChildAt(row) as Button
    }

    /** Taps step `row` (the next is not open yet) on home, which opens `type` with these pages, and a location fix comes. */
    fun open(row: Int, type: Class<out Activity>, vararg pages: String) {
        this.pages = pages.toList()
        this.row = row
        assertFalse(step(row + 1).isEnabled)
        uploads = uploads()
        assertTrue(step(row).isEnabled)
        step(row).performClick()
        started = shadowOf(home).peekNextStartedActivityForResult().intent
        screen = follow(home, type).get()
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 26.85; longitude = 80.95; accuracy = 6f })
        pass()
    }

    fun pager(): ViewPager = screen.findViewById(R.id.questionPager)

    /** Turns to page n: the page shown (the one resumed) must be the n-th. */
    fun page(n: Int): View {
        pager().currentItem = n
        pass(1)
        val shown = (screen as FragmentActivity).supportFragmentManager.fragments.single { it.isResumed && it.view?.parent === pager() }
        assertEquals(pages[n], shown.javaClass.simpleName)
        return shown.requireView()
    }

    fun click(page: View, vararg ids: Int) = ids.forEach { page.findViewById<View>(it).performClick() }

    fun text(page: View, id: Int, s: String) = page.findViewById<EditText>(id).setText(s)

    /** The camera stand-in: the camera writes a JPEG where it is asked to. */
    fun photo(page: View, id: Int) {
        click(page, id)
        val shot = shadowOf(screen).peekNextStartedActivityForResult()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        val uri = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(app.getExternalFilesDir(null), uri.pathSegments.drop(1).joinToString("/")).outputStream().use { // FileProvider's photos/
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, Intent())
    }

    fun number(page: View, id: Int, value: Int) {
        pass()
        click(page, id)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<NumberPicker>(R.id.numberPicker)!!.value = value
        dialog.getButton(BUTTON_POSITIVE).performClick()
    }

    fun isError(view: View) = shadowOf(view.background).createdFromResId == R.drawable.edittext_error_bg

    /** Submit on the last page: refused with the error toast, or confirmed and saved, the upload scheduled, and home on to the next step. */
    fun submit(error: Int? = null) {
        click(page(pages.size - 1), R.id.btnSubmit)
        pass(1)
        if (error != null) return assertEquals(app.getString(error), ShadowToast.getTextOfLatestToast())
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue("refused: ${ShadowToast.getTextOfLatestToast()}", confirm?.isShowing == true)
        confirm.getButton(BUTTON_POSITIVE).performClick()
        waitFor("the form to be saved") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(row + 2, prefs.form_number)
        assertTrue(uploads() > uploads)
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, Intent())
        pass(1)
        assertTrue(step(row + 1).isEnabled)
    }

    fun saved(): ApplicationForm = onIo { db.applicationFormDao.getSavedApplicationForm(prefs.defaultUuid) }

    fun uploads() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload").get().size
}
