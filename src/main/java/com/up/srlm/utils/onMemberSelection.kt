/*
 * Callback interface with a single method receiving a View and an ArrayList of GroupDetailForm
 * entries.
 */
package com.up.srlm.utils

import android.view.View

import com.up.srlm.model.database.entity.GroupDetailForm

import java.util.ArrayList

interface onMemberSelection {
        fun onMemberSelectionComplete(v: View, selectDetails: ArrayList<GroupDetailForm>)
    }
