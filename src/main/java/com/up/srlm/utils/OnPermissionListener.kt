/*
 * Callback pair, one method for a permission allowed, one for cancelled.
 */
package com.up.srlm.utils

interface OnPermissionListener {
    fun onPermissionAllow()
    fun onPermissionCancel()
}
