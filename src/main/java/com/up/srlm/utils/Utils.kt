/*
 * Turns epoch-millisecond timestamps into short relative-time phrases and supplies a fixed,
 * numbered list of bank names. getTimeAgo subtracts the given time from the current system clock
 * and walks an ordered chain of thresholds built from the private millisecond constants, so each
 * branch covers only the range that earlier branches leave over. getAllBanksList shares no state
 * with it. Every call allocates a fresh ArrayList and fills it with BankName entries whose
 * objectId runs from 1 to 229 in insertion order. Neither function keeps state between calls, so
 * they can be called in any order and any number of times.
 */
package com.up.srlm.utils

import com.up.srlm.model.database.entity.BankName

import java.util.ArrayList

/**
 * One second in milliseconds; the three constants below multiply up from it, so changing this
 * value scales every threshold and divisor used by getTimeAgo.
 */
private const val SECOND_MILLIS = 1000
//to convert time to ms requirement
private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
/**
 * 60 × 60,000 = 3,600,000 ms; getTimeAgo uses it both as the unit for its hour thresholds and as
 * the divisor that turns a difference into a whole number of hours.
 */
private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
/**
 * 24 × 3,600,000 = 86,400,000 ms, still well inside Int range; it serves only as the divisor for
 * the day count, since the day thresholds in getTimeAgo are written as multiples of HOUR_MILLIS
 * instead.
 */
private const val DAY_MILLIS = 24 * HOUR_MILLIS

/**
 * Takes a timestamp in milliseconds since the epoch, on the same scale as
 * System.currentTimeMillis(), and returns an English phrase for how long ago it was. The phrase
 * depends on the moment of the call, so the same input gives different text later and nothing is
 * cached; a caller showing it in a list must call again to refresh it.
 */
fun getTimeAgo(time: Long): String {
    // The clock is read once so that the guard below and the difference computed after it both use
    // the same instant.
    val now = System.currentTimeMillis()
    // future or non-positive timestamps give an empty text
    if (time > now || time <= 0) {
        // These inputs return an empty string, never null, so a caller can put the result straight
        // into a text field without a null check.
        return ""
    }

    // Never negative here because the guard rejected any time greater than now; a time equal to
    // now gives 0, which lands in the first branch.
    val diff = now - time
    // Branches are tested top to bottom and each checks only an upper bound, so their order
    // defines the ranges; moving a wider branch above a narrower one would swallow its cases. The
    // Int thresholds are widened to Long when compared with diff, and every product used stays
    // below Int overflow, the largest being 172,800,000.
    return when {
        // Anything under 60,000 ms, for example a difference of 45,000 ms, reads "just now".
        diff < MINUTE_MILLIS -> {
            "just now"
        }
        // Covers 60,000 to 119,999 ms, which is why the plural minutes branch below never produces
        // a count of 1.
        diff < 2 * MINUTE_MILLIS -> {
            "a minute ago"
        }
        // Covers 2 to 49 whole minutes, with the count floored by integer division: 2,940,000 /
        // 60,000 = 49 gives "49 minutes ago", and 170,000 ms gives 2, so "2 minutes ago".
        diff < 50 * MINUTE_MILLIS -> {
            "${diff / MINUTE_MILLIS} minutes ago"
        }
        // Every difference from 50 minutes up to just under 90 minutes, 3,000,000 to 5,399,999 ms,
        // reads "an hour ago".
        diff < 90 * MINUTE_MILLIS -> {
            "an hour ago"
        }
        // Hours are floored, so 3.5 hours, which is 12,600,000 ms / 3,600,000, gives 3 and reads
        // "3 hours ago"; the branch ends below 86,400,000 ms.
        diff < 24 * HOUR_MILLIS -> {
            "${diff / HOUR_MILLIS} hours ago"
        }
        // Elapsed time from 24 up to just under 48 hours reads "yesterday". This counts elapsed
        // hours, not calendar days, so a time from late last night seen early today still falls in
        // the hours branch. From 48 hours on, the else branch floors by DAY_MILLIS: 180,000,000 ms
        // (50 hours) / 86,400,000 = 2 gives "2 days ago". There is no larger unit, so very old
        // times give large day counts.
        diff < 48 * HOUR_MILLIS -> {
            "yesterday"
        }
        else -> {
            "${diff / DAY_MILLIS} days ago"
        }
    }
}

/**
 * Builds the bank list from scratch on every call, creating 229 BankName objects. A caller may
 * sort, filter or add to the returned list without affecting later calls, but repeated calls
 * repeat the allocation. Entries come back in the order they are added here, which is not fully
 * sorted by name.
 */
fun getAllBanksList() : ArrayList<BankName>{
    // Starts empty with the default capacity and grows as the adds below run; its type is
    // java.util.ArrayList as imported above, matching the declared return type.
    var listOfbanks:ArrayList<BankName> = ArrayList<BankName>()
    // Ids start at 1, not 0, so while the adds stay in this order an entry's position in the
    // returned list is its objectId minus 1.
    listOfbanks.add(BankName(objectId = 1, name = "Abhyudaya Cooperative Bank"))
    listOfbanks.add(BankName(objectId = 2, name = "Ahmedabad Mercantile Cooperative Bank"))
    listOfbanks.add(BankName(objectId = 3, name = "Ahmednagar Merchants Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 4, name = "Airtel Payments Bank Limited"))
    listOfbanks.add(BankName(objectId = 5, name = "Akola Janata Commercial Cooperative Bank"))
    listOfbanks.add(BankName(objectId = 6, name = "Allahabad Bank"))
    listOfbanks.add(BankName(objectId = 7, name = "Almora Urban Cooperative Bank Limited"))
    // Some names contain commas, parentheses or periods (also objectId 81, 83 and 161), so code
    // that joins these names with such characters, or splits on them, would cut names apart.
    listOfbanks.add(BankName(objectId = 8, name = "Ambarnath Jaihind Cooperative Bank Limited, Ambarnath"))
    listOfbanks.add(BankName(objectId = 9, name = "Andhra Bank"))
    listOfbanks.add(BankName(objectId = 10, name = "Andhra Pragathi Grameena Bank"))
    listOfbanks.add(BankName(objectId = 11, name = "Andhra Pradesh Grameena Vikas Bank"))
    listOfbanks.add(BankName(objectId = 12, name = "Apna Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 13, name = "Australia and New Zealand Banking Group Limited"))
    listOfbanks.add(BankName(objectId = 14, name = "AU Small Finance Bank Limited"))
    listOfbanks.add(BankName(objectId = 15, name = "Axis Bank"))
    listOfbanks.add(BankName(objectId = 16, name = "Bandhan Bank Limited"))
    listOfbanks.add(BankName(objectId = 17, name = "Bank of America"))
    listOfbanks.add(BankName(objectId = 18, name = "Bank of Bahrein and Kuwait"))
    listOfbanks.add(BankName(objectId = 19, name = "Bank of Baroda"))
    listOfbanks.add(BankName(objectId = 20, name = "Bank of Ceylon"))
    listOfbanks.add(BankName(objectId = 21, name = "Bank of India"))
    listOfbanks.add(BankName(objectId = 22, name = "Bank of Maharashtra"))
    listOfbanks.add(BankName(objectId = 23, name = "Barclays Bank"))
    listOfbanks.add(BankName(objectId = 24, name = "Bassein Catholic Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 25, name = "Bhagini Nivedita Sahakari Bank Limited, Pune"))
    listOfbanks.add(BankName(objectId = 26, name = "Bharat Cooperative Bank Mumbai Limited"))
    listOfbanks.add(BankName(objectId = 27, name = "BNP Paribas Bank"))
    listOfbanks.add(BankName(objectId = 28, name = "Canara Bank"))
    listOfbanks.add(BankName(objectId = 29, name = "Capital Small Finance Bank Limited"))
    listOfbanks.add(BankName(objectId = 30, name = "Central Bank of India"))
    listOfbanks.add(BankName(objectId = 31, name = "CITI Bank"))
    listOfbanks.add(BankName(objectId = 32, name = "Citizen Credit Cooperative Bank"))
    listOfbanks.add(BankName(objectId = 33, name = "City Union Bank Limited"))
    listOfbanks.add(BankName(objectId = 34, name = "Coastal Local Area Bank Ltd"))
    listOfbanks.add(BankName(objectId = 35, name = "Corporation Bank"))
    listOfbanks.add(BankName(objectId = 36, name = "Credit Agricole Corporate and Investment Bank"))
    listOfbanks.add(BankName(objectId = 37, name = "Credit Suisse AG"))
    listOfbanks.add(BankName(objectId = 38, name = "CSB Bank Limited"))
    listOfbanks.add(BankName(objectId = 39, name = "CTBC Bank Co Limited"))
    listOfbanks.add(BankName(objectId = 40, name = "DBS Bank India Limited"))
    listOfbanks.add(BankName(objectId = 41, name = "DCB Bank Limited"))
    listOfbanks.add(BankName(objectId = 42, name = "Deogiri Nagari Sahakari Bank Limited, Aurangabad"))
    listOfbanks.add(BankName(objectId = 43, name = "Dena Bank"))
    listOfbanks.add(BankName(objectId = 44, name = "Deposit Insurance and Credit Guarantee Corporation"))
    listOfbanks.add(BankName(objectId = 45, name = "Deustche Bank"))
    listOfbanks.add(BankName(objectId = 46, name = "Dhanalakshmi Bank"))
    listOfbanks.add(BankName(objectId = 47, name = "DMK Jaoli Bank"))
    listOfbanks.add(BankName(objectId = 48, name = "Doha Bank QSC"))
    listOfbanks.add(BankName(objectId = 49, name = "Dombivli Nagari Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 50, name = "Durgapur Steel Peoples Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 51, name = "Emirates NBD Bank P J S C"))
    // Each add sets objectId exactly one higher than the previous one, with no gaps or repeats
    // through 229; nothing here enforces that, so a repeated or skipped id typed into a new line
    // would pass unnoticed.
    listOfbanks.add(BankName(objectId = 52, name = "Esaf Small Finance Bank Limited"))
    listOfbanks.add(BankName(objectId = 53, name = "Equitas Small Finance Bank Limited"))
    listOfbanks.add(BankName(objectId = 54, name = "Export Import Bank of India"))
    listOfbanks.add(BankName(objectId = 55, name = "Federal Bank Limited"))
    listOfbanks.add(BankName(objectId = 56, name = "Fincare Small Finance Bank Limited"))
    listOfbanks.add(BankName(objectId = 57, name = "FINO Payments Bank"))
    listOfbanks.add(BankName(objectId = 58, name = "Firstrand Bank Limited"))
    listOfbanks.add(BankName(objectId = 59, name = "First Abu Dhabi Bank PJSC"))
    listOfbanks.add(BankName(objectId = 60, name = "G P Parsik Bank"))
    listOfbanks.add(BankName(objectId = 61, name = "GS Mahanagar Cooperative Bank Limited, Mumbai"))
    listOfbanks.add(BankName(objectId = 62, name = "HDFC Bank"))
    listOfbanks.add(BankName(objectId = 63, name = "Haryana State Cooperative Bank"))
    listOfbanks.add(BankName(objectId = 64, name = "Himachal Pradesh State Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 65, name = "HSBC Bank"))
    listOfbanks.add(BankName(objectId = 66, name = "ICICI Bank Limited"))
    listOfbanks.add(BankName(objectId = 67, name = "IDBI Bank"))
    listOfbanks.add(BankName(objectId = 68, name = "IDFC First Bank Limited"))
    listOfbanks.add(BankName(objectId = 69, name = "Idukki District Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 70, name = "Indian Bank"))
    listOfbanks.add(BankName(objectId = 71, name = "India Post Payment Bank"))
    listOfbanks.add(BankName(objectId = 72, name = "Indusind Bank"))
    listOfbanks.add(BankName(objectId = 73, name = "Indian Overseas Bank"))
    listOfbanks.add(BankName(objectId = 74, name = "Industrial and Commercial Bank of China Limited"))
    listOfbanks.add(BankName(objectId = 75, name = "Industrial Bank of Korea"))
    listOfbanks.add(BankName(objectId = 76, name = "Irinjalakuda Town Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 77, name = "Jalgaon Janata Sahkari Bank Limited"))
    listOfbanks.add(BankName(objectId = 78, name = "Jammu and Kashmir Bank Limited"))
    listOfbanks.add(BankName(objectId = 79, name = "Janakalyan Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 80, name = "Jana Small Finance Bank Limited"))
    // This entry and the next begin with the same words and differ only in their suffix, so
    // matching by name prefix would not select a single entry; look entries up by objectId or by
    // the full name.
    listOfbanks.add(BankName(objectId = 81, name = "Janaseva Sahakari Bank (Borivli) Limited"))
    listOfbanks.add(BankName(objectId = 82, name = "Janaseva Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 83, name = "Janata Sahakari Bank Limited (Pune)"))
    listOfbanks.add(BankName(objectId = 84, name = "Jio Payments Bank Limited"))
    listOfbanks.add(BankName(objectId = 85, name = "JP Morgan Chase Bank NA"))
    listOfbanks.add(BankName(objectId = 86, name = "Kallappanna Awade Ichalkaranji Janata Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 87, name = "Kalyan Janata Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 88, name = "Kalupur Commercial Cooperative Bank"))
    listOfbanks.add(BankName(objectId = 89, name = "Karnataka Bank Limited"))
    listOfbanks.add(BankName(objectId = 90, name = "Karnataka Gramin Bank"))
    listOfbanks.add(BankName(objectId = 91, name = "Karnataka Vikas Grameena Bank"))
    listOfbanks.add(BankName(objectId = 92, name = "Karur Vysya Bank"))
    listOfbanks.add(BankName(objectId = 93, name = "KEB Hana Bank"))
    listOfbanks.add(BankName(objectId = 94, name = "Kerala Gramin Bank"))
    listOfbanks.add(BankName(objectId = 95, name = "Kookmin Bank"))
    listOfbanks.add(BankName(objectId = 96, name = "Kotak Mahindra Bank Limited"))
    listOfbanks.add(BankName(objectId = 97, name = "Kozhikode District Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 98, name = "Krung Thai Bank PCL"))
    listOfbanks.add(BankName(objectId = 99, name = "Laxmi Vilas Bank"))
    listOfbanks.add(BankName(objectId = 100, name = "Maharashtra Gramin Bank"))
    listOfbanks.add(BankName(objectId = 101, name = "Maharashtra State Cooperative Bank"))
    // The list holds 229 entries in total, so any picker that shows it receives all of them at
    // once; nothing here pages or loads them lazily.
    listOfbanks.add(BankName(objectId = 102, name = "Mahesh Sahakari Bank Limited Pune"))
    listOfbanks.add(BankName(objectId = 103, name = "MashreqBank PSC"))
    listOfbanks.add(BankName(objectId = 104, name = "Mizuho Bank Limited"))
    listOfbanks.add(BankName(objectId = 105, name = "Model Co-operative Bank Ltd"))
    listOfbanks.add(BankName(objectId = 106, name = "MUFG Bank Limited"))
    listOfbanks.add(BankName(objectId = 107, name = "Nagar Urban Cooperative Bank"))
    listOfbanks.add(BankName(objectId = 108, name = "National Bank for Agriculture and Rural Development"))
    listOfbanks.add(BankName(objectId = 109, name = "Nagpur Nagarik Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 110, name = "Nav Jeevan Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 111, name = "New India Cooperative Ban Limited"))
    listOfbanks.add(BankName(objectId = 112, name = "NKGSB Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 113, name = "North East Small Finance Bank Limited"))
    listOfbanks.add(BankName(objectId = 114, name = "NSDL Payments Bank Limited"))
    listOfbanks.add(BankName(objectId = 115, name = "Nutan Nagarik Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 116, name = "Oriental Bank of Commerce"))
    listOfbanks.add(BankName(objectId = 117, name = "Paytm Payments Bank Limited"))
    listOfbanks.add(BankName(objectId = 118, name = "Prime Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 119, name = "PT Bank Maybank Indonesia TBK"))
    listOfbanks.add(BankName(objectId = 120, name = "Punjab and Maharashtra Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 121, name = "Punjab and Sind Bank"))
    listOfbanks.add(BankName(objectId = 122, name = "Punjab National Bank"))
    listOfbanks.add(BankName(objectId = 123, name = "Qatar National Bank SAQ"))
    listOfbanks.add(BankName(objectId = 124, name = "Rabobank International"))
    listOfbanks.add(BankName(objectId = 125, name = "Rajarambapu Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 126, name = "Rajarshi Shahu Sahakari Bank Limited, Pune"))
    listOfbanks.add(BankName(objectId = 127, name = "Rajasthan Marudhara Gramin Bank"))
    listOfbanks.add(BankName(objectId = 128, name = "Rajgurunagar Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 129, name = "Rajkot Nagarik Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 130, name = "RBL Bank Limited"))
    listOfbanks.add(BankName(objectId = 131, name = "Reserve Bank of India"))
    listOfbanks.add(BankName(objectId = 132, name = "Sahebrao Deshmukh Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 133, name = "Samarth Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 134, name = "Sant Sopankaka Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 135, name = "Saraspur Nagrik Cooperative Bank Limited, Saraspur"))
    listOfbanks.add(BankName(objectId = 136, name = "Saraswat Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 137, name = "Satara Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 138, name = "SBER Bank"))
    listOfbanks.add(BankName(objectId = 139, name = "SBM Bank India Limited"))
    listOfbanks.add(BankName(objectId = 140, name = "Shikshak Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 141, name = "Shinhan Bank"))
    listOfbanks.add(BankName(objectId = 142, name = "Shivalik Mercantile Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 143, name = "Shri Chhatrapati Rajashri Shahu Urban Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 144, name = "Shri Veershaiv Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 145, name = "Sir M Visvesvaraya Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 146, name = "Societe Generale"))
    listOfbanks.add(BankName(objectId = 147, name = "Solapur Janata Sahkari Bank Limited"))
    listOfbanks.add(BankName(objectId = 148, name = "South Indian Bank"))
    listOfbanks.add(BankName(objectId = 149, name = "Standard Chartered Bank"))
    listOfbanks.add(BankName(objectId = 150, name = "State Bank of India"))
    listOfbanks.add(BankName(objectId = 151, name = "Suco Souharda Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 152, name = "Sumitomo Mitsui Banking Corporation"))
    listOfbanks.add(BankName(objectId = 153, name = "Surat National Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 154, name = "Suryoday Small Finance Bank Limited"))
    listOfbanks.add(BankName(objectId = 155, name = "Sutex Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 156, name = "Syndicate Bank"))
    listOfbanks.add(BankName(objectId = 157, name = "Tamilnad Mercantile Bank Limited"))
    listOfbanks.add(BankName(objectId = 158, name = "Telangana State Coop Apex Bank"))
    listOfbanks.add(BankName(objectId = 159, name = "Textile Traders Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 160, name = "The Ajara Urban Cooperative Bank Limited, Ajara"))
    listOfbanks.add(BankName(objectId = 161, name = "The A.P. Mahesh Cooperative Urban Bank Limited"))
    listOfbanks.add(BankName(objectId = 162, name = "The Akola District Central Cooperative Bank"))
    listOfbanks.add(BankName(objectId = 163, name = "The Andhra Pradesh State Coop Bank Limited"))
    listOfbanks.add(BankName(objectId = 164, name = "The Bank of Nova Scotia"))
    listOfbanks.add(BankName(objectId = 165, name = "The Baramati Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 166, name = "The Cosmos Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 167, name = "The Delhi State Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 168, name = "The Gadchiroli District Central Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 169, name = "The Greater Bombay Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 170, name = "The Gujarat State Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 171, name = "The HASTI Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 172, name = "The Jalgaon Peoples Cooperative Bank"))
    listOfbanks.add(BankName(objectId = 173, name = "The Kangra Central Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 174, name = "The Kangra Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 175, name = "The Karad Urban Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 176, name = "The Karanataka State Cooperative Apex Bank Limited"))
    listOfbanks.add(BankName(objectId = 177, name = "The Kerala State Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 178, name = "The Kurmanchal Nagar Sahkari Bank Limited"))
    listOfbanks.add(BankName(objectId = 179, name = "The Malkapur Urban Cooperative Bank Limited, Malkapur"))
    listOfbanks.add(BankName(objectId = 180, name = "The Mehsana Urban Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 181, name = "The Mumbai District Central Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 182, name = "The Muslim Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 183, name = "The Municipal Cooperative Bank Limited, Mumbai"))
    listOfbanks.add(BankName(objectId = 184, name = "The Nainital Bank Limited"))
    listOfbanks.add(BankName(objectId = 185, name = "The Nasik Merchants Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 186, name = "The Navnirman Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 187, name = "The Nilambur Cooperative Urban Bank Limited, Nilambur"))
    listOfbanks.add(BankName(objectId = 188, name = "The Odisha State Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 189, name = "The Pandharpur Urban Cooperative Bank Limited, Pandharpur"))
    listOfbanks.add(BankName(objectId = 190, name = "The Pusad Urban Cooperative Bank Limited, Pusad"))
    listOfbanks.add(BankName(objectId = 191, name = "The Punjab State Cooperative Bank Ltd"))
    listOfbanks.add(BankName(objectId = 192, name = "The Rajasthan State Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 193, name = "The Seva Vikas Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 194, name = "The Shamrao Vithal Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 195, name = "The Sindhudurg District Central Coop Bank Limited"))
    listOfbanks.add(BankName(objectId = 196, name = "The Surat District Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 197, name = "The Surath Peoples Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 198, name = "The Tamilnadu State Apex Cooperative Bank"))
    listOfbanks.add(BankName(objectId = 199, name = "The Thane Bharat Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 200, name = "The Thane District Central Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 201, name = "The Udaipur Urban Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 202, name = "The Urban Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 203, name = "The Varachha Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 204, name = "The Vijay Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 205, name = "The Vishweshwar Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 206, name = "The West Bengal State Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 207, name = "The Zoroastrian Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 208, name = "Thrissur District Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 209, name = "TJSB Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 210, name = "Tumkur Grain Merchants Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 211, name = "UCO Bank"))
    listOfbanks.add(BankName(objectId = 212, name = "Ujjivan Small Finance Bank Limited"))
    listOfbanks.add(BankName(objectId = 213, name = "Union Bank of India"))
    listOfbanks.add(BankName(objectId = 214, name = "United Bank of India"))
    listOfbanks.add(BankName(objectId = 215, name = "United Overseas Bank"))
    listOfbanks.add(BankName(objectId = 216, name = "Utkarsh Small Finance Bank"))
    listOfbanks.add(BankName(objectId = 217, name = "Uttar Pradesh Cooperative Bank Limited"))
    listOfbanks.add(BankName(objectId = 218, name = "Vasai Janata Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 219, name = "Vasai Vikas Sahakari Bank Limited"))
    listOfbanks.add(BankName(objectId = 220, name = "Vijaya Bank"))
    listOfbanks.add(BankName(objectId = 221, name = "Woori Bank"))
    listOfbanks.add(BankName(objectId = 222, name = "Yes Bank Limited"))
    listOfbanks.add(BankName(objectId = 223, name = "Zila Sahkari Bank Limited Ghaziabad"))
    // From objectId 224 on, entries are appended after the Z entries instead of being placed by
    // name, so code that needs alphabetical order must sort the returned list itself.
    listOfbanks.add(BankName(objectId = 224, name = "Aryavart Bank"))
    listOfbanks.add(BankName(objectId = 225, name = "Prathama UP Gramin Bank"))
    listOfbanks.add(BankName(objectId = 226, name = "Baroda UP Bank"))
    listOfbanks.add(BankName(objectId = 227, name = "Purvanchal Bank"))
    listOfbanks.add(BankName(objectId = 228, name = "Kashi Gomti Gramin Bank"))
    // The last id is 229, and this name shares its opening words with objectId 223; a new entry
    // should take id 230 to keep ids unique and contiguous.
    listOfbanks.add(BankName(objectId = 229, name="Zila Sahkari Bank Ltd Budaun"))
    // Returns the list built during this call; no other reference to it is kept, so the caller
    // owns it outright.
    return listOfbanks
}
