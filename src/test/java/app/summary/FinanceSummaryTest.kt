/*
 * Fills an in-memory Room database with expenses, one savings record and one income record, all
 * dated in the previous year. It then builds FinanceSummaryViewModel over the DAOs and checks the
 * year, month and explorer figures it derives. setUp waits for the first load and switches to that
 * year, so each test starts from a settled state. idleUntil idles the main looper and polls
 * uiStateFlow until a condition holds.
 */
package app.summary

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.creditcard.CreditCardSummaryCache
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import com.dalvitra.finanzas.data.local.entity.IncomeRecordEntity
import com.dalvitra.finanzas.data.local.entity.SavingsRecordEntity
import java.math.BigDecimal
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Year, month and explorer summaries computed from the rows Room holds. */
@RunWith(RobolectricTestRunner::class)
class FinanceSummaryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    /**
     * Last year, so March and April are whole past months; previousYear moves the selection there
     * from the current year.
     */
    private val year = LocalDate.now().year - 1
    private lateinit var vm: FinanceSummaryViewModel

    /**
     * Up to 1200 rounds 25 ms apart, returning as soon as the state matches.
     */
    private fun idleUntil(done: (SummaryUiState) -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(vm.uiStateFlow.value)) return
            Thread.sleep(25)
        }
    }

    /**
     * Dates are given as month-day and prefixed with the test year, and every row has the same
     * store.
     */
    private fun expense(amount: Double, category: String, date: String, product: String?, method: String = "CASH") =
        ExpenseEntity(amount = amount, category = category, description = null, date = "$year-$date", pendingSync = false,
            paymentMethod = method, productName = product, storeName = "Super")

    @Before
    fun setUp() = runBlocking {
        db.expenseDao().insertExpense(expense(100.0, "Alimento", "03-05", "Leche"))
        db.expenseDao().insertExpense(expense(50.0, "Alimento", "03-20", "Pan"))
        db.expenseDao().insertExpense(expense(30.0, "Comida rápida", "04-02", null, "CARD"))
        db.savingsRecordDao().upsert(SavingsRecordEntity("s1", "$year-03-01", "$year-03-31", 200.0))
        db.incomeRecordDao().upsert(IncomeRecordEntity("i1", "$year-03-01", "$year-03-31", 1000.0, 0.0, 1000.0, 300.0, 0.0, 150.0))
        // As ServiceFactory case 18 builds it.
        vm = FinanceSummaryViewModel(db.categoryDao(), db.accountDao(), db.ledgerDao(), db.incomeRecordDao(), CreditCardSummaryCache(context))
        idleUntil { !it.isLoading }
        vm.previousYear()
        idleUntil { it.selectedYear == year && it.exploreEntries.isNotEmpty() }
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun yearSummaryAndExplorerDrillDown() {
        val s = vm.uiStateFlow.value
        // 100 + 50 in March and 30 in April give 180.
        assertEquals(BigDecimal("180.0"), s.yearTotalSpent)
        // Index 2 is March, since months are listed from January.
        val march = s.monthlySummaries[2]
        assertEquals(BigDecimal("150.0"), march.totalSpent)
        assertEquals(BigDecimal("200.0"), march.savings)
        assertEquals(BigDecimal("700.0"), march.totalSpentFull) // net income: 1000 - 300 fixed
        assertEquals(BigDecimal("30.0"), s.monthlySummaries[3].totalSpentFull) // no income: the month's spending
        assertEquals(listOf("Alimento", "Comida rápida"), s.exploreEntries.map { it.name })

        vm.selectExploreCategory("Alimento")
        idleUntil { it.exploreEntries.firstOrNull()?.name == "Leche" }
        // Within Alimento, Leche is 100 of 150 and Pan is 50 of 150, so 0.6667 and 0.3333.
        assertEquals(listOf("Leche" to 0.6667f, "Pan" to 0.3333f), vm.uiStateFlow.value.exploreEntries.map { it.name to it.percentOfTotal })

        vm.selectExploreProduct("Leche")
        idleUntil { it.exploreTransactions.isNotEmpty() }
        assertEquals(listOf(LocalDate.of(year, 3, 5)), vm.uiStateFlow.value.exploreTransactions.map { it.date })

        vm.setCustomRange(LocalDate.of(year, 4, 1), LocalDate.of(year, 4, 30))
        idleUntil { it.exploreRangeTotal.compareTo(BigDecimal(30)) == 0 }
        // A custom range drops the chosen category, and April holds only the Comida rápida
        // expense.
        assertEquals(null, vm.uiStateFlow.value.exploreCategory)
        assertEquals(listOf("Comida rápida"), vm.uiStateFlow.value.exploreEntries.map { it.name })
    }

    @Test
    fun monthDetailComparesFoldsUnknownCategoriesAndFilters() {
        vm.selectMonth(YearMonth.of(year, 4))
        idleUntil { it.selectedMonthDetail != null }
        val april = vm.uiStateFlow.value.selectedMonthDetail!!
        // April's 30 against March's 150 gives (30 - 150) / 150 = -80 %.
        assertEquals(-80f, april.changePercent!!, 0.01f)
        // setUp inserts no categories, so the April expense's category is folded into Otro.
        assertEquals(listOf("Otro"), april.categories.map { it.category })
        // April 2 falls in the first week, which holds the whole 30.
        assertEquals(BigDecimal("30.0"), april.weeklyBreakdown[0].total)

        vm.setDetailFilter(LoadMode.NON_CARD)
        idleUntil { it.selectedMonthDetail?.selectedFilter == LoadMode.NON_CARD }
        // The only April expense was paid by CARD, so the NON_CARD filter leaves zero.
        assertEquals(BigDecimal.ZERO, vm.uiStateFlow.value.selectedMonthDetail!!.totalSpent)
    }
}
