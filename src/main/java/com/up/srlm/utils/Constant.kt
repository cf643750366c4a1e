/*
 * Top-level constants shared across the app: exception-text fragments, string keys, integer item
 * and status codes, date patterns, a phone-number array and two Glide request options. Each const
 * val is inlined into its callers at compile time, so a changed value only reaches code that is
 * recompiled. The array and both RequestOptions are plain vals, built once when this file's class
 * loads and then shared by every user.
 */
package com.up.srlm.utils

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Follows the class-name, colon, message form that Throwable.toString gives, but holds only the
 * start of the message, so it fits as a substring rather than as an equal string.
 */
const val INTERNET_ERROR1 =
    "java.net.ConnectException: Failed to connect to"

const val INTERNET_ERROR2 =
    "java.net.UnknownHostException: Unable to resolve host"

const val INTERNET_ERROR_3 = "java.net.SocketException"

/**
 * Lowercase, unlike the class name SSLException, so it only matches text that is lowercased first
 * or compared ignoring case.
 */
const val INTERNET_ERROR_4 = "javax.net.ssl.sslexception"

const val REQUEST_APP_SETTINGS = 101

/**
 * The exact text and case of these values form the keys, so renaming a constant is harmless but
 * editing its value changes the key.
 */
const val FORM_UUID = "Uuid"
const val LOG_ID = "LogId"
const val MESSAGE = "Message"
const val REJECTION_RESION = "RejectionReson"
const val TITLE = "Title"
const val CORONA_FEEDBACK = "CoronaFeedback"
const val USER_MESSAGE = "UserMessage"
const val ACKNOWLEDGE = "Acknowledge"
const val FROM_NOTIFICATION = "fromNotification"

/**
 * Kept as strings so leading zeros survive and checks compare text, not numbers.
 */
const val ALREADY_VERIFIED = "000000"
const val GP_CLOSE = "000001"
const val NEW_SHG_CODE = "-2"

const val BASIC_PROFILE = 1
const val FAMILY_PROFILE = 2
const val PROFILE_PHOTO = 3

const val FIRST_NAME = 1
const val LAST_NAME = 2
const val MARITAL_STATUS = 1
const val GENDER = 4
const val AGE = 5

const val BANK_ASSOCIATE = "BankAssociate"
const val BANK_ASSOCIATE_LIST = "BankAssociateList"

const val BANK_DETAIL = "BankDetail"
const val BC_DETAIL = 1
const val BC_SHG_DETAIL = 2

const val AADHAR_FRONT_PHOTO = 12
const val AADHAR_BACK_PHOTO = 13
const val AADHAR_NUMBER = 14
const val GUARDIAN_NAME = 15

const val NO_OF_PEOPLE_USING_PHONE_VIEW = 3
const val NO_OF_FAMILY_PEOPLE_USING_PHONE_VIEW = 4

const val ENGLISH_TO_HINDI1 = 14
const val ENGLISH_TO_HINDI2 = 15
const val ENGLISH_TO_HINDI3 = 16
const val ENGLISH_TO_HINDI4 = 17
const val ENGLISH_TO_HINDI5 = 18

const val FAMILY_MEMBER_DETAIL1 = 2
const val FAMILY_MEMBER_DETAIL2 = 3
const val FAMILY_MEMBER_DETAIL3 = 4

const val SAME_TO_SAME_WORD1 = 11
const val SAME_TO_SAME_WORD2 = 12
const val SAME_TO_SAME_WORD3 = 13

const val ACTIVE_MEMBERS = 7

const val FUTURE_SCOPE = 6

const val ECONOMIC_STATUS = 4

const val PERCENTAGE_OPTION1 = 29
const val PERCENTAGE_OPTION2 = 30
const val PERCENTAGE_OPTION3 = 31
const val PERCENTAGE_OPTION4 = 32
const val PERCENTAGE_OPTION5 = 33

const val OPTION_DECISION1 = 34
const val OPTION_DECISION2 = 35
const val OPTION_DECISION3 = 36
const val OPTION_DECISION4 = 37
const val OPTION_DECISION5 = 38

const val DEMANDED_GROUP_MEMBER = 11
const val WHY_DEMANDED = 12

const val YOU_WERE_A_MEMBER_OF_A_SELF_HELP_GROUP = 22
const val CRITERIA1 = 3
const val CRITERIA2 = 4
const val CRITERIA3 = 5
const val CRITERIA4 = 6

const val CAPABLE_FAST_PACE = 13
const val CAPABLE_FAST_PACE_MEMBER_NAME = 14
const val CAPABLE_FAST_PACE_MEMBER_NUMBER = 15

const val AFRAID_UNKNOWN_RULES = 5

const val BC_STATUS_NEW = 1
const val BC_STATUS_COMPLETED = 2
const val BC_STATUS_COMPLETED_AND_PRE_SELECTED = 21

const val RECOGNIZE_ENGLISH_HINDI = 3
const val ALREADY_WORKED = 6
const val CAN_ADD_SUBSTRACT_MULTIPLY = 4

const val MOST_CONTRIBUTE = 1

const val VECHICLE_DRIVE = 21

/**
 * An Array, so its elements stay writable at run time; entries are ten-digit strings and match
 * only by string equality.
 */
val whiteListNumbers = arrayOf(
    "9000000001",
    "9000000002",
    "9000000003",
    "9000000004",
    "9000000005",
    "9000000006",
    "9000000007",
    "9000000001",
    "9000000008",
    "9000000009",
    "9000000010",
    "9000000011",
    "9000000012",
    "9000000013",
    "9000000005"
)

const val WHOSE_MOBILE_YOU_USING = 2
const val GROUP_LEADERSHIP = 3
const val GROUP_CULTURE = 2
const val GROUP_MEMBER_MOBILE_NUMBER = 2
const val GROUP_MEMBER_NAME = 1

const val MOBILE_USE_EXPERIENCE = 1

const val ROLE_IN_GROUP = 4

/**
 * Values repeat across names, for example both constants here are 7, so a bare number cannot tell
 * which constant it came from.
 */
const val LIVELIHOOD_OPPORTUNITY_FOR_ANOTHER_MEMBER = 7
const val OPPORTUNITIES_FOR_LIVELIHOOD = 7

const val CONCEPT_OF_SETTING_UP_NEW_HEIGHTS = 6
const val PLANNING_INTERVENTION = 9

const val READING_SKILLS = 16

const val CAN_READ_WRITE_HINDI = 1
const val CONFIRTABLE_IN_ENGLISH = 2

const val MEMBER_WHO_CONTACT_IIN_OTHER_GROUP = 10

const val WHICH_MEMBER_CAN_TALK_ADVANTAGES = 9

const val PROVISION_IN_THE_GROUP_AS_VOLUNTARY = 10

const val CAST = 6

const val BLOCK = 8
const val DISTRICT = 7

const val GRAM_PANCHAYAT = 9

const val OTHER_MEANING_MUDRA = 6
const val OTHER_MEANING_SARM = 7
const val OTHER_MEANING_VYYA = 8

const val OTHER_MEANING_NIVADAN = 9
const val OTHER_MEANING_RAND = 10

const val OTHER_OCCUPATION = 8

const val HAMLET = 11
const val VILLAGE = 10

const val ENTREPRENEURIAL = 3

const val IMMEDIATE_ASPIRATION = 10

const val NEED_HELP_TO_FILL_FORM = 5

const val NEGOTIATE_BEST = 8

const val OWN_MOBILE = 7
const val OWN_MOBILE_MEANS = 8

const val BELONGING = 8

const val AWARENESS = 9

const val WHICH_PROGRAM_YOUR_GROUP_FORMED = 19

const val YOUR_GROUP_NAME = 18

const val NEED_TRAINING = 10

const val IMAGE_SIZE = 512

const val WHO_MAINTAIN_ACCOUNT = 5

const val METHOD_USED_FOR_LEDGER_ACCOUNT = 9

const val WHAT_ELSE_WITH_MOBILE = 19

const val MOBILE_NUMBER = 17

const val WHATS_APP_NUMBER = 20

const val THOUGHT_OF_FORMING_GROUP = 20

const val TRY_TOWARDS_GROUP_FORMATION = 21

const val WHY_GROUP_OFFICER = 6

const val HIS_PERCEPTION = 16

const val IF_YOU_HAVE_GROUP_MEMBERS_WHAT_ARE_THEY = 23

const val WHAT_COULD_YOU_DO_IF_YOU_WERE_IN_A_GROUP = 24

const val DOUBLE_CLICK_TIME = 2000

/**
 * Turns off Glide's disk and memory caches, so each load with these options decodes the source
 * again instead of reusing an earlier result.
 */
val requestOptions = RequestOptions()
    .diskCacheStrategy(DiskCacheStrategy.NONE)
    .skipMemoryCache(true)

/**
 * Caches on disk and sizes the result to 120 by 150 pixels, so repeated thumbnail loads can come
 * from cache.
 */
val thumbnailRequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
    .override(120, 150)

const val PHONE_TYPE = 18

const val MESSAGE_ID = "Message_id"
const val WEB_URL = "user/veiwweb"

const val ALREADY_GROUP_MEMBER = 17


/**
 * HH is a 24-hour clock, while the next pattern uses hh with a, a 12-hour clock plus an AM or PM
 * marker.
 */
const val CALENDER_FORMAT = "yyyy-MM-dd HH:mm:ss"
const val APP_INSTALL_FORMAT = "dd-MM-yyyy hh:mm a"

const val DOB_DATE_FORMAT = "yyyy-MM-dd"

const val OTP = "Pin"

const val PHOTO_DIR = "/upsrlm"
