/*
 * A spinner that opens a multi-choice dialog over a list of GroupDetailForm entries and shows the
 * ticked ones as a comma-joined summary. setItems must run first: it fills items, builds the
 * selection flags from the given positions and puts a blank entry plus the summary into the
 * adapter. performClick shows the dialog on that same flag array, onClick updates it and holds it
 * to maxSelectionAllow, and checkEnableDisable disables unticked rows at the cap. OK replaces the
 * adapter's contents with the new summary and hands the ticked forms to the listener.
 */
package com.up.srlm.view.view

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import android.widget.AbsListView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import com.up.srlm.R
import com.up.srlm.model.database.entity.GroupDetailForm
import com.up.srlm.utils.onMemberSelection
import java.util.Arrays

class MultiSelectionSpinner : AppCompatSpinner, DialogInterface.OnMultiChoiceClickListener {

  /**
   * When true, row 0 is exclusive: it cannot be ticked alongside other rows, and ticking it lowers
   * the cap to one.
   */
  private var isKoiNhi = false
  val items = arrayListOf<GroupDetailForm>()

  // Renamed getter avoids clashing with Spinner.getAdapter()
  @get:JvmName("getAdapter_2")
  lateinit var adapter: ArrayAdapter<String>
  /**
   * One flag per entry in items, by index, and null until setItems runs; the dialog gets this
   * array as its checked states.
   */
  var selection: BooleanArray? = null
  /**
   * setItems resets it to 2; in isKoiNhi mode onClick switches it between 1 and 2.
   */
  var maxSelectionAllow = 2
  var listener: onMemberSelection? = null
  var view: View? = null

  constructor(context: Context) : super(context) {
    adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item)
    super.setAdapter(adapter)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item)
    super.setAdapter(adapter)
  }

  override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
    require(selection != null && which < selection!!.size) { "Argument 'which' is out of bounds." }
    selection!![which] = isChecked

    // Counted after the flag is set, so it includes the row just ticked: with a cap of 2 and two
    // rows ticked, a third tick gives 3 > 2 and is undone below.
    val selectedItems = selection?.filter { it }.orEmpty()

    if (isKoiNhi) {
      // Undoes the latest tick when row 0 is ticked with anything else, whichever of the two came
      // last.
      if (selection!![0] && selectedItems.size > 1) {
        selection!![which] = false
        (dialog as AlertDialog).listView.setItemChecked(which, false)
      }
      if (selection!![0]) {
        maxSelectionAllow = 1
      } else {
        maxSelectionAllow = 2
      }
    }

    if (selectedItems.size > maxSelectionAllow) {
      selection!![which] = false
      (dialog as AlertDialog).listView.setItemChecked(which, false)
    }
    // Runs after every tick or untick so row states follow the new count.
    checkEnableDisable(dialog as AlertDialog)
  }

  /**
   * At the limit, unchecked rows are disabled so no more can be picked; below it they are enabled
   * again. Child views are the rows on screen, from the first visible position; rows off screen
   * are skipped and set when they scroll in.
   */
  private fun checkEnableDisable(alertDialog: AlertDialog) {
    val selectedItems = selection?.filter { it }.orEmpty()
    val listView = alertDialog.listView
    if (selectedItems.size == maxSelectionAllow) {
      for ((i, _) in items.withIndex()) {
        if (selection!![i].not()) {
          // Child index is relative to the first visible row: with firstVisiblePosition 3, item 5
          // is child 2; a row off screen gives null and is skipped.
          listView.getChildAt(i - listView.firstVisiblePosition)?.isEnabled = false
        }
      }
    } else {
      for ((i, _) in items.withIndex()) {
        if (selection!![i].not()) {
          listView.getChildAt(i - listView.firstVisiblePosition)?.isEnabled = true
          // In isKoiNhi mode row 0 stays disabled while any other row is ticked, even below the
          // cap.
          if (isKoiNhi && selection!![0].not() && selectedItems.isNotEmpty()) {
            listView.getChildAt(0 - listView.firstVisiblePosition)?.isEnabled = false
          }
        }
      }
    }
  }

  override fun performClick(): Boolean {
    val builder = AlertDialog.Builder(context).apply {
      setTitle(R.string.please_select_group_member)
      val displayNames = Array<CharSequence>(items.size) { items[it].displayName }
      setMultiChoiceItems(displayNames, selection, this@MultiSelectionSpinner)
      setPositiveButton(
        "OK"
      ) { _, _ ->
        adapter.clear()
        adapter.add(buildSelectedItemString())
        // The listener gets the view stored by setItems and the ticked forms in list order.
        listener?.onMemberSelectionComplete(view!!, getSelectedItems())
      }
    }
    builder.create().apply {
      // List rows exist only once the list lays out, so enabled states are set at show and again
      // whenever the list lays out or scrolls; a row view scrolled off comes back enabled.
      setOnShowListener {
        checkEnableDisable(this@apply)
      }
      listView.setRecyclerListener { it.isEnabled = true }
      listView.setOnScrollListener(object : AbsListView.OnScrollListener {
        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
        override fun onScroll(view: AbsListView, first: Int, visibleCount: Int, totalCount: Int) = checkEnableDisable(this@apply)
      })
      show()
    }
    return true
  }

  fun setItems(
    items: ArrayList<GroupDetailForm>,
    view: View,
    listener: onMemberSelection,
    position: IntArray,
    isKoiNhi: Boolean = false
  ) {
    // Replaces any earlier list and its selection; the cap goes back to 2 whatever the previous
    // mode.
    this.items.clear()
    this.view = view
    this.isKoiNhi = isKoiNhi
    this.maxSelectionAllow = 2
    this.listener = listener
    this.items.addAll(items)
    this.selection = BooleanArray(this.items.size)
    this.adapter.clear()
    this.adapter.add("")
    Arrays.fill(this.selection, false)
    // Positions outside the list are ignored, and repeated positions tick the row once.
    this.selection?.indices?.forEach {
      if (position.contains(it)) this.selection!![it] = true
    }
    this.adapter.add(buildSelectedItemString())
    // The summary follows the blank entry, so it is the one shown.
    setSelection(1)
  }

  private fun buildSelectedItemString(): String {
    val stringBuilder = StringBuilder()
    var foundOne = false

    for (i in items.indices) {
      if (selection!![i]) {
        if (foundOne) {
          stringBuilder.append(", ")
        }
        foundOne = true

        // Appends each form through its toString, not displayName, so the summary depends on how
        // GroupDetailForm prints.
        stringBuilder.append(items[i])
      }
    }
    return stringBuilder.toString()
  }

  private fun getSelectedItems(): ArrayList<GroupDetailForm> {
    val selectedItems = arrayListOf<GroupDetailForm>()
    for (i in items.indices) {
      if (selection!![i]) {
        val form = items[i]
        // Sets the list index on the form object held in items, so ticks at 0 and 3 yield forms
        // with position 0 and 3.
        form.position = i
        selectedItems.add(form)
      }
    }
    return selectedItems
  }
}
