/*
 * Supplies the pages of a form on a ViewPager and tags each created page fragment on the pager.
 * setPositionWithId finds a page through its tag and moves focus to one of its fields.
 */
package com.up.srlm.view.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.up.srlm.R
import com.up.srlm.view.fragments.criteria2.Criteria2DetailFragment
import com.up.srlm.view.fragments.criteria2.Criteria2Fragment1
import com.up.srlm.view.fragments.criteria2.Criteria2Fragment2

/**
 * A group member (alreadyGroupMember == 1) skips Criteria2Fragment2, so the detail page comes second.
 */
class Criteria2PagerAdapter(fm: FragmentManager, private val pager: ViewPager, private val alreadyGroupMember: Int): FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when{
            position == 0-> Criteria2Fragment1().apply { arguments = Bundle(); pager.setTag(R.integer.page0,this) }
            position == 1 && alreadyGroupMember != 1-> Criteria2Fragment2().apply { arguments = Bundle(); pager.setTag(R.integer.page1,this) }
            else-> Criteria2DetailFragment().apply { arguments = Bundle(); pager.setTag(R.integer.page2,this) }
        }
    }

    /**
     * POSITION_NONE makes every page be rebuilt on notifyDataSetChanged, which also retags the new
     * fragments.
     */
    override fun getItemPosition(obj: Any): Int { return POSITION_NONE }
    override fun getCount(): Int { return if (alreadyGroupMember == 1) 2 else 3 }

    fun setPositionWithId(pos: Int, controlId:Int,familyMemberRow: Int = 0) {
        // Only pages 0 and 1 can be focused. A missing or mismatched tag makes the cast throw, and
        // the catch turns the call into a no-op; for example, with alreadyGroupMember 1, page1 is
        // never tagged, so pos 1 does nothing.
        try {
            when (pos) {
                0 -> (pager.getTag(R.integer.page0) as Criteria2Fragment1).focusToField(controlId)
                1 -> (pager.getTag(R.integer.page1) as Criteria2Fragment2).focusToField(controlId)
            }
        }catch (e: Exception){}
    }
}
