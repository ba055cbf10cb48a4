package com.dalvitra.finanzas.data.sync

import android.os.Looper
import app.di2.AppComponent
import com.dalvitra.finanzas.FinanzasApp
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.RegisterVariableIncomeDto
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J21: the sync MainActivity enqueues pushes an expense left pending in Room and pulls the server's incomes. */
@RunWith(RobolectricTestRunner::class)
class SyncFromTheStartTest : FromTheStart() {
    @Test
    fun reopeningTheAppPushesPendingExpensesAndPullsIncomes() {
        launch()
        val component = (context as FinanzasApp).generatedComponent() as AppComponent
        val db = component.databaseProvider.get() as FinanzasDatabase
        val api = component.bindingsDelegate.get() as ApiService
        runBlocking {
            api.createVariableIncome(RegisterVariableIncomeDto(amount = 50.0, description = "Propina"))
            // Saved while the device was offline.
            db.categoryDao().insertExpense(ExpenseEntity(amount = 125.5, category = "Comida", description = null,
                date = LocalDate.now().toString(), pendingSync = true, paymentMethod = "CASH"))
        }

        launch()
        runCatching { rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { db.categoryDao().getAll().all { !it.pendingSync } && db.variableIncomeDao().getAllVariableIncomesForSync().isNotEmpty() }
        } }.onFailure {
            val dump = Thread.getAllStackTraces().entries.filter { e -> e.value.any { "dalvitra" in it.className || it.className.startsWith("app.") } }
                .joinToString("\n\n") { e -> e.key.name + "\n" + e.value.take(40).joinToString("\n") }
            throw AssertionError("DUMP\n" + dump + "\nINCOMES " + runBlocking { db.variableIncomeDao().getAllVariableIncomesForSync() } + "\nEXP " + runBlocking { db.categoryDao().getAll() }, it)
        }
        val server = runBlocking { api.getExpenses().items }
        assertEquals(listOf(125.5), server.map { it.amount })
        assertEquals(server.single().id, runBlocking { db.categoryDao().getAll() }.single().remoteId)
        assertEquals(listOf("Propina"), runBlocking { db.variableIncomeDao().getAllVariableIncomesForSync() }.map { it.description })
    }
}
