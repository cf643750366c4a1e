/*
 * Drives a list of form buttons in which the row's 1-based number (position plus one) is compared
 * with form_number, the active form. Rows before the active one get a tick and the done
 * background. Rows up to and including the active one are clickable. Later rows are disabled. Each
 * binding wires the button to onItemClick with that row's HomeItem. setActiveItem moves the active
 * form and redraws every row.
 */
package com.up.srlm.view.adapters

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.up.srlm.R
import com.up.srlm.databinding.ItemHomeBinding
import com.up.srlm.model.database.entity.HomeItem
import com.up.srlm.utils.inflate

class HomeAdapter(var homeItemList: ArrayList<HomeItem>, private var form_number: Int, private val onItemClick: (HomeItem) -> Unit) : RecyclerView.Adapter<HomeAdapter.HomeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        val binding = parent.inflate(R.layout.item_home) as ItemHomeBinding
        return HomeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return homeItemList.size
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        val currentItem = homeItemList[position]
        holder.item.item = currentItem

        // Forms before the active one are marked as done; a row view reused for a later form
        // gets the plain look of item_home back.
        if(position+1<form_number)
        {
            holder.itemView.findViewById<Button>(R.id.btn_title).setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_tick,0)
            holder.itemView.findViewById<Button>(R.id.btn_title).setPaddingRelative(0,0,20,0)
            holder.itemView.findViewById<Button>(R.id.btn_title).setBackgroundResource(R.drawable.selector_button_primary_done)

        }
        else
        {
            holder.itemView.findViewById<Button>(R.id.btn_title).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            holder.itemView.findViewById<Button>(R.id.btn_title).setPaddingRelative(0,0,0,0)
            holder.itemView.findViewById<Button>(R.id.btn_title).setBackgroundResource(R.drawable.selector_button_primary)
        }
        // Worked example: with form_number 3, rows 0 and 1 (forms 1 and 2) are ticked and enabled,
        // row 2 is plain and enabled, and rows 3 and later are plain and disabled.
        holder.itemView.findViewById<Button>(R.id.btn_title).isEnabled = position+1 <= form_number

        // The listener is set on the button rather than on the row view, so a click on a disabled
        // button does not reach onItemClick.
        holder.itemView.findViewById<Button>(R.id.btn_title).setOnClickListener {
            onItemClick(currentItem)
        }
    }

    /**
     * Replaces the active form number and rebinds all rows, since one change can alter the look of
     * every row before and after it.
     */
    fun setActiveItem(formNumber: Int){
        form_number = formNumber
        notifyDataSetChanged()
    }

    inner class HomeViewHolder(val item: ItemHomeBinding) : RecyclerView.ViewHolder(item.root)
}
