/*
 * Supplies the six pages of a form on a ViewPager. The first five page fragments are tagged under
 * page0 to page4 as they are created, so setPositionWithId can reach a page and focus one of its
 * fields.
 */
package com.up.srlm.view.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.up.srlm.R
import com.up.srlm.view.fragments.criteria3.Criteria3DetailFragment
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment1
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment2
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment3
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment4
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment5

/**
 * Six pages; the detail page is never focused, so it takes no tag.
 */
class Criteria3PagerAdapter(fm: FragmentManager, private val pager: ViewPager): FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // Any position from 5 up gives the detail fragment; getCount keeps the pager at positions
        // 0 to 5.
        return when(position){
            0-> Criteria3Fragment1().apply { arguments = Bundle(); pager.setTag(R.integer.page0,this) }
            1-> Criteria3Fragment2().apply { arguments = Bundle(); pager.setTag(R.integer.page1,this) }
            2-> Criteria3Fragment3().apply { arguments = Bundle(); pager.setTag(R.integer.page2,this) }
            3-> Criteria3Fragment4().apply { arguments = Bundle(); pager.setTag(R.integer.page3,this) }
            4-> Criteria3Fragment5().apply { arguments = Bundle(); pager.setTag(R.integer.page4,this) }
            else-> Criteria3DetailFragment().apply { arguments = Bundle() }
        }
    }

    /**
     * Returning POSITION_NONE rebuilds every page on notifyDataSetChanged, replacing the tagged
     * fragments with new ones.
     */
    override fun getItemPosition(obj: Any): Int { return POSITION_NONE }
    override fun getCount(): Int { return 6 }

    fun setPositionWithId(pos: Int, controlId:Int,familyMemberRow: Int = 0) {
        // pos picks the page tag and its fragment type. pos 5 or above matches no branch, and a
        // missing tag or wrong type throws inside the try and is dropped, so the call does
        // nothing.
        try {
            when (pos) {
                0 -> (pager.getTag(R.integer.page0) as Criteria3Fragment1).focusToField(controlId)
                1 -> (pager.getTag(R.integer.page1) as Criteria3Fragment2).focusToField(controlId)
                2 -> (pager.getTag(R.integer.page2) as Criteria3Fragment3).focusToField(controlId)
                3 -> (pager.getTag(R.integer.page3) as Criteria3Fragment4).focusToField(controlId)
                4 -> (pager.getTag(R.integer.page4) as Criteria3Fragment5).focusToField(controlId)
            }
        }catch (e: Exception){}
    }
}
