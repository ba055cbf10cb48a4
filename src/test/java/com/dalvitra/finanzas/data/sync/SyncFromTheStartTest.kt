package com.dalvitra.finanzas.data.sync

import android.os.Looper
import app.budget.Expense
import app.decision.ExpenseSyncRepository
import app.di2.AppComponent
import com.dalvitra.finanzas.FinanzasApp
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.RegisterVariableIncomeDto
import java.math.BigDecimal
import java.net.URI
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J21: the sync MainActivity enqueues pushes an expense saved offline and pulls the server's incomes into Room. */
@RunWith(RobolectricTestRunner::class)
class SyncFromTheStartTest : FromTheStart() {
    @Test
    fun reopeningTheAppPushesOfflineExpensesAndPullsIncomes() {
        launch()
        val component = (context as FinanzasApp).generatedComponent() as AppComponent
        val db = component.databaseProvider.get() as FinanzasDatabase
        val api = component.bindingsDelegate.get() as ApiService
        runBlocking { api.createVariableIncome(RegisterVariableIncomeDto(amount = 50.0, description = "Propina")) }

        val port = URI(System.getProperty("finanzas.api.url")).port
        backend.stop()
        runBlocking {
            (component.expenseSyncRepositoryProvider.get() as ExpenseSyncRepository).saveExpense(Expense(0, null,
                BigDecimal("125.5"), "Comida", null, LocalDate.now(), false, "CASH", null, null, null, null, null, null, "MANUAL", null))
        }
        backend.start(port)

        launch()
        rule.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { db.categoryDao().getAll().all { !it.pendingSync } && db.variableIncomeDao().getAllVariableIncomesForSync().isNotEmpty() }
        }
        val server = runBlocking { api.getExpenses().items }
        assertEquals(listOf(125.5), server.map { it.amount })
        assertEquals(server.single().id, runBlocking { db.categoryDao().getAll() }.single().remoteId)
        assertEquals(listOf("Propina"), runBlocking { db.variableIncomeDao().getAllVariableIncomesForSync() }.map { it.description })
    }
}
