/*
 * Opens a later form step directly from home. It first saves a criteria 1 form through
 * ApplicationViewModel, with a membership flag and group members, under form uuid "f1" and a
 * chosen form number. Tests then turn pages with page, answer with the Fragment helpers, and use
 * refused or saved to submit. saved confirms the dialogs and checks that the step finished OK,
 * that the "upload" unique work grew past the count taken in open, and that home marks the done
 * step. open must run first, since it sets home, step and that count.
 */
package com.up.srlm.view.fragments

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkManager
import com.up.srlm.AppTest
import com.up.srlm.R
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.AppDatabase
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.GroupDetailForm
import com.up.srlm.view.activity.HomeActivity
import com.up.srlm.viewmodel.ApplicationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** A form step opened from home after criteria 1 was saved with its group members, as the app saves it. */
abstract class FormStepTest : AppTest() {
    val prefs = PreferencesService()
    lateinit var home: HomeActivity
    lateinit var step: FragmentActivity
    /**
     * Counts the work entries under the unique name "upload"; saved compares this with the count
     * taken at the end of open.
     */
    private val uploads get() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload").get().size
    private var uploadsBefore = 0

    /**
     * formNumber is the step's place on home counted from 1, so the row clicked is formNumber - 1.
     */
    fun open(type: Class<out FragmentActivity>, formNumber: Int, groupMember: Int, vararg members: String) {
        prefs.defaultUuid = "f1"
        prefs.form_number = formNumber
        prefs.form_start_date = "2020-06-01"
        val form = ApplicationForm().apply {
            form_uuid = "f1"
            already_group_member = groupMember
            members.forEach { groupInformation.add(GroupDetailForm(it).apply { form_uuid = "f1" }) }
        }
        // An empty list goes as the second argument; the group members travel in groupInformation.
        val saved = ApplicationViewModel(app).saveForm(form, ArrayList())
        waitFor("criteria 1 saved") { saved.value == true }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val rows = home.findViewById<RecyclerView>(R.id.recyclerView)
        // Home must have drawn its six step rows before one can be tapped.
        waitFor("home's steps") { rows.childCount == 6 }
        rows.getChildAt(formNumber - 1).findViewById<Button>(R.id.btn_title).performClick()
        step = follow(home, type).get()
        waitFor("the saved form") { pager.adapter != null }
        // The fix arrives after the step opens, so the saved gps is always 26.85,80.95.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 26.85; longitude = 80.95; accuracy = 5f })
        uploadsBefore = uploads
    }

    val pager: ViewPager get() = step.findViewById(R.id.questionPager)

    inline fun <reified F : Fragment> page(i: Int): F {
        pager.currentItem = i
        idle()
        // The single() call fails if more or fewer than one fragment is resumed.
        return step.supportFragmentManager.fragments.single { it.isResumed } as F // only the page shown is resumed
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun Fragment.click(vararg ids: Int) = ids.forEach { requireView().findViewById<View>(it).performClick() }

    fun Fragment.select(id: Int, position: Int) {
        val spinner = requireView().findViewById<Spinner>(id)
        // Spinner entries may load later, so the helper waits until the position exists.
        waitFor("the members list") { spinner.count > position }
        spinner.setSelection(position)
        idle()
    }

    /**
     * Returns the drawable resource id the view's background was created from, to tell error from
     * normal backgrounds.
     */
    fun Fragment.background(id: Int) = shadowOf(requireView().findViewById<View>(id).background).createdFromResId

    /** Submits from the last page: refused with the toast, on the given page. */
    fun refused(toast: Int, onPage: Int) {
        submit()
        assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast())
        assertEquals(onPage, pager.currentItem)
    }

    fun submit() {
        // Clearing toasts makes the latest toast one raised by this submit.
        ShadowToast.reset()
        pager.currentItem = pager.adapter!!.count - 1
        idle()
        step.findViewById<Button>(R.id.btnSubmit).performClick()
        idle()
    }

    /** Submits, confirms, and sees the form saved, the upload scheduled and home moved on to the next step. */
    fun saved(formNumber: Int): ApplicationForm {
        submit()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The form number moves on only once the save is done, for example to 5 after step 4.
        waitFor("the form saved") { prefs.form_number == formNumber }
        // Some steps show a second dialog before finishing; its OK is pressed only if the step is
        // still open.
        if (!step.isFinishing) ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(step.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(step).resultCode)
        assertTrue(uploads > uploadsBefore)
        shadowOf(home).receiveResult(step.intent, Activity.RESULT_OK, null)
        idle()
        // The row just done is formNumber - 2: saved(5) after open(…, 4, …) checks row 3, the one
        // tapped.
        val done = home.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(formNumber - 2).findViewById<Button>(R.id.btn_title)
        assertEquals(R.drawable.selector_button_primary_done, shadowOf(done.background).createdFromResId)
        return onIo { AppDatabase.getInstance(app).applicationFormDao.getSavedApplicationForm("f1")!! }.also {
            assertEquals("26.85,80.95", it.gps)
        }
    }
}
