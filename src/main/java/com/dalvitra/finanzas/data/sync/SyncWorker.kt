/*
 * WorkManager coroutine worker that reconciles local data with the server. Products, stores,
 * expenses and variable incomes are delegated to their repositories, each pushing pending local
 * changes before pulling remote data. Savings and annual income records are fetched from the API
 * and upserted into Room DAOs. All steps run sequentially in doWork, so each waits for the
 * previous one to finish.
 */
package com.dalvitra.finanzas.data.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.dalvitra.finanzas.data.local.entity.IncomeRecordEntity
import com.dalvitra.finanzas.data.local.entity.SavingsRecordEntity
import com.dalvitra.finanzas.data.remote.ApiService
import app.data.room.IncomeRecordDao
import app.data.room.SavingsRecordDao
import java.time.LocalDate
import androidx.hilt.work.HiltWorker
import domain.ExpenseRepository
import app.decision.VariableIncomeSource as IncomeRepository
import app.decision.ProductRepository
import app.decision.StoreRepository

@HiltWorker
class SyncWorker(
    context: Context,
    params: WorkerParameters,
    private val expenseRepository: ExpenseRepository,
    private val incomeRepository: IncomeRepository,
    private val productRepository: ProductRepository,
    private val storeRepository: StoreRepository,
    private val api: ApiService,
    private val savingsRecordDao: SavingsRecordDao,
    private val incomeRecordDao: IncomeRecordDao
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Any exception from any step skips the remaining steps and returns failure rather than
        // retry. Steps that already finished are not undone here.
        return try {
            // Push local changes then pull remote updates.
            productRepository.pushPendingProducts()
            storeRepository.pushPendingStores()
            productRepository.refreshProducts()
            storeRepository.syncStores()
            expenseRepository.pushPendingExpenses()
            expenseRepository.pullExpenses()
            incomeRepository.pushPendingChanges()
            incomeRepository.syncVariableIncomes()
            // Savings sync has no catch of its own, so an API or DAO error here fails the whole
            // run. Income records, by contrast, swallow errors per year.
            syncSavingsRecords()
            syncIncomeRecords()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    suspend fun syncIncomeRecords() {
        val year = LocalDate.now().year
        // When the current year is Y, Y-1 is fetched first and then Y.
        for (y in listOf(year - 1, year)) {
            // A failing year is skipped so the other one still syncs.
            runCatching {
                val remote = api.getAnnualIncomes(y)
                for (dto in remote) {
                    // Rows are upserted one at a time. An error partway through keeps the rows
                    // already written for that year and drops the rest.
                    incomeRecordDao.upsert(
                        IncomeRecordEntity(
                            remoteId = dto.id,
                            periodStart = dto.periodStart,
                            periodEnd = dto.periodEnd,
                            fixedIncome = dto.fixedIncome,
                            variableIncome = dto.variableIncome,
                            totalIncome = dto.totalIncome,
                            fixedExpenses = dto.fixedExpenses,
                            variableExpenses = dto.variableExpenses,
                            totalSpent = dto.totalSpent
                        )
                    )
                }
            }
        }
    }

    suspend fun syncSavingsRecords() {
        // All savings records are requested at once, with no year or period filter.
        val remote = api.getSavings()
        for (dto in remote) {
            savingsRecordDao.upsert(
                SavingsRecordEntity(
                    remoteId = dto.id,
                    periodStart = dto.periodStart,
                    periodEnd = dto.periodEnd,
                    amount = dto.amount
                )
            )
        }
    }
}
