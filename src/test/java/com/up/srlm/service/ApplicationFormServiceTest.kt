/*
 * Drives ApplicationFormService through ApplicationViewModel and HomeViewModel against the server
 * AppTest runs. login stores the server's app id and form uuid in preferences, and saveForm writes
 * a form locally under that uuid. checkAllPendingForm then uploads pending forms in the
 * background, so tests wait for the local sync flag before reading back through
 * getApplicationDetail or a second login. Order matters: an upload made with an app id the server
 * no longer accepts logs the user out.
 */
package com.up.srlm.service

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.up.srlm.AppTest
import com.up.srlm.model.database.AppDatabase
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.BankDetail
import com.up.srlm.model.database.entity.Data
import com.up.srlm.model.database.entity.Fund
import com.up.srlm.model.database.entity.HandHeldDevice
import com.up.srlm.model.database.entity.NotificationItem
import com.up.srlm.model.database.entity.TrainingFeedback
import com.up.srlm.viewmodel.ApplicationViewModel
import com.up.srlm.viewmodel.HomeViewModel
import com.up.srlm.viewmodel.LoginRegistrationViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** ApplicationFormService as the screens and the upload job call it, against the server stand-in. */
class ApplicationFormServiceTest : AppTest() {
    private val vm by lazy { ApplicationViewModel(app) }
    private val prefs get() = vm.preferencesService

    /** The PIN user logs in on the server (as on another device unless [keep]s the ids as PinActivity does). */
    private fun login(keep: Boolean = true): Data = runBlocking {
        // The PIN check must come first: the server gives login data only after it, and data!!
        // fails the test otherwise.
        LoginRegistrationViewModel(app).loginService.run {
            getOTPPinResult("9000000001", "1234")
            getLoginResult("9000000001").data!!
        }
    }.also { if (keep) prefs.run { appId = it.app_id!!; defaultUuid = it.form_uuid ?: "form-1"; userLogin1 = true } }

    /**
     * Polls until the LiveData holds a value; a call answering null would never end, so
     * failedCallsStillAnswer observes those calls instead.
     */
    private fun <T> LiveData<T>.await(): T = waitFor("an answer") { value != null }.let { value!! }

    /**
     * A real 4×4 JPEG in the cache dir, so the photo uploads have a file to read.
     */
    private fun jpeg(name: String) = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }.path

    private fun saveForm() = assertTrue(vm.saveForm(ApplicationForm().apply {
        form_uuid = prefs.defaultUuid; first_name = "Sunita"; form_number = 6; profile_photo = jpeg("me.jpg")
    }, arrayListOf()).await())

    private fun synced() = onIo { AppDatabase.getInstance(app).applicationFormDao.getSavedApplicationForm(prefs.defaultUuid).sync }

    private fun uploadForm() {
        // The test waits on the local sync flag, 0 while pending and 1 once uploaded, rather than
        // on this call.
        vm.service.checkAllPendingForm(app)
        waitFor("the form marked synced") { synced() == 1 }
    }

    private fun detail() = runBlocking { vm.service.getApplicationDetail() }.data!!

    @Test
    fun pendingFormUploadsAndLoginGivesItBack() {
        login()
        saveForm()
        uploadForm()
        assertNotNull(detail().profile_photo_url)
        val back = login()
        // The second login returns the uploaded form: its uuid, bc_status 2 where a first login
        // gives 1, and form_json holding the saved name.
        assertEquals("form-1", back.form_uuid)
        assertEquals(2, back.bc_status)
        assertEquals("Sunita", Gson().fromJson(back.form_json, ApplicationForm::class.java).first_name)
    }

    @Test
    fun formSentWithAnOldAppIdLogsOut() {
        login()
        saveForm()
        // Logging in again without keeping the ids leaves preferences on the earlier app id, which
        // the upload then sends.
        login(keep = false)
        vm.service.checkAllPendingForm(app)
        // The refused upload clears the login and leaves the form pending, with sync still 0.
        waitFor("the login cleared") { !prefs.userLogin1 }
        assertEquals(0, synced())
    }

    @Test
    fun gpListFillsTheMasterTables() {
        // The gram panchayat list holds 8 rows and fills the master tables the later lists read;
        // its message is kept as login_msg.
        assertEquals(8, vm.getGpList().await().data.size)
        assertTrue(prefs.login_msg.contains("Welcome"))
        assertEquals(listOf("Barabanki", "Sitapur"), vm.getAllDistrict().await().map { it.district_name })
        assertEquals(listOf("Dewa", "Fatehpur"), vm.getAllBlock(151).await().map { it.block_name })
        assertEquals(listOf("Kursi", "Mohammadpur"), vm.getAllGramPanchayat(151, 1511).await().map { it.gram_panchayat_name })
        assertEquals(listOf("Bhitauli", "Kursi"), vm.getAllVillage(151, 1511, 151101).await().map { it.village_name })
    }

    @Test
    fun failedCallsStillAnswer() {
        server.stop()
        listOf(vm.getGpList(), vm.getApplicationDetail()).forEach { live ->
            var answered = false
            // These two post null when the call fails, which await can't see, so an observer
            // records it.
            live.observeForever { answered = it == null }
            waitFor("no list or detail") { answered }
        }
        val home = HomeViewModel(app)
        listOf(vm.uploadOnlyPhoto(jpeg("p.jpg"), "", ""), vm.uploadPenOnlyPhoto(jpeg("pan.jpg")), home.getFundResponse(Fund()),
            home.getHandHeldResponse(HandHeldDevice()), home.getTrainingFeedbackResponse(TrainingFeedback())).forEach {
            // The other calls answer with status 0 and a message to show, not null.
            with(it.await()) { assertEquals(0, status); assertTrue(message!!.isNotEmpty()) }
        }
    }

    @Test
    fun newestNotificationByTheClock() {
        val noon = NotificationItem("Training", "noon", 0).apply { genrated_on = "2026-12-17 12:30:00" }
        val morning = NotificationItem("Training", "morning", 0).apply { genrated_on = "2026-12-17 09:00:00" }
        assertTrue(vm.saveForm(ApplicationForm().apply { form_uuid = "form-1" }, arrayListOf(noon, morning)).await())
        // Both notifications pass 0, so only genrated_on orders them, and 12:30:00 is later than
        // 09:00:00.
        assertEquals("noon", vm.getLastNotification().await())
    }

    @Test
    fun bankDetailsAndShgNameReachTheServer() {
        login()
        // accountType 1 fills the BC's bank fields and 2 the SHG's; per the detail below, 150
        // names State Bank of India and 226 Baroda UP Bank.
        assertTrue(vm.saveBankDetail(BankDetail(150, branch = "Hazratganj", bankAccountNumber = "3001", passbook_photo = jpeg("bc.jpg"), accountType = 1)).await())
        assertTrue(vm.saveBankDetail(BankDetail(226, branch = "Dewa", bankAccountNumber = "7002", passbook_photo = jpeg("shg.jpg"), accountType = 2)).await())
        // The refused save changes nothing: the BC account still reads 3001 below.
        assertFalse(vm.saveBankDetail(BankDetail(150, bankAccountNumber = "3003", accountType = 1)).await()) // no passbook photo
        val shg = vm.getSHG().await().data!!.shg_list!!.first().name_of_shg
        assertEquals(1, vm.updateShgName(shg).await().status)
        with(detail()) {
            assertEquals("3001 State Bank of India Hazratganj", "$bc_bank_account_no_of_the_bc $bc_name_of_bank $bc_branch")
            assertEquals("7002 Baroda UP Bank Dewa", "$shg_bank_account_no_of_the_shg $shg_name_of_bank $shg_branch")
            assertNotNull(bc_passbook_photo_url)
            assertEquals(shg, Shg_name)
        }
    }

    @Test
    fun photosUploadAfterTheFormSynced() {
        login()
        saveForm()
        uploadForm()
        // Once the form is synced, each photo upload answers status 1 and the server marks
        // photo_uploaded.
        assertEquals(1, vm.uploadOnlyPhoto(jpeg("p.jpg"), jpeg("f.jpg"), jpeg("b.jpg")).await().status)
        assertEquals(1, vm.uploadPenOnlyPhoto(jpeg("pan.jpg")).await().status)
        with(detail()) {
            assertEquals(1, photo_uploaded)
            assertNotNull(bc_pan_photo_url)
        }
    }
}
