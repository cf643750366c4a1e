/*
 * Builds the three family profile pages for a ViewPager. As each page is made, it is put on the
 * pager as a tag under R.integer.page0, page1 or page2, which is how setPositionWithId finds the
 * live page later. Any position past 1 yields the detail page. Returning POSITION_NONE makes the
 * pages be rebuilt on notifyDataSetChanged, which refreshes the tags.
 */
package com.up.srlm.view.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.up.srlm.R
import com.up.srlm.view.fragments.family_profile.FamilyProfileDetailFragment
import com.up.srlm.view.fragments.family_profile.FamilyProfileFragment1
import com.up.srlm.view.fragments.family_profile.FamilyProfileFragment2

class FamilyProfilePagerAdapter(fm: FragmentManager, private val pager: ViewPager): FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when(position){
            0-> FamilyProfileFragment1().apply { arguments = Bundle(); pager.setTag(R.integer.page0,this) }
            1-> FamilyProfileFragment2().apply { arguments = Bundle(); pager.setTag(R.integer.page1,this) }
            else-> FamilyProfileDetailFragment().apply { arguments = Bundle(); pager.setTag(R.integer.page2,this) }
        }
    }

    override fun getItemPosition(obj: Any): Int { return POSITION_NONE }
    override fun getCount(): Int { return 3 }

    /**
     * Acts for pos 0 or 1 only. With no page tagged yet the cast fails, and that or any other
     * exception is caught and ignored.
     */
    fun setPositionWithId(pos: Int, controlId:Int,familyMemberRow: Int = 0) {
        try {
            when (pos) {
                0 -> (pager.getTag(R.integer.page0) as FamilyProfileFragment1).focusToField(controlId)
                1 -> (pager.getTag(R.integer.page1) as FamilyProfileFragment2).focusToField(controlId)
            }
        }catch (e: Exception){}
    }
}
