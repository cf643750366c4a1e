/*
 * Supplies the three basic-profile pages to a ViewPager and lets callers move focus to a control
 * on the first two pages. getItem records each fragment it creates as a tag on the pager, and
 * setPositionWithId reads those tags back. A page can only receive focus after getItem has created
 * it. POSITION_NONE makes the pager rebuild pages after a data change, which refreshes the tags.
 */
package com.up.srlm.view.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.up.srlm.R
import com.up.srlm.view.fragments.basic_profile.BasicProfileDetailFragment
import com.up.srlm.view.fragments.basic_profile.BasicProfileFragment1
import com.up.srlm.view.fragments.basic_profile.BasicProfileFragment2

class BasicProfilePagerAdapter(fm: FragmentManager, private val pager: ViewPager): FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when(position){
            0-> BasicProfileFragment1().apply { arguments = Bundle(); pager.setTag(R.integer.page0,this) }
            1-> BasicProfileFragment2().apply { arguments = Bundle(); pager.setTag(R.integer.page1,this) }
            else-> BasicProfileDetailFragment().apply { arguments = Bundle(); pager.setTag(R.integer.page3,this) }
        }
    }

    /**
     * Returning POSITION_NONE for every object makes notifyDataSetChanged drop and recreate all
     * pages, so getItem runs again.
     */
    override fun getItemPosition(obj: Any): Int { return POSITION_NONE }
    override fun getCount(): Int { return 3 }


    fun setPositionWithId(pos: Int, controlId:Int,familyMemberRow: Int = 0) {
        // If a page has not been created yet, its tag is null and the cast throws; the empty catch
        // turns the call into a silent no-op.
        try {
            when (pos) {
                0 -> (pager.getTag(R.integer.page0) as BasicProfileFragment1).focusToField(controlId)
                1 -> (pager.getTag(R.integer.page1)as BasicProfileFragment2).focusToField(controlId)
            }
        }catch (e: Exception){

        }
    }
}
