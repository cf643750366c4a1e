/*
 * Shows a list of SHG names from ApplicationViewModel.getSHG(), with an extra entry appended for
 * adding a new name, and saves either the chosen name or a typed one through updateShgName. The
 * save button path goes validate, then a confirm dialog, then saveShgName with the adapter's
 * selected name. Tapping the extra entry opens a popup whose input also ends in saveShgName.
 * shgList is shared by the observer and the adapter, and the adapter exists only after the first
 * emission.
 */
package com.up.srlm.view.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.up.srlm.R
import com.up.srlm.model.database.entity.SHGItem
import com.up.srlm.utils.NEW_SHG_CODE
import com.up.srlm.utils.isNetworkAvailable
import com.up.srlm.utils.setDivider
import com.up.srlm.utils.toastError
import com.up.srlm.utils.toastSuccess
import com.up.srlm.view.adapters.SHGAdapter
import com.up.srlm.viewmodel.ApplicationViewModel
import kotlinx.android.synthetic.main.activity_shg_list.*
import kotlinx.android.synthetic.main.layout_shg_name.view.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog

class ChooseSHGActivity : BaseActivity(), View.OnClickListener {

    /**
     * Only cleared and refilled, never reassigned, because the adapter keeps this same list
     * instance.
     */
    private val shgList = ArrayList<SHGItem>()
    var shgAdapter: SHGAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        btnSave.setOnClickListener(this)
        loadSHG()

        // Only warns; loading still goes ahead and relies on whatever getSHG emits.
        if (!isNetworkAvailable(this)) {
            toastError(this, R.string.toast_error_internet_issue)
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_shg_list
    }
    
    private fun loadSHG() {
        val model =
            ViewModelProvider(this).get(ApplicationViewModel::class.java)
        model.getSHG().observe(this, Observer { response ->
            if (response != null) {
                shgList.clear()
                // A null data or shg_list leaves a list holding just the add-new entry.
                shgList.addAll(response.data?.shg_list ?: ArrayList())
                // "-2" marks the entry for adding a new SHG name
                shgList.add(SHGItem(NEW_SHG_CODE, getString(R.string.add_new_shg)))
                // On the first emission shgAdapter is still null, so this is skipped and the lazy
                // setup below builds the adapter over the already filled list.
                shgAdapter?.notifyDataSetChanged()
            }
            // Reading the property forces the lazy setup, even when response is null.
            recyclerViewSetUp
        })
    }

    /**
     * The lazy body runs only on first access, so the recycler view setup and adapter creation
     * happen once. Later emissions refill the same shgList instance given to the adapter and
     * notify it.
     */
    private val recyclerViewSetUp: Unit by lazy {
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.isNestedScrollingEnabled = false
        setDivider(recyclerView)

        shgAdapter = SHGAdapter(shgList) {
            onShgSelect(it)
        }

        recyclerView.adapter = shgAdapter
    }

    private fun onShgSelect(item: SHGItem) {
        // Other items do nothing here; the selection is kept by the adapter and read later through
        // getSelectedName().
        if (item.id == NEW_SHG_CODE) {
            showShgNamePopup()
        }
    }

    private fun showShgNamePopup() {
        val etLayout = layoutInflater.inflate(R.layout.layout_shg_name, null)
        val dialog = alert {
            cancellable(false)
            customView(etLayout)

            cancellable(false)
            positiveButton(R.string.ok) { dismiss() }
            cancelButton { dismiss() }
        }.show()

        // Replace the default positive handler so the dialog stays open on empty input
        dialog.dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
            // Only an empty field is rejected; a name of just spaces passes.
            if (etLayout.edt_shg_name.text.isEmpty()) {
                toastError(this, R.string.toast_error_please_enter_shg_name)
            } else {
                dialog.dismiss()
                saveShgName(etLayout.edt_shg_name.text.toString())
            }
        }
    }

    private fun saveShgName(shgName: String) {
        // Not cancellable, so the user waits until the update response arrives.
        val progressDialog = indeterminateProgressDialog(R.string.please_wait)
        progressDialog.setCancelable(false)
        progressDialog.show()
        // Each call gets a fresh LiveData and observes it with this activity's lifecycle.
        ViewModelProvider(this).get(ApplicationViewModel::class.java).updateShgName(shgName)
            .observe(this, Observer { response ->
                if (progressDialog.isShowing)
                    progressDialog.dismiss()

                // Any exception while handling the response falls back to the generic error toast.
                try {
                    if (response.status == 1) {
                        toastSuccess(this, R.string.shg_name_update_success)
                        setResult(Activity.RESULT_OK, Intent())
                        finishWithFade()
                    } else {
                        // A non-1 status is reported as a network problem when offline, otherwise
                        // as a generic retry error.
                        if (!isNetworkAvailable(this)) {
                            toastError(this, R.string.toast_error_internet_issue)
                        } else {
                            toastError(this, R.string.error_try_again)
                        }
                    }
                } catch (e: Exception) {
                    toastError(this, R.string.error_try_again)
                }
            })
    }


    override fun onClick(v: View) {
        if (v === btnSave) {
            if (validate()) {
                alert {
                    message(R.string.are_you_sure_to_update_sshg_name)
                    title(R.string.update_shg_name)
                    positiveButton(R.string.ok) {
                        // The confirmed name goes through the same saveShgName path as a typed
                        // one.
                        shgAdapter?.let { adapter -> saveShgName(adapter.getSelectedName()) }
                    }

                    negativeButton(R.string.cancel) {
                        dismiss()
                    }
                }.show()
            }
        }
    }

    private fun validate(): Boolean {
        // With no adapter yet, no emission has arrived, so validation passes and the confirm
        // button then does nothing.
        shgAdapter?.let {
            if (it.getSelectedName().isEmpty()) {
                toastError(this, R.string.please_choose_shg_name)
                return false
            }
        }
        return true
    }
}
