/*
 * Keeps login, location, form and bank-account values as mutable properties on a Dagger module
 * class. Each property hands its reads and writes to a typed helper from com.up.srlm.utils, and a
 * few pass an explicit default. Callers read and assign the properties directly, and clear()
 * writes fixed values to a chosen group of them.
 */
package com.up.srlm.model.dagger

import com.up.srlm.utils.booleanProperty
import com.up.srlm.utils.doubleProperty
import com.up.srlm.utils.integerProperty
import com.up.srlm.utils.longProperty
import com.up.srlm.utils.stringProperty
import dagger.Module

@Module
class PreferencesService() {
    /**
     * Every var here is a delegated property, so each get or set goes through the helper picked by
     * its type rather than through a plain backing field.
     */
    var imeiNumber by stringProperty()
    var appVersion by stringProperty()
    var mobileNumber by stringProperty(defaultValue = "9876543210")
    var defaultUuid by stringProperty()
    var loginFailedCount by integerProperty()
    var lastLockedTime by longProperty()
    var isPhotoSync by booleanProperty()
    /**
     * The explicit empty default matches what clear() writes, so a cleared appId reads the same as
     * one never assigned.
     */
    var appId by stringProperty(defaultValue = "")
    var userLogin1 by booleanProperty()
    var latitude by doubleProperty()
    var longitude by doubleProperty()
    var gps by stringProperty()
    var gpsAccuracy by stringProperty()
    /**
     * Starts at 1 until assigned, and clear() sets it back to 1.
     */
    var form_number by integerProperty(defaultValue = 1)
    var form_start_date by stringProperty()
    var isRestoreFromServer by booleanProperty()
    var bcStatus by integerProperty()
    /**
     * Because the default -1 differs from the 0 that clear() writes, a reader can tell a
     * never-assigned value from a cleared one.
     */
    var isPhotoUploaded by integerProperty(defaultValue = -1)
    var userGpCloseMessage by stringProperty()
    var currentGPVersion by integerProperty()
    var isUserGpClose by booleanProperty()

    var form_uuid by stringProperty()
    /**
     * These two Int values are reset to 0 by clear(), and the string fields that follow hold the
     * bank, branch and IFSC details for the bc and the SHG groups.
     */
    var bc_bank_account_detail by integerProperty()
    var bc_shg_bank_account_detail by integerProperty()
    var bankList by stringProperty()
    var bc_passbook_photo_url by stringProperty()
    var bc_bank_account_no_of_the_bc by stringProperty()
    var bc_name_of_bank by stringProperty()
    var bc_branch by stringProperty()
    var bc_branch_code_or_ifsc by stringProperty()
    var migrate_rishta by integerProperty()
    var login_msg by stringProperty()
    var Shg_name by stringProperty()
    var shg_passbook_photo_url by stringProperty()
    var shg_bank_account_no_of_the_shg by stringProperty()
    var shg_name_of_bank by stringProperty()
    var shg_branch by stringProperty()
    var shg_branch_code_or_ifsc by stringProperty()
    var firebaseId by stringProperty(defaultValue = "fghgfghfgdgghghhggghghghghhgggggg")



    /**
     * clear() writes fixed values rather than restoring defaults. Afterwards mobileNumber reads
     * empty and isPhotoUploaded reads 0 rather than -1.
     * imeiNumber, appVersion, loginFailedCount, lastLockedTime, location, gps, firebaseId,
     * migrate_rishta and login_msg are left as they are.
     */
    fun clear() {
        // Each assignment runs through its delegate in turn, so if one setter throws, the fields
        // before it stay cleared and the later ones keep their old values.
        mobileNumber =""
        defaultUuid=""
        appId=""
        userLogin1=false
        form_number=1
        form_start_date=""
        bcStatus=0
        isPhotoUploaded=0
        isPhotoSync=false
        userGpCloseMessage=""
        form_uuid=""
        bc_bank_account_detail=0
        bc_shg_bank_account_detail=0
        bankList=""
        bc_passbook_photo_url=""
        bc_bank_account_no_of_the_bc=""
        bc_name_of_bank=""
        bc_branch=""
        bc_branch_code_or_ifsc=""

        Shg_name=""
        shg_passbook_photo_url=""
        shg_bank_account_no_of_the_shg=""
        shg_name_of_bank=""
        shg_branch=""
        shg_branch_code_or_ifsc=""
    }
}
