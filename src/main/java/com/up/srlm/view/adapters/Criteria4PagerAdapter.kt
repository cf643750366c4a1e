/*
 * Serves the three pages of a ViewPager and stores each page it creates in a tag on the pager,
 * keyed by a resource id, so that setPositionWithId can reach that page again. Every position from
 * 2 up gets the detail fragment. Returning POSITION_NONE has the pager recreate its pages on a
 * data change, and the tags then point at the new instances.
 */
package com.up.srlm.view.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.up.srlm.R
import com.up.srlm.view.fragments.criteria4.Criteria4DetailFragment
import com.up.srlm.view.fragments.criteria4.Criteria4Fragment1
import com.up.srlm.view.fragments.criteria4.Criteria4Fragment2

class Criteria4PagerAdapter(fm: FragmentManager, private val pager: ViewPager): FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when(position){
            0-> Criteria4Fragment1().apply { arguments = Bundle(); pager.setTag(R.integer.page0,this) }
            1-> Criteria4Fragment2().apply { arguments = Bundle(); pager.setTag(R.integer.page1,this) }
            else-> Criteria4DetailFragment().apply { arguments = Bundle(); pager.setTag(R.integer.page2,this) }
        }
    }

    override fun getItemPosition(obj: Any): Int { return POSITION_NONE }
    override fun getCount(): Int { return 3 }

    /**
     * Only pages 0 and 1 are handled. Any other pos does nothing. If no page has been tagged yet,
     * the cast fails; that exception, and any other, is caught and dropped.
     */
    fun setPositionWithId(pos: Int, controlId:Int,familyMemberRow: Int = 0) {
        try {
            when (pos) {
                0 -> (pager.getTag(R.integer.page0) as Criteria4Fragment1).focusToField(controlId)
                1 -> (pager.getTag(R.integer.page1) as Criteria4Fragment2).focusToField(controlId)
            }
        }catch (e: Exception){}
    }
}
