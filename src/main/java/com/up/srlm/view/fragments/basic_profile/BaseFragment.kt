/*
 * Base for fragments that need an image folder and a number-picker dialog whose chosen value goes
 * back to the subclass through onNumberSelected. The image path starts under the public Pictures
 * directory and is replaced in onViewCreated on Android Q and later, so getImagePath should be
 * read after the view is created. The picker dialog is debounced using mLastClickTime.
 */
package com.up.srlm.view.fragments.basic_profile

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.up.srlm.R
import com.up.srlm.utils.DOUBLE_CLICK_TIME
import com.up.srlm.utils.hideKeyboard

abstract class BaseFragment : Fragment(), View.OnClickListener {

    /**
     * Time, from elapsedRealtime, of the last picker request that was accepted.
     */
    var mLastClickTime = 0L

    private var imagePath: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .toString() + "/upsrlm"

    fun getImagePath() = imagePath

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q on, the app-specific external files directory replaces the public Pictures
            // path.
            imagePath = activity?.getExternalFilesDir(null).toString() + "/upsrlm"
        }
    }

    /**
     * Used to show number picker dialog
     *
     * @param message  Message to be shown on the dialog
     * @param view     View passed back to [onNumberSelected]
     * @param minValue Min value which user can select (Normal = 18)
     * @param maxValue Max value which user can select (Normal = 99)
     */
    fun showAgePicker(message: Int, view: View, minValue: Int = 18, maxValue: Int = 99) {
        // A second tap arriving less than DOUBLE_CLICK_TIME after the last accepted one returns
        // here without opening another dialog.
        if (SystemClock.elapsedRealtime() - mLastClickTime < DOUBLE_CLICK_TIME) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        val context = activity!!
        val alertDialog = AlertDialog.Builder(context)
        // With a null parent the inflated layout is not attached anywhere, and the dialog hosts it
        // instead.
        val viewGroup: ViewGroup? = null
        val numberPickerView: View = layoutInflater.inflate(R.layout.number_picker, viewGroup)
        alertDialog.setMessage(message)
        alertDialog.setView(numberPickerView)

        val picker = numberPickerView.findViewById<NumberPicker>(R.id.numberPicker)
        picker.maxValue = maxValue
        picker.minValue = minValue
        picker.wrapSelectorWheel = true

        // OK passes the picker's current value and the caller's view to the subclass, then hides
        // the keyboard.
        alertDialog.setPositiveButton(R.string.alert_ok) { _, _ ->
            onNumberSelected(picker.value, view)
            hideKeyboard(this)
        }
        alertDialog.setNegativeButton(R.string.alert_cancel) { dialog, _ -> dialog.dismiss() }

        val dialog = alertDialog.create()
        // With cancelling turned off, only the OK and Cancel buttons close the dialog.
        dialog.setCancelable(false)
        dialog.show()
    }

    abstract fun onNumberSelected(numberValue: Int, view: View)
}
