/*
 * Lists partner bank field associates that arrive as a JSON array in the "BankAssociateList"
 * intent extra. On first access in onCreate, the lazy setup builds the adapter over
 * bankAssociateList, and then loadAssociateList refills that same list in place. A tap turns the
 * item back into JSON for BankAssociateDetailActivity.
 */
package com.up.srlm.view.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.up.srlm.R
import com.up.srlm.model.database.entity.PartnerBankFieldAssociate
import com.up.srlm.utils.visibleIf
import com.up.srlm.view.adapters.BankAssociateAdapter
import com.up.srlm.view.view.ItemOffsetDecoration
import org.jetbrains.anko.startActivity

class BankAssociateListActivity : BaseActivity() {
    override fun getLayout() = R.layout.activity_bank_associate

    private var bankAssociateAdapter: BankAssociateAdapter? = null
    private val bankAssociateList = ArrayList<PartnerBankFieldAssociate>()

    // Sets up the recycler view and loads the list on first access
    private val recyclerViewSetUp by lazy {
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        // The adapter gets the list object itself, so the clear and addAll in loadAssociateList
        // change its contents without a new adapter.
        bankAssociateAdapter = BankAssociateAdapter(bankAssociateList) { item -> onBankAssociateItemClick(item) }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = bankAssociateAdapter
        val itemDecoration =
            ItemOffsetDecoration(this, R.dimen.item_offset)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(itemDecoration)
        loadAssociateList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recyclerViewSetUp
    }

    internal fun onBankAssociateItemClick(item: PartnerBankFieldAssociate) {

        val associateJson = Gson().toJson(item)

        startActivity<BankAssociateDetailActivity>("BankAssociate" to associateJson)
        overridePendingTransition(R.anim.enter,R.anim.exit)
    }

    private fun loadAssociateList() {

        val listJson = intent.getStringExtra("BankAssociateList")
        val listType = object : TypeToken<List<PartnerBankFieldAssociate>>() {}.type

        // The TypeToken carries the full List<PartnerBankFieldAssociate> type, which a plain class
        // literal cannot express to Gson.
        val associateList: List<PartnerBankFieldAssociate> = Gson().fromJson(listJson,listType)

        bankAssociateList.clear()
        bankAssociateList.addAll(associateList)

        // An empty list hides the recycler and shows layout_bank_associate instead; a list with
        // items does the reverse.
        findViewById<RecyclerView>(R.id.recyclerView).visibleIf(set = bankAssociateList.isNotEmpty())

        findViewById<LinearLayout>(R.id.layout_bank_associate).visibleIf(set = bankAssociateList.isEmpty())

        // The lazy block creates the adapter before calling this method, so on that path the check
        // passes.
        if (bankAssociateAdapter != null)
            bankAssociateAdapter!!.notifyDataSetChanged()

    }
}
