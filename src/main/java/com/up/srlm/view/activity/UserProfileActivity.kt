/*
 * Shows the applicant's profile screen. It reads the locally saved application form through
 * ApplicationViewModel and renders its fields as HTML. When the form was restored from the server,
 * it also fetches the application detail and uses that response's flags to switch action buttons,
 * menu items and Glide-loaded document photos. Server values are copied into preferencesService so
 * the package-change receiver and other screens can read them later. Buttons and menu items open
 * follow-up screens, and any result returned with RESULT_OK reloads both the form and the server
 * detail. A remote-config fetch also refreshes the cached bank list.
 */
package com.up.srlm.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.up.srlm.R
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.UserDetail
import com.up.srlm.utils.BC_DETAIL
import com.up.srlm.utils.BC_SHG_DETAIL
import com.up.srlm.utils.fromHtml
import com.up.srlm.utils.goneIf
import com.up.srlm.utils.hide
import com.up.srlm.utils.isNetworkAvailable
import com.up.srlm.utils.logout
import com.up.srlm.utils.requestOptions
import com.up.srlm.utils.thumbnailRequestOptions
import com.up.srlm.utils.scheduleJob
import com.up.srlm.utils.shareToken
import com.up.srlm.utils.show
import com.up.srlm.utils.toastInfo
import com.up.srlm.utils.visibleIf
import com.up.srlm.view.view.PhotoFullPopupWindow
import com.up.srlm.viewmodel.ApplicationViewModel

import kotlinx.android.synthetic.main.activity_profile.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.json.JSONObject

/**
 * SetTextI18n is suppressed class-wide because several views receive strings built by
 * concatenation, such as the HTML detail block and the IIBF membership text.
 */
@SuppressLint("SetTextI18n")
class UserProfileActivity : BaseActivity(), View.OnClickListener {

    /**
     * Stays empty until loadForm delivers a saved form, so any screen opened before that receives
     * an empty "Uuid" extra.
     */
    private var formUuid: String = ""

    override fun getLayout() = R.layout.activity_profile

    /**
     * Request codes passed to startActivityForResult; onActivityResult handles all three the same
     * way, so they only need to differ from codes used elsewhere.
     */
    private val formCode = 43
    private val bankCode = 44
    private var chooseShgCode = 67

    /**
     * Set by the first back press and cleared two seconds later by a posted Runnable; see
     * onBackPressed.
     */
    private var doubleBackToExitPressedOnce = false

    /**
     * Starts as an empty ApplicationForm and is replaced whenever the saved-form LiveData emits a
     * non-null value; getDescription1 reads all of its display fields from here.
     */
    var form = ApplicationForm()

    /**
     * Filled in onCreateOptionsMenu and toggled in checkApplicationDetail; they stay null until
     * the menu is created, so the safe calls there skip them if the server detail arrives first.
     */
    private var menu_bank_account_bc: MenuItem? = null
    private var menu_bank_account_bc_shg: MenuItem? = null
    private var menu_bank_associate: MenuItem? = null

    /**
     * Last server response body, kept so onClick and the bank-associate menu item can read photo
     * URLs, rejection reasons and the partner list; it stays null until checkApplicationDetail
     * succeeds.
     */
    internal var detail: UserDetail? = null

    private var menuDashboard: MenuItem? = null

    /**
     * Order matters: loadForm starts observing the saved form before the listeners are attached,
     * and the package receiver is registered last so that onDestroy always has a receiver to
     * unregister.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadForm()
        btnDownloadRistaApp.setOnClickListener(this)
        btnSendPenCardPhoto.setOnClickListener(this)
        btnSendPhotoToServer.setOnClickListener(this)
        txt_last_notification.setOnClickListener(this)
        btn_bc_bank_detail.setOnClickListener(this)
        btn_bc_shg_bank_detail.setOnClickListener(this)
        btn_bc_support_fund.setOnClickListener(this)
        btn_handheld_machine.setOnClickListener(this)
        aadhar_front_photo.setOnClickListener(this)
        profile_photo.setOnClickListener(this)
        aadhar_back_photo.setOnClickListener(this)
        lib_photo.setOnClickListener(this)
        pan_photo.setOnClickListener(this)
        police_photo.setOnClickListener(this)
        btn_choose_shg.setOnClickListener(this)
        btn_training_feedback.setOnClickListener(this)

        scheduleJob(this)
        getRemoteData()

        // Package added, install and removed broadcasts all re-run the Rishta install check, so
        // the download button reacts when the app is installed or removed while this screen is
        // open.
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_INSTALL)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a package: data URI, and an IntentFilter with no data scheme
        // does not match intents that have data, so without this the receiver would never fire.
        filter.addDataScheme("package")   //Don't forget this line....
        registerReceiver(packageChangeReceiver, filter)
    }

    /**
     * Pairs with the registerReceiver call in onCreate, so the receiver does not outlive the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(packageChangeReceiver)
    }

    /**
     * Without a network connection, nothing is fetched and the bank list already in preferences is
     * kept.
     */
    private fun getRemoteData() {
        if (isNetworkAvailable(this)) {

            val remoteConfig = Firebase.remoteConfig
            // 43200 seconds is 12 hours, so repeated launches within that window are served from
            // Remote Config's cache.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(43200)
                .build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            // The listener runs on success and on failure alike; after a failed fetch, getString
            // returns the last activated value or an empty string.
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                try {
                    // The key is expected to hold a JSON object; an empty value is skipped, and
                    // malformed JSON is caught below, which leaves the stored bank list unchanged.
                    val configJson = remoteConfig.getString("upsrl_live_config")
                    if (configJson.isNotEmpty()) {
                        val json = JSONObject(configJson)
                        // Only the "bankList" array is taken, and it is stored as its JSON text;
                        // other keys in the object are ignored.
                        if (json.has("bankList")) {
                            val bankJson = json.getJSONArray("bankList")
                            preferencesService.bankList = bankJson.toString()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Each call asks the ViewModel for the form saved under preferencesService.defaultUuid and
     * observes it with this activity as lifecycle owner. Every emission, including a null one,
     * then triggers loadLastNotification; only a non-null form updates form, formUuid and the
     * on-screen detail.
     */
    private fun loadForm() {
        ViewModelProvider(this).get(ApplicationViewModel::class.java)
            .getSavedForm(preferencesService.defaultUuid)
            .observe(this) {
                if (it != null) {
                    this.form = it
                    formUuid = it.form_uuid
                    fillFormDetail()
                }
                loadLastNotification()
            }
    }

    private fun loadLastNotification() {
        ViewModelProvider(this).get(ApplicationViewModel::class.java)
            .getLastNotification()
            .observe(this) {
            }
    }

    /**
     * These track which of the three identity photos Glide has delivered. Each success callback
     * checks the other two flags, so the full image set is shown only after all three succeed,
     * whatever order they finish in.
     */
    internal var isProfileImageLoaded = false
    internal var isAadharFrontImageLoaded = false
    internal var isAadarbackImageLoaded = false

    /**
     * Shows the three identity photos and their two Aadhaar labels together; called only from a
     * success callback that finds all three load flags true.
     */
    internal fun showAllImage() {
        profile_photo.show()
        aadhar_front_photo.show()
        aadhar_back_photo.show()
        tv_aadar_front.show()
        tv_aadar_back.show()
    }

    /**
     * Shows a Snackbar that stays until acted on; tapping restart calls completeUpdate on
     * appUpdateManager if one exists, and nothing happens if it is null.
     */
    fun updateDownloadCompleted() {
        val snackbar = Snackbar
            .make(activity_main_layout, R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.restart) {
                appUpdateManager?.completeUpdate()
            }
        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.gray))
        snackbar.setTextColor(resources.getColor(R.color.green))
        snackbar.setActionTextColor(resources.getColor(R.color.white))
        snackbar.show()
    }

    /**
     * Queries the application detail from the server and applies it to this screen. It caches many
     * fields in preferencesService, sets button and menu visibility from the response flags, may
     * open the corona feedback screen, and starts Glide loads for up to six photos. Any exception
     * thrown while applying the response is caught, so the steps after it are skipped.
     */
    private fun checkApplicationDetail() {
        // Without a network connection, the screen keeps whatever the previous response set up.
        if (!isNetworkAvailable(this)) return
        ViewModelProvider(this).get(ApplicationViewModel::class.java)
            .getApplicationDetail()
            .observe(this) {
                try {
                    if (it.data != null) {
                        detail = it.data
                        // Stored so the package receiver can repeat the download-button check
                        // later without another server call.
                        preferencesService.migrate_rishta = it.data.migrate_rishta
                        menuDashboard?.isVisible = it.data.viewweb == 1

                        var iibfNo = getString(R.string.iibf_membership_no)
                        // Builds a bold label, a line break, then the trimmed number, for example
                        // label "IIBF No" with value " 123 " gives "<br/><font ...><b>IIBF
                        // No</b></font><br/>123"; goneIf receives whether the raw value is null or
                        // empty.
                        iibfNo = "<br/><font color=#000000><b>$iibfNo</b></font><br/>${it.data.iibf_membership_no?.trim()}"
                        tv_iibf_membership_no.text = iibfNo
                        tv_iibf_membership_no.goneIf(it.data.iibf_membership_no.isNullOrEmpty())

                        tv_message.text = it.data.user_message
                        tv_message.visibleIf(!it.data.user_message.isNullOrEmpty())

                        // Null server values are stored as 0 or "" so the preference fields always
                        // hold a value; the menu checks and buttons below read these stored values
                        // rather than the response.
                        preferencesService.bc_bank_account_detail = it.data.bc_bank_account_detail ?: 0
                        preferencesService.bc_shg_bank_account_detail = it.data.bc_shg_bank_account_detail ?: 0
                        preferencesService.bc_passbook_photo_url = it.data.bc_passbook_photo_url ?: ""
                        preferencesService.bc_bank_account_no_of_the_bc =
                            it.data.bc_bank_account_no_of_the_bc ?: ""
                        preferencesService.bc_name_of_bank = it.data.bc_name_of_bank ?: ""
                        preferencesService.bc_branch = it.data.bc_branch ?: ""
                        preferencesService.bc_branch_code_or_ifsc = it.data.bc_branch_code_or_ifsc ?: ""

                        preferencesService.Shg_name = it.data.Shg_name ?: ""
                        preferencesService.shg_passbook_photo_url = it.data.shg_passbook_photo_url ?: ""
                        preferencesService.shg_bank_account_no_of_the_shg = it.data.shg_bank_account_no_of_the_shg ?: ""
                        preferencesService.shg_name_of_bank = it.data.shg_name_of_bank ?: ""
                        preferencesService.shg_branch = it.data.shg_branch ?: ""
                        preferencesService.shg_branch_code_or_ifsc = it.data.shg_branch_code_or_ifsc ?: ""

                        // Each bank-account menu item is tied to its stored account number: an
                        // empty number means the condition is false.
                        menu_bank_account_bc?.isVisible = preferencesService.bc_bank_account_no_of_the_bc.isNotEmpty()
                        menu_bank_account_bc_shg?.isVisible = preferencesService.shg_bank_account_no_of_the_shg.isNotEmpty()

                        // The download button is offered only when migrate_rishta is 0 and the app
                        // is not installed; the package receiver repeats this same test.
                        btnDownloadRistaApp.visibleIf(
                            it.data.migrate_rishta == 0
                                    && !isRishtaAppInstall()
                        )

                        btnSendPenCardPhoto.visibleIf(it.data.bc_pan_photo_status == 1)
                        btn_training_feedback.visibleIf(it.data.training_feedback == 1)
                        btn_bc_bank_detail.visibleIf(preferencesService.bc_bank_account_detail == 1)
                        btn_bc_shg_bank_detail.visibleIf(preferencesService.bc_shg_bank_account_detail == 1)
                        btn_choose_shg.visibleIf(it.data.bc_shg_name_update == 1)
                        menu_bank_associate?.isVisible = it.data.partner_bank_field_associate.isNotEmpty()
                        btn_bc_support_fund.visibleIf(it.data.bc_support_funds == 1)
                        btn_handheld_machine.visibleIf(it.data.bc_handheldmachine == 1)

                        // A corona_feedback value of 1 immediately opens CoronaFeedbackActivity on
                        // every successful detail response.
                        if (it.data.corona_feedback == 1) {
                            startActivity<CoronaFeedbackActivity>()
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }

                        // The IIBF, police verification and PAN photos are each fetched only when
                        // their URL is non-empty. Each one's label and image follow its own load
                        // result: both are hidden on failure and shown on success.
                        if (!it.data.iibf_photo_url.isNullOrEmpty()) {
                            Glide.with(this)
                                .load(it.data.iibf_photo_url)
                                .apply(thumbnailRequestOptions)
                                .listener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        tv_lib_photo.hide()
                                        lib_photo.hide()
                                        // Returning false lets Glide continue with its normal
                                        // failure handling for the target.
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        tv_lib_photo.show()
                                        lib_photo.show()
                                        return false
                                    }
                                })
                                .into(lib_photo)
                        }

                        if (!it.data.pvr_photo_url.isNullOrEmpty()) {
                            Glide.with(this)
                                .load(it.data.pvr_photo_url)
                                .apply(thumbnailRequestOptions)
                                .listener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        tv_police_photo.hide()
                                        police_photo.hide()
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        tv_police_photo.show()
                                        police_photo.show()
                                        return false
                                    }
                                })
                                .into(police_photo)
                        }

                        if (!it.data.bc_pan_photo_url.isNullOrEmpty()) {
                            Glide.with(this)
                                .load(it.data.bc_pan_photo_url)
                                .apply(thumbnailRequestOptions)
                                .listener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        tv_pancard.hide()
                                        pan_photo.hide()
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        tv_pancard.show()
                                        pan_photo.show()
                                        return false
                                    }
                                })
                                .into(pan_photo)
                        }

                        // A photo_uploaded value of 0 means no identity photos are on the server
                        // yet, so the upload button and the missing-photo message are shown and no
                        // Glide loads start for these three images.
                        if (it.data.photo_uploaded == 0) { //not sent photo yet
                            progressBar.hide()
                            btnSendPhotoToServer.show()
                            tv_message.setText(R.string.photo_missing)
                            tv_message.show()
                            profile_photo.hide()
                            aadhar_front_photo.hide()
                            aadhar_back_photo.hide()
                            mainLayout.show()
                        } else {
                            // The three identity photos load in parallel, and each success
                            // callback checks the other two flags. Example: profile succeeds first
                            // (P true, F false, B false), so profile is hidden and the message
                            // shown; front succeeds next (B still false), so front is hidden; back
                            // succeeds last with P and F both true, so showAllImage reveals all
                            // three and the upload button is hidden.
                            Glide.with(this)
                                .load(it.data.profile_photo_url)
                                .apply(thumbnailRequestOptions)
                                .listener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // After a failure, this flag stays false, so no later
                                        // success callback can reach showAllImage.
                                        isProfileImageLoaded = false
                                        progressBar.hide()
                                        tv_message.setText(R.string.photo_missing)
                                        profile_photo.hide()
                                        tv_message.hide()
                                        mainLayout.show()
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // Set before the check so that the other two callbacks,
                                        // whichever finishes later, see this image as ready.
                                        isProfileImageLoaded = true
                                        if (isAadarbackImageLoaded && isAadharFrontImageLoaded) {
                                            btnSendPhotoToServer.hide()
                                            profile_photo.show()
                                            tv_message.hide()
                                            showAllImage()
                                        } else {
                                            btnSendPhotoToServer.show()
                                            tv_message.setText(R.string.photo_missing)
                                            tv_message.show()
                                            profile_photo.hide()
                                        }
                                        progressBar.hide()
                                        mainLayout.show()
                                        return false
                                    }
                                })
                                .into(profile_photo)

                            // Same pattern as the profile load, keyed on isAadharFrontImageLoaded;
                            // one difference is that failure here leaves the missing-photo message
                            // visible.
                            Glide.with(this)
                                .load(it.data.aadhar_front_photo_url)
                                .apply(thumbnailRequestOptions)
                                .listener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        isAadharFrontImageLoaded = false
                                        progressBar.hide()
                                        mainLayout.show()
                                        tv_message.setText(R.string.photo_missing)
                                        tv_message.show()
                                        aadhar_front_photo.hide()
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        isAadharFrontImageLoaded = true

                                        // Reveals everything only when profile and back have
                                        // already succeeded; otherwise this image is hidden and
                                        // the upload prompt shown.
                                        if (isProfileImageLoaded && isAadarbackImageLoaded) {
                                            btnSendPhotoToServer.hide()
                                            aadhar_front_photo.show()
                                            tv_message.hide()
                                            showAllImage()
                                        } else {
                                            btnSendPhotoToServer.show()
                                            tv_message.setText(R.string.photo_missing)
                                            tv_message.show()
                                            aadhar_front_photo.hide()
                                        }

                                        progressBar.hide()
                                        mainLayout.show()
                                        return false
                                    }
                                })
                                .into(aadhar_front_photo)

                            // Same pattern for the back of the Aadhaar card, keyed on
                            // isAadarbackImageLoaded.
                            Glide.with(this)
                                .load(it.data.aadhar_back_photo_url)
                                .apply(thumbnailRequestOptions)
                                .listener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        isAadarbackImageLoaded = false
                                        progressBar.hide()
                                        mainLayout.show()
                                        tv_message.setText(R.string.photo_missing)
                                        tv_message.show()
                                        aadhar_back_photo.hide()
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        isAadarbackImageLoaded = true
                                        // Reveals everything only when profile and front have
                                        // already succeeded; otherwise this image is hidden and
                                        // the upload prompt shown.
                                        if (isProfileImageLoaded && isAadharFrontImageLoaded) {
                                            btnSendPhotoToServer.hide()
                                            aadhar_back_photo.show()
                                            tv_message.hide()
                                            showAllImage()
                                        } else {
                                            btnSendPhotoToServer.show()
                                            tv_message.setText(R.string.photo_missing)
                                            tv_message.show()
                                            aadhar_back_photo.hide()
                                        }
                                        progressBar.hide()
                                        mainLayout.show()
                                        return false
                                    }
                                })
                                .into(aadhar_back_photo)
                        }
                    }
                } catch (e: Exception) {
                }
            }
    }

    /**
     * Returns true only when PackageManager finds the Rishta app's package. A
     * NameNotFoundException means it is absent, and no other exception is caught here.
     */
    internal fun isRishtaAppInstall(): Boolean {
        return try {
            packageManager.getPackageInfo("com.triline.upsrlm.rishta", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Runs on the package broadcasts registered in onCreate and re-applies the download-button
     * rule, using the migrate_rishta value that checkApplicationDetail cached.
     */
    var packageChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            btnDownloadRistaApp.visibleIf(
                preferencesService.migrate_rishta == 0
                        && !isRishtaAppInstall()
            )
        }
    }

    /**
     * Always renders the form text first. Photos then come from one of two sources: the server
     * detail when the form was restored from the server, or otherwise the locally stored photo
     * paths in the form.
     */
    private fun fillFormDetail() {
        tv_detail.text = fromHtml(
            getDescription1()
        )

        // On the restore path, checkApplicationDetail runs again every time the saved form emits.
        if (preferencesService.isRestoreFromServer) {
            checkApplicationDetail()
        } else {
            // Each local photo is loaded only when its stored path is non-empty, using
            // requestOptions rather than the thumbnailRequestOptions used for server URLs.
            if (form.profile_photo.isNotEmpty()) {
                Glide.with(this).load(form.profile_photo).apply(requestOptions).into(profile_photo)
            }

            if (form.aadhar_front_photo.isNotEmpty()) {
                Glide.with(this).load(form.aadhar_front_photo).apply(requestOptions)
                    .into(aadhar_front_photo)
            }

            if (form.aadhar_back_photo.isNotEmpty()) {
                Glide.with(this).load(form.aadhar_back_photo).apply(requestOptions)
                    .into(aadhar_back_photo)
            }
        }
    }

    /**
     * Caches the menu items whose visibility depends on the server detail, so
     * checkApplicationDetail can change them after the menu exists.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.notification_menu, menu)
        menuDashboard = menu.findItem(R.id.menu_dashboard)
        menu_bank_account_bc = menu.findItem(R.id.menu_bank_account_bc)
        menu_bank_account_bc_shg = menu.findItem(R.id.menu_bank_account_bc_shg)
        menu_bank_associate = menu.findItem(R.id.menu_bank_associate)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every handled item still falls through to the superclass call, so its return value is what
     * the menu system receives.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_about -> {
                startActivity<AboutActivity>()
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }
            R.id.menu_call_canter -> {
                startActivity<CallCenterActivity>()
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }

            R.id.menu_dashboard -> {
                startActivity<WebViewActivity>()
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }
            R.id.menu_logout -> {
                askForLogout()
            }

            R.id.menu_token_share -> {
                shareToken(this, preferencesService.firebaseId)
            }

            R.id.menu_notification -> {
                startActivity<NotificationActivity>()
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }

            // The "BankDetail" extra selects the account: 1 for the BC's own account and 2 for the
            // SHG account, the same values used by the bank-detail buttons in onClick.
            R.id.menu_bank_account_bc -> {
                startActivity<ViewBankDetailActivity>("BankDetail" to BC_DETAIL)
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }

            R.id.menu_bank_account_bc_shg -> {
                startActivity<ViewBankDetailActivity>("BankDetail" to BC_SHG_DETAIL)
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }

            R.id.menu_bank_associate -> {
                // The partner list is passed as JSON text; with no detail loaded, Gson serializes
                // null to the string "null".
                val partnerBankFieldAssociateJson = Gson().toJson(detail?.partner_bank_field_associate)
                startActivity<BankAssociateListActivity>("BankAssociateList" to partnerBankFieldAssociateJson)
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Preferences are cleared only on the yes button, and before logout runs; the no button does
     * nothing, and the dialog simply closes.
     */
    private fun askForLogout() {
        alert(R.string.alert_logout_msg, R.string.label_logout) {
            positiveButton(R.string.label_yes) {
                preferencesService.clear()
                logout(this@UserProfileActivity)
            }
            negativeButton(R.string.label_no) {

            }
        }.show()
    }

    /**
     * Builds the form summary as HTML with a bold label line followed by its value line for each
     * field; the caller passes the result through fromHtml.
     */
    private fun getDescription1(): String {
        var detail = "<br/><font color=#000000><b>${getString(R.string.complete_name)}</b></font><br/>"

        // trim applies only to the joined name, so surname "A", first "B" and an empty middle name
        // give "A B " trimmed to "A B", with "<br/>" appended after.
        detail =
            detail + "${form.sur_name} ${form.first_name} ${form.middle_name}".trim() + "<br/>"

        detail =
            "$detail<br/><font color=#000000><b>${getString(R.string.father_name)}</b></font><br/>"

        detail = "$detail${form.guardian_name}<br/>"

        detail = "$detail<br/><font color=#000000><b>${getString(R.string.profile_sex)}</b></font><br/>"
        // Gender codes 1, 2 and 3 map to male, female and other; any other value leaves the label
        // with no value line.
        when (form.gender) {
            1 -> detail += getString(R.string.male) + "<br/>"
            2 -> detail += getString(R.string.female) + "<br/>"
            3 -> detail += getString(R.string.other) + "<br/>"
        }

        detail = "$detail<br/><font color=#000000><b>${getString(R.string.profile_cast)}</b></font><br/>"
        // form.cast is used directly as an index into cast_array, so it must lie within that
        // array's range, or this throws.
        detail = "$detail${resources.getStringArray(R.array.cast_array)[form.cast]}<br/>"

        detail = "$detail<br/><font color=#000000><b>${getString(R.string.profile_district)}</b></font><br/>"
        detail = "$detail${form.district_name}<br/>"

        detail = "$detail<br/><font color=#000000><b>${getString(R.string.profile_block)}</b></font><br/>"
        detail = "$detail${form.block_name}<br/>"

        detail = "$detail<br/><font color=#000000><b>${getString(R.string.profile_gram_panchayat)}</b></font><br/>"
        detail = "$detail${form.gram_panchayat_name}<br/>"

        detail = "$detail<br/><font color=#000000><b>${getString(R.string.profile_village)}</b></font><br/>"
        detail = "$detail${form.village_name}<br/>"

        detail = "$detail<br/><font color=#000000><b>${getString(R.string.profile_hamlet)}</b></font><br/>"
        detail = "$detail${form.hamlet}<br/>"

        detail =
            "$detail<br/><font color=#000000><b>${getString(R.string.profile_aadhar_number)}</b></font><br/>"
        detail = "$detail${form.aadhar_number}<br/>"

        return detail
    }

    /**
     * Results count only with RESULT_OK and a non-null data Intent; cancelled screens, or screens
     * that return no Intent, do not trigger a reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three request codes reload both the saved form and the server detail, so screens
        // launched with any of them refresh the profile the same way. A form restored from the
        // server fetches the detail when it reloads, so it is not fetched a second time here.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == formCode) {
                loadForm()
                if (!preferencesService.isRestoreFromServer) checkApplicationDetail()
            } else if (requestCode == bankCode) {
                loadForm()
                if (!preferencesService.isRestoreFromServer) checkApplicationDetail()
            } else if (requestCode == chooseShgCode) {
                loadForm()
                if (!preferencesService.isRestoreFromServer) checkApplicationDetail()
            }
        }
    }

    /**
     * The first press only arms the flag and shows a toast; a second press within 2000 ms, two
     * seconds, calls through to the default back handling.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        } else {
            this.doubleBackToExitPressedOnce = true
            toastInfo(this, R.string.toast_press_again_to_exit)
            // Posted to the handler so the flag clears two seconds after the first press, unless a
            // second press has already finished the activity.
            Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
        }
    }

    /**
     * Each branch matches the clicked view by equality against the layout's views. Upload and
     * install screens are started for a result with formCode and the current formUuid; bank, fund
     * and device screens use bankCode.
     */
    override fun onClick(v: View) {
        when (v) {
            btnDownloadRistaApp -> {
                startActivityForResult<RistaAppInstruction>(formCode, "Uuid" to formUuid)
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }
            btnSendPenCardPhoto -> {
                startActivityForResult<UploadPenCardActivity>(formCode, "Uuid" to formUuid)
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }
            btnSendPhotoToServer -> {
                startActivityForResult<UploadPhotoActivity>(formCode, "Uuid" to formUuid)
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }
            txt_last_notification -> {
                startActivity<NotificationActivity>()
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }
            btn_bc_bank_detail -> {
                // Both bank-detail buttons first show the layout_suchna dialog and open
                // BankDetailActivity only after OK. The rejection reason passed along is empty
                // when detail has not loaded.
                showSuchna {
                    startActivityForResult<BankDetailActivity>(
                        bankCode,
                        "BankDetail" to BC_DETAIL,
                        "RejectionReson" to (detail?.bc_bank_detail_rejection_region ?: "")
                    )
                    overridePendingTransition(R.anim.enter, R.anim.exit)
                }
            }

            btn_bc_shg_bank_detail -> {
                showSuchna {
                    startActivityForResult<BankDetailActivity>(
                        bankCode,
                        "BankDetail" to BC_SHG_DETAIL,
                        "RejectionReson" to (detail?.bc_shg_bank_detail_rejection_region ?: "")
                    )
                    overridePendingTransition(R.anim.enter, R.anim.exit)
                }
            }

            btn_bc_support_fund -> {
                // These two screens get no extras; only the request code ties their result to a
                // reload.
                startActivityForResult<SupportFundDetail>(bankCode)
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }

            btn_handheld_machine -> {
                startActivityForResult<HandedDeviceDetail>(bankCode)
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }

            // Photo taps open a full-size popup only after a server detail has loaded and the
            // matching URL is non-empty; otherwise the tap does nothing.
            aadhar_front_photo -> {
                detail?.let {
                    if (!it.aadhar_front_photo_url.isNullOrEmpty())
                        PhotoFullPopupWindow(
                            this,
                            R.layout.popup_photo_full,
                            v,
                            it.aadhar_front_photo_url,
                            null
                        )
                }
            }

            profile_photo -> {
                detail?.let {
                    if (!it.profile_photo_url.isNullOrEmpty())
                        PhotoFullPopupWindow(
                            this,
                            R.layout.popup_photo_full,
                            v,
                            it.profile_photo_url,
                            null
                        )
                }
            }

            aadhar_back_photo -> {
                detail?.let {
                    if (!it.aadhar_back_photo_url.isNullOrEmpty())
                        PhotoFullPopupWindow(
                            this,
                            R.layout.popup_photo_full,
                            v,
                            it.aadhar_back_photo_url,
                            null
                        )
                }
            }

            lib_photo -> {
                detail?.let {
                    if (!it.iibf_photo_url.isNullOrEmpty())
                        PhotoFullPopupWindow(
                            this,
                            R.layout.popup_photo_full,
                            v,
                            it.iibf_photo_url,
                            null
                        )
                }
            }

            police_photo -> {
                detail?.let {
                    if (!it.pvr_photo_url.isNullOrEmpty())
                        PhotoFullPopupWindow(
                            this,
                            R.layout.popup_photo_full,
                            v,
                            it.pvr_photo_url,
                            null
                        )
                }
            }

            pan_photo -> {
                detail?.let {
                    if (!it.bc_pan_photo_url.isNullOrEmpty())
                        PhotoFullPopupWindow(
                            this,
                            R.layout.popup_photo_full,
                            v,
                            it.bc_pan_photo_url,
                            null
                        )
                }
            }

            // Both screens use the chooseShgCode request code, so either one returning RESULT_OK with
            // data reloads the form and detail.
            btn_choose_shg -> {
                startActivityForResult<ChooseSHGActivity>(chooseShgCode)
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }

            btn_training_feedback -> {
                startActivityForResult<TrainingFeedbackActivity>(chooseShgCode)
                overridePendingTransition(R.anim.enter, R.anim.exit)
            }
        }
    }

    /**
     * Shows the layout_suchna view as a dialog titled activity_suchna; okCallBack runs only from
     * the positive button, so closing the dialog any other way starts nothing.
     */
    private fun showSuchna(okCallBack: () -> Unit) {
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.layout_suchna, null)
        builder.setView(view)
        builder.setPositiveButton(getString(R.string.alert_ok)) { _, _ -> okCallBack() }
        // Finally, make the alert dialog using builder
        val dialog: AlertDialog = builder.create()
        dialog.setTitle(R.string.activity_suchna)

        // Display the alert dialog on app interface
        dialog.show()
    }
}
