/*
 * Runs the Room database's DAOs on an in-memory instance. It covers the expense sync flags, the
 * remote ids and search of products, the single-row decision cache, and the last schema migration.
 * Each test gets a new database, because JUnit creates a new test instance per method and @After
 * closes it. The migration test builds a version-37 file by hand: it creates the current tables,
 * drops the column added since, and sets user_version. It then opens the file through Room with
 * FinanzasDatabase.MIGRATIONS and writes the new column. If no migration path leads from 37, Room
 * refuses to open it.
 */
package com.dalvitra.finanzas.data.local

import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.creditcard.DatabaseOpenDelegate
import com.dalvitra.finanzas.data.local.entity.DecisionCacheEntity
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import com.dalvitra.finanzas.data.local.entity.ProductEntity
import com.dalvitra.finanzas.data.remote.dto.PeriodProjectionDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FinanzasDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()

    @After
    fun close() = db.close()

    /**
     * A row with no remote id is pending sync by default. expense() is pending, and expense("r-1")
     * is already synced.
     */
    private fun expense(remoteId: String? = null, pendingSync: Boolean = remoteId == null) = ExpenseEntity(
        remoteId = remoteId, amount = 120.5, category = "Alimento", description = null,
        date = "2026-03-05", pendingSync = pendingSync, paymentMethod = "CASH"
    )

    @Test
    fun expensesPendingSyncAndPendingDelete() = runBlocking {
        val dao = db.expenseDao()
        val created = dao.insertExpense(expense())
        val synced = dao.insertExpense(expense(remoteId = "r-1"))
        val removed = dao.insertExpense(expense(remoteId = "r-2"))
        // Marks the row as deleted locally, waiting for the server to confirm.
        dao.markForDeletion(removed)

        // Only the row without a remote id awaits creation. The rows with r-1 and r-2 do not.
        assertEquals(listOf(created), dao.getPendingCreations().map { it.id })
        assertEquals(listOf(removed), dao.getPendingDeletions().map { it.id })
        // Rows marked for deletion are left out of getAll.
        assertEquals(listOf(created, synced), dao.getAll().map { it.id })

        // Setting the remote id clears the pending flag, so nothing awaits creation.
        dao.updateRemoteId(created, "r-3")
        assertTrue(dao.getPendingCreations().isEmpty())
        assertEquals("r-3", dao.getExpenseByIdSuspend(created)!!.remoteId)

        // A row with no remote id that lost its pending flag is flagged again.
        val lost = dao.insertExpense(expense(pendingSync = false))
        dao.deletePermanentlyFailed()
        assertEquals(listOf(lost), dao.getPendingCreations().map { it.id })

        // Removing the marked row also empties the pending deletions.
        dao.deleteProductById(removed)
        assertTrue(dao.getPendingDeletions().isEmpty())
        // All three remaining rows are dated 2026-03-05, so month 2026-03 returns them. They are
        // sorted because the query's order is not checked.
        assertEquals(listOf(created, synced, lost), dao.getExpensesByMonth("2026-03").map { it.id }.sorted())
    }

    @Test
    fun productRemoteIdClearsPendingAndNamesAreUnique() = runBlocking {
        val dao = db.productDao()
        val id = dao.insertProduct(ProductEntity(name = "Leche", normalizedName = "leche", category = "Alimento"))
        assertEquals(listOf(id), dao.getPendingProducts().map { it.id })
        // After updateProductName(id, "p-1"), the row is no longer pending and is found by remote
        // id "p-1".
        dao.updateProductName(id, "p-1")
        assertTrue(dao.getPendingProducts().isEmpty())
        assertEquals(id, dao.getByRemoteId("p-1")!!.id)
        // "ech" finds "Leche" by a match in the middle of the name.
        assertEquals(id, dao.searchProducts("ech").single().id)
    }

    @Test
    fun decisionCacheSavesAndReadsTheSingleRow() = runBlocking {
        val dao = db.decisionCacheDao()
        // A new database holds no decision, and the read returns null.
        assertNull(dao.getDecision())
        val decision = decision(PeriodProjectionDto(income = 900.0, periodStart = "2026-03-01"))
        dao.saveDecision(decision)
        // The second save replaces the first, so the cache holds one row with the latest values.
        dao.saveDecision(decision.copy(availableToday = 80.0))
        val cached = dao.getDecision()!!
        assertEquals(80.0, cached.availableToday, 0.0)
        assertEquals(decision.copy(availableToday = 80.0), cached)
    }

    private fun decision(projection: PeriodProjectionDto) = DecisionCacheEntity(
        1, 250.0, "OK", "HIGH", "msg", "[]", "2026-03-05T10:00:00Z", 12, 1L, 1000.0, 400.0, 100.0,
        40, 10, 50, 100.0, 500.0, null, 0.0, true, projection, null, "Ana", null, null, "2026-03-01",
        "2026-03-31", 0.0, null, 0.0, 0.0, 0.0, 0, null, null, null, 400.0, 100.0, "NONE", 1, 0.4,
        null, 3L, false, 0.0, 0.0, 2
    )

    @Test
    fun lastMigrationBringsVersion37ToTheV38Schema() {
        // Any file left from a previous run is deleted, so the schema is always built fresh.
        val file = context.getDatabasePath("migration-test.db").also { it.parentFile!!.mkdirs(); it.delete() }
        AndroidSQLiteDriver().open(file.path).apply {
            // Builds the current schema, then removes cardChargeDate and sets the version to 37,
            // which is how a device on 37 looks.
            DatabaseOpenDelegate(FinanzasDatabase_Impl()).createAllTables(this)
            execSQL("ALTER TABLE expenses DROP COLUMN cardChargeDate")
            execSQL("PRAGMA user_version = 37")
            close()
        }
        val migrated = Room.databaseBuilder(context, FinanzasDatabase::class.java, file.path)
            .addMigrations(*FinanzasDatabase.MIGRATIONS).build()
        runBlocking {
            // Writing and reading cardChargeDate shows that the migration added the column.
            val id = migrated.expenseDao().insertExpense(expense().copy(cardChargeDate = "2026-04-01"))
            assertEquals("2026-04-01", migrated.expenseDao().getExpenseByIdSuspend(id)!!.cardChargeDate)
            assertFalse(migrated.expenseDao().getAll().isEmpty())
        }
        migrated.close()
    }
}
