/*
 * Runs the whole app through FromTheStart's onboardOnTheServer, launch and settled, and writes to
 * the server through appApi as a second client would. Each test puts data on both sides, launches
 * again, and polls Room for up to 30 seconds until the sync has caught up. The first checks both
 * directions at once: a row saved locally with pendingSync goes up, and an income and an expense
 * created on the server come down. The second changes only the store of an expense that has
 * already synced and waits for that change to reach the same local row.
 */
package com.dalvitra.finanzas.data.sync

import android.os.Looper
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import com.dalvitra.finanzas.data.remote.dto.CreateStoreRequestDto
import com.dalvitra.finanzas.data.remote.dto.ExpenseRequestDto
import com.dalvitra.finanzas.data.remote.dto.RegisterVariableIncomeDto
import com.dalvitra.finanzas.data.remote.dto.UpdateExpenseRequestDto
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sync MainActivity enqueues pushes an expense left pending in Room and pulls what the server holds. */
@RunWith(RobolectricTestRunner::class)
class SyncFromTheStartTest : FromTheStart() {
    @Test
    fun reopeningTheAppPushesPendingExpenses() {
        onboardOnTheServer()
        launch()
        // The cast is needed to reach the DAOs, and it throws ClassCastException if the provider
        // returns another database type.
        val db = component.databaseProvider.get() as FinanzasDatabase
        // Saved while the device was offline.
        runBlocking {
            // The row is saved straight to the DAO with pendingSync = true, so only the sync that
            // the next launch starts can bring it to the server.
            db.categoryDao().insertExpense(ExpenseEntity(amount = 125.5, category = "Comida", description = null,
                date = LocalDate.now().toString(), pendingSync = true, paymentMethod = "CASH"))
        }

        runBlocking {
            appApi.createVariableIncome(RegisterVariableIncomeDto(amount = 900.0, description = "Venta"))
            appApi.createExpense("k1", ExpenseRequestDto(40.0, "Transporte", null, "2024-03-05T12:00:00Z", "CASH", null, null))
        }
        // This second launch starts the sync under test. The first launch happened before the
        // pending row and the server records existed.
        launch()
        // The main looper is idled on every poll so that work the sync posts to the main thread
        // runs. The wait ends once the server's income is in Room.
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { db.variableIncomeDao().getAllVariableIncomesForSync().isNotEmpty() }
        }
        // Only one 900.0 is expected, so an income pulled twice would show up as [900.0, 900.0]
        // and fail.
        assertEquals(listOf(900.0), runBlocking { db.variableIncomeDao().getAllVariableIncomesForSync() }.map { it.amount })
        val server = runBlocking { appApi.getExpenses().items }
        // The amounts are sorted because the server's order is not under test. 40.0 was created on
        // the server and 125.5 must have been pushed from Room.
        assertEquals(listOf(40.0, 125.5), server.map { it.amount }.sorted())
        // Both sides are compared as sets of ids. A local row that never got a server id adds a
        // null remoteId to the right-hand set, so it fails this check.
        assertEquals(server.map { it.id }.toSet(), runBlocking { db.categoryDao().getAll() }.map { it.remoteId }.toSet())
    }

    @Test
    fun aStoreSetOnTheServerReachesTheSyncedExpense() {
        onboardOnTheServer()
        val id = runBlocking { appApi.createExpense("k2", ExpenseRequestDto(40.0, "Transporte", null, "2024-03-05T12:00:00Z", "CASH", null, null)).id }
        launch()
        val db = component.databaseProvider.get() as FinanzasDatabase
        // The test waits until the server expense exists locally, so that the later update has a
        // row to change rather than a row to create.
        rule.waitUntil(30_000) { settled { db.categoryDao().getAll() }.any { it.remoteId == id } }

        // Another device gives the same expense a store.
        val store = runBlocking { appApi.createStore(CreateStoreRequestDto("Oxxo")).storeId }
        // Amount, category, method and date are sent exactly as they were created, so the store is
        // the only field the next sync can carry over.
        runBlocking { appApi.updateExpense(id, UpdateExpenseRequestDto(40.0, "Transporte", "CASH", null, store, "2024-03-05T12:00:00Z")) }
        launch()
        // single throws if two local rows share the id, so a pull that inserted a copy instead of
        // updating the row fails here too.
        rule.waitUntil(30_000) { settled { db.categoryDao().getAll() }.single { it.remoteId == id }.storeRemoteId == store }
    }
}
