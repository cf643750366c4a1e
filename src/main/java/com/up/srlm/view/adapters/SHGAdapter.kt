/*
 * Lists SHGItem rows with single-choice selection, tracked by lastCheckedPosition. On each bind,
 * the item's isSelected flag is recomputed from that position, and the "new SHG" entry is colored
 * differently. A row click moves the selection, rebinds the old and new rows, and then calls
 * onShgClick. getSelectedName reads the current choice.
 */
package com.up.srlm.view.adapters

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.up.srlm.R
import com.up.srlm.databinding.ItemShgBinding
import com.up.srlm.model.database.entity.SHGItem
import com.up.srlm.utils.NEW_SHG_CODE
import com.up.srlm.utils.inflate

class SHGAdapter(var shgList: ArrayList<SHGItem>, private val onShgClick: (SHGItem) -> Unit) : RecyclerView.Adapter<SHGAdapter.SHGViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SHGViewHolder {
        val binding = parent.inflate(R.layout.item_shg) as ItemShgBinding
        return SHGViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return shgList.size
    }

    /**
     * Holds the adapter position of the chosen row, where -1 means nothing is chosen yet.
     */
    private var lastCheckedPosition = -1

    override fun onBindViewHolder(holder: SHGViewHolder, position: Int) {
        val currentItem = shgList[position]
        // This is recomputed on every bind, so a recycled view or an item that was chosen earlier
        // does not keep a stale selected state.
        currentItem.isSelected = (position == lastCheckedPosition)

        holder.item.item = currentItem

        // The entry for adding a new SHG is highlighted in the primary color
        if(currentItem.id == NEW_SHG_CODE) {
            holder.itemView.findViewById<RadioButton>(R.id.tv_shg_name).setTextColor(holder.itemView.context.resources.getColor(R.color.colorPrimary))
        }
        else{
            holder.itemView.findViewById<RadioButton>(R.id.tv_shg_name).setTextColor(holder.itemView.context.resources.getColor(R.color.primaryTextColor))
        }

        holder.itemView.setOnClickListener {
            val previousPosition = lastCheckedPosition
            lastCheckedPosition = position
            notifyItemChanged(position)
            notifyItemChanged(previousPosition)
            onShgClick(currentItem)
        }
    }

    /**
     * Returns the name_of_shg of the chosen row, or an empty string when no row has been chosen.
     */
    fun getSelectedName() : String{
        if(lastCheckedPosition!=-1)
            return shgList[lastCheckedPosition].name_of_shg
        return ""
    }

    inner class SHGViewHolder(val item: ItemShgBinding) : RecyclerView.ViewHolder(item.root)
}
