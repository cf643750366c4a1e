package com.up.srlm.view.fragments

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.up.srlm.AppTest
import com.up.srlm.R
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.AppDatabase
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.view.activity.ActivityGuideline
import com.up.srlm.view.activity.HomeActivity
import com.up.srlm.view.activity.PinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

/** A form step as a user fills it: logged in with her PIN, from home, with the camera and a location fix. */
abstract class FormTest : AppTest() {
    val prefs = PreferencesService()
    lateinit var home: HomeActivity
    private lateinit var started: Intent

    /**
     * A device has one Application: the view models' factory keeps the first one in a static, which here would hand each
     * test's view models the first test's Application (and its server). WorkManager starts from its manifest provider
     * on a device; Robolectric creates providers only when asked for.
     */
    @Before
    fun freshApplication() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(app, Configuration.Builder().build(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), true))
    }

    fun pass(seconds: Long = 3) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Logs in with the PIN (the server stand-in's first user) and reaches home; her steps saved so far are kept as the login keeps them. */
    fun login(done: ApplicationForm? = null) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        prefs.mobileNumber = "9000000001"
        val pin = Robolectric.buildActivity(PinActivity::class.java).setup().get()
        pass() // the button ignores taps in its first two seconds
        pin.findViewById<EditText>(R.id.edt_otp).setText("1234")
        pin.findViewById<View>(R.id.cirLoginButton).performClick()
        waitFor("the login") { pin.isFinishing }
        done?.let {
            it.form_uuid = prefs.defaultUuid
            onIo { AppDatabase.getInstance(app).applicationFormDao.insertFormRecord(it) }
            prefs.form_number = it.form_number + 1
        }
        val guide = follow(pin, ActivityGuideline::class.java).get()
        guide.findViewById<View>(R.id.btn_next).performClick()
        home = follow(guide, HomeActivity::class.java).get()
    }

    fun step(row: Int): Button {
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("home's steps") { list.childCount > row }
        return list.getChildAt(row) as Button
    }

    /** Taps step `row` on home; the screen it opens gets a location fix. */
    fun <T : Activity> open(row: Int, type: Class<T>): T {
        assertTrue(step(row).isEnabled)
        step(row).performClick()
        started = shadowOf(home).peekNextStartedActivityForResult().intent
        val form = follow(home, type).get()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 26.85; longitude = 80.95; accuracy = 6f })
        pass()
        return form
    }

    /** Turns to page n, which must be a `type`: the page shown is the one resumed. */
    fun page(activity: Activity, n: Int, type: Class<out Fragment>): View {
        val pager = activity.findViewById<ViewPager>(R.id.questionPager)
        pager.currentItem = n
        pass(1)
        val shown = (activity as FragmentActivity).supportFragmentManager.fragments.single { it.isResumed && it.view?.parent === pager }
        assertEquals(type, shown.javaClass)
        return shown.requireView()
    }

    /** Takes a photo with the camera stand-in: the camera writes a JPEG where it is asked to. */
    fun photo(activity: Activity, view: View) {
        view.performClick()
        val shot = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        val uri = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // the app's FileProvider serves "photos/..." from its external files
        File(app.getExternalFilesDir(null), uri.pathSegments.drop(1).joinToString("/")).outputStream().use {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, Intent())
    }

    /** Picks a number in the number picker that `view` opens. */
    fun number(view: View, value: Int) {
        pass()
        view.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<NumberPicker>(R.id.numberPicker)!!.value = value
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        pass(1)
    }

    fun isError(view: View) = shadowOf(view.background).createdFromResId.let {
        it == R.drawable.edittext_error_bg || it == R.drawable.spinner_error_bg
    }

    /** Taps submit on the last page: refused with `error` (and a marked field), or confirmed and saved. */
    fun submit(activity: Activity, last: Int, type: Class<out Fragment>, error: Int? = null) {
        page(activity, last, type).findViewById<View>(R.id.btnSubmit).performClick()
        pass(1)
        if (error != null) return assertEquals(app.getString(error), ShadowToast.getTextOfLatestToast())
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue("refused: ${ShadowToast.getTextOfLatestToast()}", confirm?.isShowing == true)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the form to be saved") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, Intent())
        pass(1)
    }

    fun saved(): ApplicationForm = onIo { AppDatabase.getInstance(app).applicationFormDao.getSavedApplicationForm(prefs.defaultUuid) }

    fun uploads() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload").get().size
}
