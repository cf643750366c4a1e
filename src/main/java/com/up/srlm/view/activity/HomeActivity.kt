/*
 * Runs the home screen. It lists the form sections supplied by HomeViewModel and sends each tap
 * either to that section's editing screen or to a summary, based on the stored form_number
 * progress. It also refreshes application details from the server into preferencesService.
 * onCreate wires the update manager, permissions, rating and job scheduling. It then reads the
 * default uuid, forces the lazy list setup and only then fetches details. A successful result from
 * any screen launched with formCode moves the highlighted item and fetches details again.
 */
package com.up.srlm.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator

import com.lanvinix.crashreporter.ui.CrashReporterActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.kobakei.ratethisapp.RateThisApp
import com.up.srlm.BuildConfig
import com.up.srlm.R
import com.up.srlm.model.database.entity.HomeItem
import com.up.srlm.utils.BASIC_PROFILE
import com.up.srlm.utils.CRITERIA1
import com.up.srlm.utils.CRITERIA2
import com.up.srlm.utils.CRITERIA3
import com.up.srlm.utils.CRITERIA4
import com.up.srlm.utils.FAMILY_PROFILE
import com.up.srlm.utils.goToMarket
import com.up.srlm.utils.goneIf
import com.up.srlm.utils.isNetworkAvailable
import com.up.srlm.utils.logout
import com.up.srlm.utils.scheduleJob
import com.up.srlm.utils.share
import com.up.srlm.utils.toastInfo
import com.up.srlm.utils.visibleIf
import com.up.srlm.view.adapters.HomeAdapter
import com.up.srlm.view.view.ItemOffsetDecoration
import com.up.srlm.viewmodel.ApplicationViewModel
import com.up.srlm.viewmodel.HomeViewModel

import kotlinx.android.synthetic.main.activity_home.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class HomeActivity : BaseActivity() {

  /**
   * Set by the first back press and cleared by a runnable posted for 2000 ms. A second press
   * inside that window exits.
   */
  private var doubleBackToExitPressedOnce = false
  private lateinit var adapter: HomeAdapter
  /**
   * The adapter holds this same list, so loadHomeItemList clears and refills it in place instead
   * of replacing it.
   */
  private var itemList = ArrayList<HomeItem>()
  /**
   * Read once in onCreate from defaultUuid and passed as the "Uuid" extra to every launched form.
   * Storing the server's form_uuid later does not change it.
   */
  private var formUuid = ""
  /**
   * Shared request code for the photo upload and every form screen. onActivityResult reacts to no
   * other code.
   */
  private val formCode = 43

  override fun getLayout(): Int = R.layout.activity_home



  /**
   * Lazy, so the body runs only once, on first access. It assigns the lateinit adapter before
   * loadHomeItemList's observer calls notifyDataSetChanged. The adapter gets form_number as it
   * stood at creation time.
   */
  private val recyclerViewSetUp by lazy {
    recyclerView.itemAnimator = DefaultItemAnimator()
    recyclerView.setHasFixedSize(true)
    recyclerView.isNestedScrollingEnabled = false
    adapter = HomeAdapter(itemList, preferencesService.form_number){
      onItemClick(it)
    }
    val itemDecoration = ItemOffsetDecoration(this, R.dimen.item_offset)
    recyclerView.addItemDecoration(itemDecoration)
    recyclerView.adapter = adapter
    loadHomeItemList()
  }

  @SuppressLint("WrongConstant")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.appUpdateManager = AppUpdateManagerFactory.create(this)
    requestPhotoPermissions()
    RateThisApp.onCreate(this)
    scheduleJob(this)
    formUuid = preferencesService.defaultUuid
    
    btn_photo_upload.setOnClickListener {
      startActivityForResult<UploadPhotoActivity>(formCode, "Uuid" to formUuid)
      overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    // Reading the property runs the lazy setup. Without this line, adapter stays uninitialized and
    // its first use throws.
    recyclerViewSetUp
    checkApplicationDetail()
  }

  private fun checkApplicationDetail() {

    // With no network the details are not fetched and the views keep their layout defaults.
    if(!isNetworkAvailable(this@HomeActivity))
      return

    ViewModelProvider(this).get(ApplicationViewModel::class.java).getApplicationDetail()
      .observe(this) {

        // Any exception is swallowed, so a failure midway can leave some preferences written and
        // the rest untouched.
        try {
          val response = it.data

          response?.let {

            // load gp if required under condition
            if(preferencesService.currentGPVersion < response.Gp_version) {
              // For example, a stored version 3 and a server version 5 calls loadGp(5). The stored
              // version becomes 5 only once the list response arrives.
              loadGp(response.Gp_version)
            }

            // Hidden for a null or empty message. Otherwise the text is set just below.
            tv_user_message.goneIf(response.user_message.isNullOrEmpty())

            preferencesService.migrate_rishta = response.migrate_rishta

            if(!response.user_message.isNullOrEmpty())
              tv_user_message.text = response.user_message

            // A null form_uuid is not equal to "", so it passes this check and is stored as ""
            // through the elvis operator.
            if(response.form_number != null && response.form_uuid != "") {

              preferencesService.isPhotoUploaded = response.photo_uploaded
              preferencesService.form_uuid = response.form_uuid ?: ""
            }

            // Uses the stored flag, so the button reflects the last known state even when the
            // block above was skipped. It is shown only while the flag equals 0.
            btn_photo_upload.visibleIf(preferencesService.isPhotoUploaded == 0)

            // Checked on every detail load, including each one after a form result, so the
            // feedback screen can open repeatedly.
            if(response.corona_feedback == 1) {
              startActivity<CoronaFeedbackActivity>()
              overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
          }
        }catch (e: Exception) {
        }

      }

  }

  private fun loadGp(gpVersion: Int) {
    ViewModelProvider(this).get(ApplicationViewModel::class.java).getGpList()
      .observe(this){ gpResponse ->

          gpResponse?.let {
            // Saved only for a non-null response, so a failed fetch leaves the old version and the
            // next detail load retries.
            preferencesService.currentGPVersion = gpVersion
          }
      }
  }



  // shows a snackbar whose action completes the downloaded update
  fun updateDownloadCompleted() {
    // Indefinite length keeps the bar up until the user acts. The action does nothing if
    // appUpdateManager is null.
    val snack = Snackbar.make(activity_main_layout, R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE).apply {
      setAction(R.string.restart) {
        appUpdateManager?.completeUpdate()
      }
      setBackgroundTint(ContextCompat.getColor(this@HomeActivity, R.color.gray))
      setTextColor(resources.getColor(R.color.green))
      setActionTextColor(resources.getColor(R.color.white))
    }
    snack.show()
  }

  private fun loadHomeItemList() {
    ViewModelProvider(this).get(HomeViewModel::class.java).getHomeItems(this)
            .observe(this) {
              // A null emission keeps the previous items but still notifies the adapter.
              if(it != null){
                itemList.clear()
                itemList.addAll(it)
              }
              adapter.notifyDataSetChanged()
            }
  }

  /**
   * A section whose type constant is below the stored form_number opens SummaryActivity; otherwise
   * its own editing screen opens. For example, with form_number above CRITERIA2, tapping CRITERIA2
   * shows the summary.
   */
  internal fun onItemClick(item: HomeItem) {

    when(item.type){

      BASIC_PROFILE -> {
        if(preferencesService.form_number > BASIC_PROFILE) {
          startActivityForResult<SummaryActivity>(formCode,"Uuid" to formUuid)
        } else {
          startActivityForResult<BasicProfileActivity>(formCode,"Uuid" to formUuid)
        }
      }

      FAMILY_PROFILE -> {
        if(preferencesService.form_number > FAMILY_PROFILE) {
          startActivityForResult<SummaryActivity>(formCode,"Uuid" to formUuid)
        } else {
          startActivityForResult<FamilyProfileActivity>(formCode,"Uuid" to formUuid)
        }
      }

      CRITERIA1 -> {
        if(preferencesService.form_number > CRITERIA1) {
          startActivityForResult<SummaryActivity>(formCode,"Uuid" to formUuid)
        } else {
          startActivityForResult<Criteria1Activity>(formCode,"Uuid" to formUuid)
        }
      }

      CRITERIA2 -> {
        if(preferencesService.form_number > CRITERIA2) {
          startActivityForResult<SummaryActivity>(formCode,"Uuid" to formUuid)
        } else {
          startActivityForResult<Criteria2Activity>(formCode,"Uuid" to formUuid)
        }
      }

      CRITERIA3 -> {
        if(preferencesService.form_number > CRITERIA3) {
          startActivityForResult<SummaryActivity>(formCode,"Uuid" to formUuid)
        } else {
          startActivityForResult<Criteria3Activity>(formCode,"Uuid" to formUuid)
        }
      }

      CRITERIA4 -> {
        if(preferencesService.form_number > CRITERIA4) {
          startActivityForResult<SummaryActivity>(formCode,"Uuid" to formUuid)
        } else {
          startActivityForResult<Criteria4Activity>(formCode,"Uuid" to formUuid)
        }
      }
      else -> {}
    }
    // Runs even for an unmatched type, where no activity was started.
    overridePendingTransition(R.anim.enter, R.anim.exit)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Cancelled results or other request codes leave the highlight and details as they are.
    if(resultCode == Activity.RESULT_OK && requestCode == formCode){
      // Moves the highlight to the section given by form_number after the form screen has
      // returned.
      adapter.setActiveItem(preferencesService.form_number)
      checkApplicationDetail()
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.main_menu, menu)

    val logsItem = menu.findItem(R.id.menu_logs)
    val jsonItem = menu.findItem(R.id.menu_json)
    // The JSON entry is always hidden, so its branch in onOptionsItemSelected is unreachable from
    // the menu.
    jsonItem.isVisible = false
    // The logs entry appears in every build type except "release".
    logsItem.isVisible = BuildConfig.BUILD_TYPE != "release"
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {

    when(item.itemId) {
      R.id.menu_json -> {
        startActivity<ShowJsonActivity>()
        overridePendingTransition(R.anim.enter, R.anim.exit)
      }
      R.id.menu_logout -> askForLogout()
      R.id.menu_logs -> {
        startActivity<CrashReporterActivity>()
        overridePendingTransition(R.anim.enter, R.anim.exit)
      }

      R.id.menu_notification -> {
        startActivity<NotificationActivity>()
        overridePendingTransition(R.anim.enter, R.anim.exit)
      }

      R.id.menu_rating -> goToMarket(this)
      R.id.menu_share -> share(this)

      R.id.menu_about -> {
        startActivity<AboutActivity>()
        overridePendingTransition(R.anim.enter, R.anim.exit)
      }

    }
    // Handled items still fall through to the base implementation, and its return value is used.
    return super.onOptionsItemSelected(item)
  }

  private fun askForLogout() {

    alert (R.string.alert_logout_msg, R.string.label_logout) {
      positiveButton(R.string.label_yes) {
        // Preferences are cleared before logout, so stored progress, uuid and versions are gone
        // afterwards.
        preferencesService.clear()
        logout(this@HomeActivity)
      }

      negativeButton(R.string.label_no) {
      }

    }.show()
  }

  override fun onBackPressed() {
    if (doubleBackToExitPressedOnce) {
      super.onBackPressed()
      return
    }
    this.doubleBackToExitPressedOnce = true
    toastInfo(this,R.string.toast_press_again_to_exit)
    // Resets the flag after two seconds, ending the window in which a second back press exits.
    Handler().postDelayed({
      doubleBackToExitPressedOnce = false
    }, 2000)
  }

}
