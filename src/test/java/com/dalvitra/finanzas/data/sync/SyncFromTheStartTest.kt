package com.dalvitra.finanzas.data.sync

import android.os.Looper
import app.di2.AppComponent
import com.dalvitra.finanzas.FinanzasApp
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import com.dalvitra.finanzas.data.remote.ApiService
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J21: the sync MainActivity enqueues pushes an expense left pending in Room. */
@RunWith(RobolectricTestRunner::class)
class SyncFromTheStartTest : FromTheStart() {
    @Test
    fun reopeningTheAppPushesPendingExpenses() {
        launch()
        val component = (context as FinanzasApp).generatedComponent() as AppComponent
        val db = component.databaseProvider.get() as FinanzasDatabase
        // Saved while the device was offline.
        runBlocking {
            db.categoryDao().insertExpense(ExpenseEntity(amount = 125.5, category = "Comida", description = null,
                date = LocalDate.now().toString(), pendingSync = true, paymentMethod = "CASH"))
        }

        launch()
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { db.categoryDao().getAll().none { it.pendingSync } }
        }
        val server = runBlocking { (component.bindingsDelegate.get() as ApiService).getExpenses().items }
        assertEquals(listOf(125.5), server.map { it.amount })
        assertEquals(server.single().id, runBlocking { db.categoryDao().getAll() }.single().remoteId)
    }
}
