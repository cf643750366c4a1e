/*
 * Wraps the application context so that injected classes can read string and string-array
 * resources without holding a Context of their own.
 */
package com.up.srlm.model.dagger

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

class StringService constructor(private val appContext: Context) {
    fun getString(@StringRes id: Int): String {
        return appContext.resources.getString(id)
    }

    /**
     * Context.getString formats the resource string with the format arguments.
     */
    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String {
        return appContext.getString(id, *formatArgs)
    }

    fun getStringArray(@ArrayRes id: Int): Array<String> {
        return appContext.resources.getStringArray(id)
    }

}
