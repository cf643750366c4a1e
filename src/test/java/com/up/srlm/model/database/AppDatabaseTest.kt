/*
 * Runs the Room DAOs against the app's database from AppDatabase.getInstance: forms and their sync
 * flag, group members, the master location lists, login rows, notifications and COVID feedback. io
 * submits each block to a new single-thread executor and blocks on get(), so the queries leave the
 * main thread yet still run in order. Random UUIDs, or emptying the master table first, keep most
 * assertions free of other rows.
 */
package com.up.srlm.model.database

import org.robolectric.RuntimeEnvironment
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.CoronaFeedback
import com.up.srlm.model.database.entity.GroupDetailForm
import com.up.srlm.model.database.entity.Login
import com.up.srlm.model.database.entity.MasterDB
import com.up.srlm.model.database.entity.NotificationItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    // Room refuses queries on the main thread, as the app's callers know.
    private fun <T> io(block: (AppDatabase) -> T): T =
        Executors.newSingleThreadExecutor().submit<T> { block(AppDatabase.getInstance(RuntimeEnvironment.getApplication())) }.get()

    @Test
    fun formIsSavedOncePerUuidAndSynced() {
        val uuid = UUID.randomUUID().toString()
        val form = ApplicationForm().apply { form_uuid = uuid; first_name = "Sita"; cast = 2; sync = 0 }
        io { it.applicationFormDao.insertFormRecord(form) }
        // Inserting the same form_uuid again must replace the row: the read-back shows Gita, and
        // the pending list counts the uuid once.
        form.first_name = "Gita"
        io { it.applicationFormDao.insertFormRecord(form) }
        val saved = io { it.applicationFormDao.getSavedApplicationForm(uuid) }
        assertEquals("Gita", saved.first_name)
        assertEquals(2, saved.cast)
        // hamlet was never set, yet it reads back as an empty string.
        assertEquals("", saved.hamlet)
        assertEquals(1, io { it.applicationFormDao.getPendingApplicationForm() }.count { it.form_uuid == uuid })
        // updateSyncStatus returns the rows changed, 1 here; sync 1 takes the form off the pending
        // list.
        assertEquals(1, io { it.applicationFormDao.updateSyncStatus(uuid, 1) })
        assertTrue(io { it.applicationFormDao.getPendingApplicationForm() }.none { it.form_uuid == uuid })
        assertNull(io { it.applicationFormDao.getSavedApplicationForm("none") } as ApplicationForm?)
    }

    @Test
    fun groupMembersByFormUuid() {
        val uuid = UUID.randomUUID().toString()
        // getGroupDetail selects by form_uuid, so the member under x stays out, and the list must
        // come back as Asha, then Rani.
        val members = listOf("Asha", "Rani").map { GroupDetailForm(it).apply { form_uuid = uuid; family_uuid = UUID.randomUUID().toString() } }
        io { it.groupDetailDao.insertMultipleFamilyRecord(*members.toTypedArray()) }
        io { it.groupDetailDao.insertMultipleFamilyRecord(GroupDetailForm("Other").apply { form_uuid = "x" }) }
        assertEquals(listOf("Asha", "Rani"), io { it.groupDetailDao.getGroupDetail(uuid) }.map { it.member_name })
    }

    @Test
    fun masterListsCascade() {
        io {
            // Emptying the table first leaves just these six rows, one of them with empty names.
            it.masterDao.deleteMasterDb()
            it.masterDao.insertMultipleGp(
                MasterDB(4, 20, "Banda", 200, "Naraini", 2000, "Atarra", 4, "Khurhand"),
                MasterDB(1, 10, "Agra", 100, "Bah", 1000, "Pinahat", 1, "Kachhpura"),
                MasterDB(2, 10, "Agra", 100, "Bah", 1000, "Pinahat", 2, "Jarar"),
                MasterDB(3, 10, "Agra", 101, "Etmadpur", 1001, "Barhan", 3, "Nagla"),
                MasterDB(5, 3, "Aligarh", 300, "Khair", 3000, "Andla", 5, "Jattari"),
                MasterDB(6, 40, "", 400, "", 4000, "", 6, ""))
        }
        // sorted by name, without empty names; the panchayat list for every district but 3 too
        assertEquals(listOf("Agra", "Aligarh", "Banda"), io { it.masterDao.allDistrict }.map { it.district_name })
        // Unlike the district list, this one keeps the empty name, sorted first, gives Pinahat
        // once for two rows, and leaves out Andla, district 3's only panchayat.
        assertEquals(listOf("", "Atarra", "Barhan", "Pinahat"), io { it.masterDao.getAllGramPanchayat() }.map { it.gram_panchayat_name })
        // Rows 1 and 2 share block 100, so the blocks come back distinct; their order isn't
        // asserted, hence sorted().
        assertEquals(listOf(100, 101), io { it.masterDao.getAllBlock(10) }.map { it.block_code }.sorted())
        assertEquals(listOf("Pinahat"), io { it.masterDao.getAllGramPanchayat(10, 100) }.map { it.gram_panchayat_name })
        assertEquals(listOf("Jarar", "Kachhpura"), io { it.masterDao.getAllVillage(10, 100, 1000) }.map { it.displayName }.sorted())
    }

    @Test
    fun loginRowsOfOthersDeleted() {
        io { db -> listOf("Sita", "Gita", "Rita").forEach { db.loginDao.insertLoginRecord(Login(it, "1234")) } }
        // deleteLogin keeps the named user's row and removes the rest, returning their count:
        // three rows less Sita's gives 2.
        assertEquals(2, io { it.loginDao.deleteLogin("Sita") })
        assertEquals("Sita", io { it.loginDao.getLoginRecord("Sita", "1234") }!!.loginName)
        assertNull(io { it.loginDao.getLoginRecord("Gita", "1234") })
    }

    @Test
    fun notificationsNewestPendingAndAcknowledged() {
        val id = UUID.randomUUID().toString()
        // The new row has the larger time, 9_000_000_000_000 against 1_000, so lastNotification
        // returns second.
        io {
            it.notificationDao.insertMultipleNotification(
                NotificationItem("Old", "first", 1_000L, "o$id", "1"),
                NotificationItem("New", "second", 9_000_000_000_000L, id, "2", 1))
        }
        assertEquals("second", io { it.notificationDao.lastNotification }.message)
        assertTrue(io { it.notificationDao.pendingNotification }.any { it.messageId == id })
        // Acknowledging by messageId changes one row, setting sycn and the log id, and that takes
        // it off the pending list.
        assertEquals(1, io { it.notificationDao.updateSyncStatus(id, "log7") })
        val acknowledged = io { it.notificationDao.getAllNotification() }.single { it.messageId == id }
        assertTrue(acknowledged.sycn)
        assertEquals("log7", acknowledged.logId)
        assertTrue(io { it.notificationDao.pendingNotification }.none { it.messageId == id })
    }

    @Test
    fun coronaFeedbackStoredAndMarkedSynced() {
        // The new row id comes back as a Long; the update and the lookup take it as an Int.
        val rowId = io { it.coronaDao.insertCoronaFeedback(CoronaFeedback().apply { feverProblem = 1; feverPercentage = 3 }) }
        io { it.coronaDao.updateSyncStatus(rowId.toInt()) }
        val row = io { it.coronaDao.allCoronaFeedback }.single { it.id == rowId.toInt() }
        assertEquals(3, row.feverPercentage)
        assertEquals(1, row.sycn)
    }
}
