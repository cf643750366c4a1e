/*
 * Supplies the five criteria pages to a ViewPager: four entry fragments and a detail fragment at
 * position 4. getItem stores each new fragment as a pager tag under keys page0 to page4.
 * setPositionWithId uses those tags to ask an existing page to focus a control. Pages 0 to 2 also
 * receive a group member row, page 3 gets only the control id, and the detail page is never
 * targeted.
 */
package com.up.srlm.view.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.up.srlm.R
import com.up.srlm.view.fragments.criteria1.Criteria1DetailFragment
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment1
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment2
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment3
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment4

class Criteria1PagerAdapter(fm: FragmentManager, val pager: ViewPager): FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when(position){
            0-> Criteria1Fragment1().apply { arguments = Bundle(); pager.setTag(R.integer.page0,this) }
            1-> Criteria1Fragment2().apply { arguments = Bundle(); pager.setTag(R.integer.page1,this) }
            2-> Criteria1Fragment3().apply { arguments = Bundle(); pager.setTag(R.integer.page2,this) }
            3-> Criteria1Fragment4().apply { arguments = Bundle(); pager.setTag(R.integer.page3,this) }
            else-> Criteria1DetailFragment().apply { arguments = Bundle(); pager.setTag(R.integer.page4,this) }
        }
    }

    override fun getItemPosition(obj: Any): Int { return POSITION_NONE }
    /**
     * With a count of 5 the pager asks for positions 0 to 4, so the else branch in getItem is
     * reached only for position 4.
     */
    override fun getCount(): Int { return 5 }

    /**
     * Example: setPositionWithId(1, id, 2) reads the page1 tag and calls
     * Criteria1Fragment2.focusToField(id, 2). A pos of 4 or higher matches no branch and does
     * nothing.
     */
    fun setPositionWithId(pos: Int, controlId:Int,groupMemberRow: Int = 0) {
        try {
            when (pos) {
                0 -> (pager.getTag(R.integer.page0) as Criteria1Fragment1).focusToField(controlId,groupMemberRow)
                1 -> (pager.getTag(R.integer.page1) as Criteria1Fragment2).focusToField(controlId,groupMemberRow)
                2 -> (pager.getTag(R.integer.page2) as Criteria1Fragment3).focusToField(controlId,groupMemberRow)
                3 -> (pager.getTag(R.integer.page3) as Criteria1Fragment4).focusToField(controlId)
            }
        }catch (e: Exception){}
    }

}
