package com.up.srlm.utils

import com.up.srlm.model.database.entity.BankName

import java.util.ArrayList

/**
 * All durations here are whole milliseconds, so they compare directly with values from
 * System.currentTimeMillis().
 */
private const val SECOND_MILLIS = 1000
//to convert time to ms requirement
private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
/**
 * HOUR_MILLIS works out to 3,600,000 and MINUTE_MILLIS to 60,000.
 */
private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
/**
 * These are Int values. The largest product used below, 48 * HOUR_MILLIS, is 172,800,000, well
 * below Int.MAX_VALUE, so none of them overflow. Each is widened to Long when compared with diff
 * or used to divide it.
 */
private const val DAY_MILLIS = 24 * HOUR_MILLIS

/**
 * Turns an epoch-millisecond timestamp into a short English age measured against the device clock.
 * Counts are floored, never rounded: 119 seconds reads "a minute ago" and 2 hours 59 minutes reads
 * "2 hours ago".
 */
fun getTimeAgo(time: Long): String {
    // The clock is read once, so the guard and every branch below measure against the same
    // instant.
    val now = System.currentTimeMillis()
    // future or non-positive timestamps give an empty text
    if (time > now || time <= 0) {
        // Both rejected cases give the same empty text, so a caller cannot tell a future timestamp
        // from a zero or negative one.
        return ""
    }

    // Because time <= now passed the guard, diff is never negative. A time equal to now gives 0
    // and lands in "just now".
    val diff = now - time
    // Branches are tested top to bottom and the first match wins. The thresholds must therefore
    // stay in ascending order; moving a wider bound above a narrower one would swallow the
    // narrower range.
    return when {
        // Covers 0 to 59,999 ms.
        diff < MINUTE_MILLIS -> {
            "just now"
        }
        // Covers 60,000 to 119,999 ms. The counted form only starts at 2 minutes, so "1 minutes
        // ago" never appears.
        diff < 2 * MINUTE_MILLIS -> {
            "a minute ago"
        }
        // Integer division floors the count. For example, 2,700,000 ms (45 minutes) gives "45
        // minutes ago", and the largest count shown is 49. Exactly 50 minutes falls through to "an
        // hour ago".
        diff < 50 * MINUTE_MILLIS -> {
            "${diff / MINUTE_MILLIS} minutes ago"
        }
        // From 50 up to just under 90 minutes, the text stops counting minutes and reports a
        // single hour.
        diff < 90 * MINUTE_MILLIS -> {
            "an hour ago"
        }
        // This bound equals DAY_MILLIS. The count floors, so 90 minutes prints "1 hours ago" and
        // 23 hours 59 minutes prints "23 hours ago".
        diff < 24 * HOUR_MILLIS -> {
            "${diff / HOUR_MILLIS} hours ago"
        }
        // Anything from 24 up to just under 48 hours reads "yesterday", whatever the calendar
        // dates are. Past that, the day count floors, so 49 hours gives "2 days ago" and 71 hours
        // still gives "2 days ago".
        diff < 48 * HOUR_MILLIS -> {
            "yesterday"
        }
        else -> {
            "${diff / DAY_MILLIS} days ago"
        }
    }
}

/**
 * Returns the fixed bank catalogue. objectId runs from 1 to 229 with no gaps or repeats, so the
 * entry at index i has objectId i + 1. Appending with the next id keeps that true, while
 * renumbering changes which name an id stands for.
 */
fun getAllBanksList() : ArrayList<BankName>{
    // A new list is built on every call, so a caller may sort or edit its copy without affecting
    // what later calls return. The cost is 229 fresh BankName objects each time.
    var listOfbanks:ArrayList<BankName> = ArrayList<BankName>()
    // Ids start at 1, not 0.
    listOfbanks.add(BankName(id = 1, bankName = "Abhyudaya Cooperative Bank"))
    listOfbanks.add(BankName(id = 2, bankName = "Ahmedabad Mercantile Cooperative Bank"))
    listOfbanks.add(BankName(id = 3, bankName = "Ahmednagar Merchants Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 4, bankName = "Airtel Payments Bank Limited"))
    listOfbanks.add(BankName(id = 5, bankName = "Akola Janata Commercial Cooperative Bank"))
    listOfbanks.add(BankName(id = 6, bankName = "Allahabad Bank"))
    listOfbanks.add(BankName(id = 7, bankName = "Almora Urban Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 8, bankName = "Ambarnath Jaihind Cooperative Bank Limited, Ambarnath"))
    listOfbanks.add(BankName(id = 9, bankName = "Andhra Bank"))
    listOfbanks.add(BankName(id = 10, bankName = "Andhra Pragathi Grameena Bank"))
    listOfbanks.add(BankName(id = 11, bankName = "Andhra Pradesh Grameena Vikas Bank"))
    listOfbanks.add(BankName(id = 12, bankName = "Apna Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 13, bankName = "Australia and New Zealand Banking Group Limited"))
    listOfbanks.add(BankName(id = 14, bankName = "AU Small Finance Bank Limited"))
    listOfbanks.add(BankName(id = 15, bankName = "Axis Bank"))
    listOfbanks.add(BankName(id = 16, bankName = "Bandhan Bank Limited"))
    listOfbanks.add(BankName(id = 17, bankName = "Bank of America"))
    listOfbanks.add(BankName(id = 18, bankName = "Bank of Bahrein and Kuwait"))
    listOfbanks.add(BankName(id = 19, bankName = "Bank of Baroda"))
    listOfbanks.add(BankName(id = 20, bankName = "Bank of Ceylon"))
    listOfbanks.add(BankName(id = 21, bankName = "Bank of India"))
    listOfbanks.add(BankName(id = 22, bankName = "Bank of Maharashtra"))
    listOfbanks.add(BankName(id = 23, bankName = "Barclays Bank"))
    listOfbanks.add(BankName(id = 24, bankName = "Bassein Catholic Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 25, bankName = "Bhagini Nivedita Sahakari Bank Limited, Pune"))
    listOfbanks.add(BankName(id = 26, bankName = "Bharat Cooperative Bank Mumbai Limited"))
    listOfbanks.add(BankName(id = 27, bankName = "BNP Paribas Bank"))
    listOfbanks.add(BankName(id = 28, bankName = "Canara Bank"))
    listOfbanks.add(BankName(id = 29, bankName = "Capital Small Finance Bank Limited"))
    listOfbanks.add(BankName(id = 30, bankName = "Central Bank of India"))
    listOfbanks.add(BankName(id = 31, bankName = "CITI Bank"))
    listOfbanks.add(BankName(id = 32, bankName = "Citizen Credit Cooperative Bank"))
    listOfbanks.add(BankName(id = 33, bankName = "City Union Bank Limited"))
    listOfbanks.add(BankName(id = 34, bankName = "Coastal Local Area Bank Ltd"))
    listOfbanks.add(BankName(id = 35, bankName = "Corporation Bank"))
    listOfbanks.add(BankName(id = 36, bankName = "Credit Agricole Corporate and Investment Bank"))
    listOfbanks.add(BankName(id = 37, bankName = "Credit Suisse AG"))
    listOfbanks.add(BankName(id = 38, bankName = "CSB Bank Limited"))
    listOfbanks.add(BankName(id = 39, bankName = "CTBC Bank Co Limited"))
    listOfbanks.add(BankName(id = 40, bankName = "DBS Bank India Limited"))
    listOfbanks.add(BankName(id = 41, bankName = "DCB Bank Limited"))
    listOfbanks.add(BankName(id = 42, bankName = "Deogiri Nagari Sahakari Bank Limited, Aurangabad"))
    listOfbanks.add(BankName(id = 43, bankName = "Dena Bank"))
    listOfbanks.add(BankName(id = 44, bankName = "Deposit Insurance and Credit Guarantee Corporation"))
    listOfbanks.add(BankName(id = 45, bankName = "Deustche Bank"))
    listOfbanks.add(BankName(id = 46, bankName = "Dhanalakshmi Bank"))
    listOfbanks.add(BankName(id = 47, bankName = "DMK Jaoli Bank"))
    listOfbanks.add(BankName(id = 48, bankName = "Doha Bank QSC"))
    listOfbanks.add(BankName(id = 49, bankName = "Dombivli Nagari Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 50, bankName = "Durgapur Steel Peoples Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 51, bankName = "Emirates NBD Bank P J S C"))
    listOfbanks.add(BankName(id = 52, bankName = "Esaf Small Finance Bank Limited"))
    listOfbanks.add(BankName(id = 53, bankName = "Equitas Small Finance Bank Limited"))
    listOfbanks.add(BankName(id = 54, bankName = "Export Import Bank of India"))
    listOfbanks.add(BankName(id = 55, bankName = "Federal Bank Limited"))
    listOfbanks.add(BankName(id = 56, bankName = "Fincare Small Finance Bank Limited"))
    listOfbanks.add(BankName(id = 57, bankName = "FINO Payments Bank"))
    listOfbanks.add(BankName(id = 58, bankName = "Firstrand Bank Limited"))
    listOfbanks.add(BankName(id = 59, bankName = "First Abu Dhabi Bank PJSC"))
    listOfbanks.add(BankName(id = 60, bankName = "G P Parsik Bank"))
    listOfbanks.add(BankName(id = 61, bankName = "GS Mahanagar Cooperative Bank Limited, Mumbai"))
    listOfbanks.add(BankName(id = 62, bankName = "HDFC Bank"))
    listOfbanks.add(BankName(id = 63, bankName = "Haryana State Cooperative Bank"))
    listOfbanks.add(BankName(id = 64, bankName = "Himachal Pradesh State Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 65, bankName = "HSBC Bank"))
    listOfbanks.add(BankName(id = 66, bankName = "ICICI Bank Limited"))
    listOfbanks.add(BankName(id = 67, bankName = "IDBI Bank"))
    listOfbanks.add(BankName(id = 68, bankName = "IDFC First Bank Limited"))
    listOfbanks.add(BankName(id = 69, bankName = "Idukki District Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 70, bankName = "Indian Bank"))
    listOfbanks.add(BankName(id = 71, bankName = "India Post Payment Bank"))
    listOfbanks.add(BankName(id = 72, bankName = "Indusind Bank"))
    listOfbanks.add(BankName(id = 73, bankName = "Indian Overseas Bank"))
    listOfbanks.add(BankName(id = 74, bankName = "Industrial and Commercial Bank of China Limited"))
    listOfbanks.add(BankName(id = 75, bankName = "Industrial Bank of Korea"))
    listOfbanks.add(BankName(id = 76, bankName = "Irinjalakuda Town Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 77, bankName = "Jalgaon Janata Sahkari Bank Limited"))
    listOfbanks.add(BankName(id = 78, bankName = "Jammu and Kashmir Bank Limited"))
    listOfbanks.add(BankName(id = 79, bankName = "Janakalyan Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 80, bankName = "Jana Small Finance Bank Limited"))
    listOfbanks.add(BankName(id = 81, bankName = "Janaseva Sahakari Bank (Borivli) Limited"))
    listOfbanks.add(BankName(id = 82, bankName = "Janaseva Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 83, bankName = "Janata Sahakari Bank Limited (Pune)"))
    listOfbanks.add(BankName(id = 84, bankName = "Jio Payments Bank Limited"))
    listOfbanks.add(BankName(id = 85, bankName = "JP Morgan Chase Bank NA"))
    listOfbanks.add(BankName(id = 86, bankName = "Kallappanna Awade Ichalkaranji Janata Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 87, bankName = "Kalyan Janata Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 88, bankName = "Kalupur Commercial Cooperative Bank"))
    listOfbanks.add(BankName(id = 89, bankName = "Karnataka Bank Limited"))
    listOfbanks.add(BankName(id = 90, bankName = "Karnataka Gramin Bank"))
    listOfbanks.add(BankName(id = 91, bankName = "Karnataka Vikas Grameena Bank"))
    listOfbanks.add(BankName(id = 92, bankName = "Karur Vysya Bank"))
    listOfbanks.add(BankName(id = 93, bankName = "KEB Hana Bank"))
    listOfbanks.add(BankName(id = 94, bankName = "Kerala Gramin Bank"))
    listOfbanks.add(BankName(id = 95, bankName = "Kookmin Bank"))
    listOfbanks.add(BankName(id = 96, bankName = "Kotak Mahindra Bank Limited"))
    listOfbanks.add(BankName(id = 97, bankName = "Kozhikode District Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 98, bankName = "Krung Thai Bank PCL"))
    listOfbanks.add(BankName(id = 99, bankName = "Laxmi Vilas Bank"))
    listOfbanks.add(BankName(id = 100, bankName = "Maharashtra Gramin Bank"))
    listOfbanks.add(BankName(id = 101, bankName = "Maharashtra State Cooperative Bank"))
    listOfbanks.add(BankName(id = 102, bankName = "Mahesh Sahakari Bank Limited Pune"))
    listOfbanks.add(BankName(id = 103, bankName = "MashreqBank PSC"))
    listOfbanks.add(BankName(id = 104, bankName = "Mizuho Bank Limited"))
    listOfbanks.add(BankName(id = 105, bankName = "Model Co-operative Bank Ltd"))
    listOfbanks.add(BankName(id = 106, bankName = "MUFG Bank Limited"))
    listOfbanks.add(BankName(id = 107, bankName = "Nagar Urban Cooperative Bank"))
    listOfbanks.add(BankName(id = 108, bankName = "National Bank for Agriculture and Rural Development"))
    listOfbanks.add(BankName(id = 109, bankName = "Nagpur Nagarik Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 110, bankName = "Nav Jeevan Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 111, bankName = "New India Cooperative Ban Limited"))
    listOfbanks.add(BankName(id = 112, bankName = "NKGSB Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 113, bankName = "North East Small Finance Bank Limited"))
    listOfbanks.add(BankName(id = 114, bankName = "NSDL Payments Bank Limited"))
    listOfbanks.add(BankName(id = 115, bankName = "Nutan Nagarik Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 116, bankName = "Oriental Bank of Commerce"))
    listOfbanks.add(BankName(id = 117, bankName = "Paytm Payments Bank Limited"))
    listOfbanks.add(BankName(id = 118, bankName = "Prime Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 119, bankName = "PT Bank Maybank Indonesia TBK"))
    listOfbanks.add(BankName(id = 120, bankName = "Punjab and Maharashtra Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 121, bankName = "Punjab and Sind Bank"))
    listOfbanks.add(BankName(id = 122, bankName = "Punjab National Bank"))
    listOfbanks.add(BankName(id = 123, bankName = "Qatar National Bank SAQ"))
    listOfbanks.add(BankName(id = 124, bankName = "Rabobank International"))
    listOfbanks.add(BankName(id = 125, bankName = "Rajarambapu Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 126, bankName = "Rajarshi Shahu Sahakari Bank Limited, Pune"))
    listOfbanks.add(BankName(id = 127, bankName = "Rajasthan Marudhara Gramin Bank"))
    listOfbanks.add(BankName(id = 128, bankName = "Rajgurunagar Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 129, bankName = "Rajkot Nagarik Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 130, bankName = "RBL Bank Limited"))
    listOfbanks.add(BankName(id = 131, bankName = "Reserve Bank of India"))
    listOfbanks.add(BankName(id = 132, bankName = "Sahebrao Deshmukh Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 133, bankName = "Samarth Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 134, bankName = "Sant Sopankaka Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 135, bankName = "Saraspur Nagrik Cooperative Bank Limited, Saraspur"))
    listOfbanks.add(BankName(id = 136, bankName = "Saraswat Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 137, bankName = "Satara Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 138, bankName = "SBER Bank"))
    listOfbanks.add(BankName(id = 139, bankName = "SBM Bank India Limited"))
    listOfbanks.add(BankName(id = 140, bankName = "Shikshak Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 141, bankName = "Shinhan Bank"))
    listOfbanks.add(BankName(id = 142, bankName = "Shivalik Mercantile Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 143, bankName = "Shri Chhatrapati Rajashri Shahu Urban Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 144, bankName = "Shri Veershaiv Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 145, bankName = "Sir M Visvesvaraya Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 146, bankName = "Societe Generale"))
    listOfbanks.add(BankName(id = 147, bankName = "Solapur Janata Sahkari Bank Limited"))
    listOfbanks.add(BankName(id = 148, bankName = "South Indian Bank"))
    listOfbanks.add(BankName(id = 149, bankName = "Standard Chartered Bank"))
    listOfbanks.add(BankName(id = 150, bankName = "State Bank of India"))
    listOfbanks.add(BankName(id = 151, bankName = "Suco Souharda Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 152, bankName = "Sumitomo Mitsui Banking Corporation"))
    listOfbanks.add(BankName(id = 153, bankName = "Surat National Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 154, bankName = "Suryoday Small Finance Bank Limited"))
    listOfbanks.add(BankName(id = 155, bankName = "Sutex Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 156, bankName = "Syndicate Bank"))
    listOfbanks.add(BankName(id = 157, bankName = "Tamilnad Mercantile Bank Limited"))
    listOfbanks.add(BankName(id = 158, bankName = "Telangana State Coop Apex Bank"))
    listOfbanks.add(BankName(id = 159, bankName = "Textile Traders Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 160, bankName = "The Ajara Urban Cooperative Bank Limited, Ajara"))
    listOfbanks.add(BankName(id = 161, bankName = "The A.P. Mahesh Cooperative Urban Bank Limited"))
    listOfbanks.add(BankName(id = 162, bankName = "The Akola District Central Cooperative Bank"))
    listOfbanks.add(BankName(id = 163, bankName = "The Andhra Pradesh State Coop Bank Limited"))
    listOfbanks.add(BankName(id = 164, bankName = "The Bank of Nova Scotia"))
    listOfbanks.add(BankName(id = 165, bankName = "The Baramati Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 166, bankName = "The Cosmos Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 167, bankName = "The Delhi State Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 168, bankName = "The Gadchiroli District Central Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 169, bankName = "The Greater Bombay Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 170, bankName = "The Gujarat State Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 171, bankName = "The HASTI Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 172, bankName = "The Jalgaon Peoples Cooperative Bank"))
    listOfbanks.add(BankName(id = 173, bankName = "The Kangra Central Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 174, bankName = "The Kangra Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 175, bankName = "The Karad Urban Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 176, bankName = "The Karanataka State Cooperative Apex Bank Limited"))
    listOfbanks.add(BankName(id = 177, bankName = "The Kerala State Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 178, bankName = "The Kurmanchal Nagar Sahkari Bank Limited"))
    listOfbanks.add(BankName(id = 179, bankName = "The Malkapur Urban Cooperative Bank Limited, Malkapur"))
    listOfbanks.add(BankName(id = 180, bankName = "The Mehsana Urban Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 181, bankName = "The Mumbai District Central Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 182, bankName = "The Muslim Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 183, bankName = "The Municipal Cooperative Bank Limited, Mumbai"))
    listOfbanks.add(BankName(id = 184, bankName = "The Nainital Bank Limited"))
    listOfbanks.add(BankName(id = 185, bankName = "The Nasik Merchants Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 186, bankName = "The Navnirman Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 187, bankName = "The Nilambur Cooperative Urban Bank Limited, Nilambur"))
    listOfbanks.add(BankName(id = 188, bankName = "The Odisha State Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 189, bankName = "The Pandharpur Urban Cooperative Bank Limited, Pandharpur"))
    listOfbanks.add(BankName(id = 190, bankName = "The Pusad Urban Cooperative Bank Limited, Pusad"))
    listOfbanks.add(BankName(id = 191, bankName = "The Punjab State Cooperative Bank Ltd"))
    listOfbanks.add(BankName(id = 192, bankName = "The Rajasthan State Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 193, bankName = "The Seva Vikas Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 194, bankName = "The Shamrao Vithal Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 195, bankName = "The Sindhudurg District Central Coop Bank Limited"))
    listOfbanks.add(BankName(id = 196, bankName = "The Surat District Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 197, bankName = "The Surath Peoples Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 198, bankName = "The Tamilnadu State Apex Cooperative Bank"))
    listOfbanks.add(BankName(id = 199, bankName = "The Thane Bharat Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 200, bankName = "The Thane District Central Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 201, bankName = "The Udaipur Urban Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 202, bankName = "The Urban Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 203, bankName = "The Varachha Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 204, bankName = "The Vijay Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 205, bankName = "The Vishweshwar Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 206, bankName = "The West Bengal State Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 207, bankName = "The Zoroastrian Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 208, bankName = "Thrissur District Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 209, bankName = "TJSB Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 210, bankName = "Tumkur Grain Merchants Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 211, bankName = "UCO Bank"))
    listOfbanks.add(BankName(id = 212, bankName = "Ujjivan Small Finance Bank Limited"))
    listOfbanks.add(BankName(id = 213, bankName = "Union Bank of India"))
    listOfbanks.add(BankName(id = 214, bankName = "United Bank of India"))
    listOfbanks.add(BankName(id = 215, bankName = "United Overseas Bank"))
    listOfbanks.add(BankName(id = 216, bankName = "Utkarsh Small Finance Bank"))
    listOfbanks.add(BankName(id = 217, bankName = "Uttar Pradesh Cooperative Bank Limited"))
    listOfbanks.add(BankName(id = 218, bankName = "Vasai Janata Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 219, bankName = "Vasai Vikas Sahakari Bank Limited"))
    listOfbanks.add(BankName(id = 220, bankName = "Vijaya Bank"))
    listOfbanks.add(BankName(id = 221, bankName = "Woori Bank"))
    listOfbanks.add(BankName(id = 222, bankName = "Yes Bank Limited"))
    listOfbanks.add(BankName(id = 223, bankName = "Zila Sahkari Bank Limited Ghaziabad"))
    // Entries from here on are appended after the alphabetical run, so the list as a whole is not
    // sorted by name. A caller that needs name order has to sort it.
    listOfbanks.add(BankName(id = 224, bankName = "Aryavart Bank"))
    listOfbanks.add(BankName(id = 225, bankName = "Prathama UP Gramin Bank"))
    listOfbanks.add(BankName(id = 226, bankName = "Baroda UP Bank"))
    listOfbanks.add(BankName(id = 227, bankName = "Purvanchal Bank"))
    listOfbanks.add(BankName(id = 228, bankName = "Kashi Gomti Gramin Bank"))
    // This is the last entry; the next addition would take objectId 230.
    listOfbanks.add(BankName(id = 229, bankName="Zila Sahkari Bank Ltd Budaun"))
    return listOfbanks
}
