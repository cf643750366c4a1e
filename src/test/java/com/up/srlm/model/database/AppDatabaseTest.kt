package com.up.srlm.model.database

import org.robolectric.RuntimeEnvironment
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.CoronaFeedback
import com.up.srlm.model.database.entity.GroupDetailForm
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
        io { it.getApplicationFormDao().insertFormRecord(form) }
        form.first_name = "Gita"
        io { it.getApplicationFormDao().insertFormRecord(form) }
        val saved = io { it.getApplicationFormDao().getSavedApplicationForm(uuid) }
        assertEquals("Gita", saved.first_name)
        assertEquals(2, saved.cast)
        assertEquals("", saved.hamlet)
        assertEquals(1, io { it.getApplicationFormDao().getPendingApplicationForm() }.count { it.form_uuid == uuid })
        assertEquals(1, io { it.getApplicationFormDao().updateSyncStatus(uuid, 1) })
        assertTrue(io { it.getApplicationFormDao().getPendingApplicationForm() }.none { it.form_uuid == uuid })
        assertNull(io { it.getApplicationFormDao().getSavedApplicationForm("none") } as ApplicationForm?)
    }

    @Test
    fun groupMembersByFormUuid() {
        val uuid = UUID.randomUUID().toString()
        val members = listOf("Asha", "Rani").map { GroupDetailForm(it).apply { form_uuid = uuid; family_uuid = UUID.randomUUID().toString() } }
        io { it.getGroupDetailDao().insertMultipleFamilyRecord(*members.toTypedArray()) }
        io { it.getGroupDetailDao().insertMultipleFamilyRecord(GroupDetailForm("Other").apply { form_uuid = "x" }) }
        assertEquals(listOf("Asha", "Rani"), io { it.getGroupDetailDao().getApplicationForm(uuid) }.map { it.member_name })
    }

    @Test
    fun masterListsCascade() {
        io {
            it.getMasterDao().deleteMasterDb()
            it.getMasterDao().insertMultipleGp(
                MasterDB(1, 10, "Agra", 100, "Bah", 1000, "Pinahat", 1, "Kachhpura"),
                MasterDB(2, 10, "Agra", 100, "Bah", 1000, "Pinahat", 2, "Jarar"),
                MasterDB(3, 10, "Agra", 101, "Etmadpur", 1001, "Barhan", 3, "Nagla"),
                MasterDB(4, 20, "Banda", 200, "Naraini", 2000, "Atarra", 4, "Khurhand"))
        }
        assertEquals(listOf("Agra", "Banda"), io { it.getMasterDao().getAllDistrict() }.map { it.district_name }.sorted())
        assertEquals(listOf(100, 101), io { it.getMasterDao().getAllBlock(10) }.map { it.block_code }.sorted())
        assertEquals(listOf("Pinahat"), io { it.getMasterDao().getAllGramPanchayat(10, 100) }.map { it.gram_panchayat_name })
        assertEquals(listOf("Jarar", "Kachhpura"), io { it.getMasterDao().getAllVillage(10, 100, 1000) }.map { it.displayName }.sorted())
    }

    @Test
    fun notificationsNewestPendingAndAcknowledged() {
        val id = UUID.randomUUID().toString()
        io {
            it.getNotificationDao().insertMultipleNotification(
                NotificationItem("Old", "first", 1_000L, "o$id", "1"),
                NotificationItem("New", "second", 9_000_000_000_000L, id, "2", 1))
        }
        assertEquals("second", io { it.getNotificationDao().getLastNotification() }.message)
        assertTrue(io { it.getNotificationDao().getPendingNotification() }.any { it.messageId == id })
        assertEquals(1, io { it.getNotificationDao().updateSyncStatus(id, "log7") })
        val acknowledged = io { it.getNotificationDao().getAllNotification() }.single { it.messageId == id }
        assertTrue(acknowledged.sycn)
        assertEquals("log7", acknowledged.logId)
        assertTrue(io { it.getNotificationDao().getPendingNotification() }.none { it.messageId == id })
    }

    @Test
    fun coronaFeedbackStoredAndMarkedSynced() {
        val rowId = io { it.getCoronaDao().insertCoronaFeedback(CoronaFeedback().apply { feverProblem = 1; feverPercentage = 3 }) }
        io { it.getCoronaDao().updateSyncStatus(rowId.toInt()) }
        val row = io { it.getCoronaDao().getAllCoronaFeedback() }.single { it.id == rowId.toInt() }
        assertEquals(3, row.feverPercentage)
        assertEquals(1, row.sycn)
    }
}
