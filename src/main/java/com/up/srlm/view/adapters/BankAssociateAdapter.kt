/*
 * Shows a list of PartnerBankFieldAssociate entries in a RecyclerView and passes each tapped row's
 * entity to the supplied callback. Each bind hands the entity to the row's data binding and fills
 * the field officer TwoValuesField. That field is hidden when the name is null or empty. The item
 * count is read live from the list passed in.
 */
package com.up.srlm.view.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.up.srlm.R
import com.up.srlm.databinding.ItemBankAssociateBinding
import com.up.srlm.model.database.entity.PartnerBankFieldAssociate
import com.up.srlm.utils.goneIf
import com.up.srlm.utils.inflate
import com.up.srlm.view.view.TwoValuesField

import java.util.ArrayList

class BankAssociateAdapter(private var bankAssociateList: ArrayList<PartnerBankFieldAssociate>, private val onBankAssociateListClick: (PartnerBankFieldAssociate) -> Unit): RecyclerView.Adapter<BankAssociateAdapter.BankAssociateViewHolder>() {


    inner class BankAssociateViewHolder(val item: ItemBankAssociateBinding) : RecyclerView.ViewHolder(item.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankAssociateViewHolder {
        /**
         * The cast expects inflate to return the generated binding for item_bank_associate; any
         * other type throws ClassCastException here.
         */
        val binding = parent.inflate(R.layout.item_bank_associate) as ItemBankAssociateBinding
        return BankAssociateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BankAssociateViewHolder, position: Int) {
        val bankAssociate = bankAssociateList[position]
        holder.item.item = bankAssociate
        // A null name becomes an empty string, so setValue never receives null; the next statement
        // hides the field in that same case.
        holder.itemView.findViewById<TwoValuesField>(R.id.field_officer_name).setValue(bankAssociate.name_of_the_field_officer ?: "")
        holder.itemView.findViewById<TwoValuesField>(R.id.field_officer_name)
                .goneIf(bankAssociate.name_of_the_field_officer.isNullOrEmpty())
        // The listener is reattached on every bind, so a recycled row reports the entity it
        // currently shows rather than an earlier one.
        holder.itemView.setOnClickListener { onBankAssociateListClick(bankAssociate) }
    }


    override fun getItemCount(): Int {
        return bankAssociateList.size
    }
}
