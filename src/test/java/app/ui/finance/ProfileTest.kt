package app.ui.finance

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.budget.BudgetPlan
import app.creditcard.ProfileCache
import app.decision.ProductRepository
import app.home.DeletedExpensesViewModel
import app.home.ReviveFixedExpensesScreen
import app.network.NetworkStatusMonitor
import app.polling.repository.AnonymousSession
import app.polling.repository.OnboardingRepository
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenAuthenticator
import app.polling.repository.TokenStore
import app.reminder.FixedExpenseAlarmScheduler
import app.reminder.FixedExpenseReminderPrefs
import app.subscription.SubscriptionRepository
import app.sync.SyncEventBus
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.LoginRequestDto
import com.dalvitra.finanzas.data.remote.dto.OnboardingRequestDto
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import com.dalvitra.finanzas.data.remote.dto.RegisterRequestDto
import com.dalvitra.finanzas.data.remote.dto.VerifyCodeRequestDto
import dp.c
import dp.g
import dp.invoke
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J11, J14, J18: the profile screen's actions through PlannerViewModel against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = FakeBackend()
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    private val tokenStore = TokenStore(context)
    private lateinit var api: ApiService
    private lateinit var session: AnonymousSession

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** An onboarded anonymous account, signed in, and the view model as ServiceFactory case 13 builds it. */
    private fun viewModel(): PlannerViewModel = runBlocking {
        val apiDelegate = gn.b_2<ApiService>()
        val client = dp.b0_2(dp.a0_2().apply {
            c.add(AuthInterceptor(RepositoryBuffer(), tokenStore) as dp.v_2)
            g = TokenAuthenticator(tokenStore, apiDelegate, hn.a_2 { session })
        })
        api = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        gn.b_2.a(apiDelegate, gn.i_2 { api })
        session = AnonymousSession(context, api, tokenStore)
        tokenStore.clearAll()
        session.ensureSession()
        api.submitOnboarding(OnboardingRequestDto(1000.0, 1, "MXN", emptyList(), 0.0))
        val vm = PlannerViewModel(
            tokenStore, api, FixedExpenseAlarmScheduler(context, FixedExpenseReminderPrefs(context)), SyncEventBus(),
            ProfileCache(context), NetworkStatusMonitor(context.getSystemService(ConnectivityManager::class.java)!!),
            SubscriptionRepository(context, api), session, db.decisionCacheDao(), OnboardingRepository(context), db,
            ProductRepository(db.productDao(), api), context
        )
        idleUntil { !vm.uiStateFlow.value.isLoading }
        vm
    }

    private fun PlannerViewModel.settle() = idleUntil { !uiStateFlow.value.isSaving }

    @Test
    fun fixedExpenseIsAddedPausedAndDeletedForRevival() = runBlocking {
        val vm = viewModel()
        vm.addFixedExpense(vm.uiStateFlow.value.fixedExpenses, ProfileFixedExpenseDto(name = "Renta", amount = 400.0, dueDay = 5))
        idleUntil { vm.uiStateFlow.value.fixedExpenses.any { it.id != null } }

        vm.toggleFixedExpensePaused(vm.uiStateFlow.value.fixedExpenses, 0)
        idleUntil { vm.uiStateFlow.value.fixedExpenses.single().paused }
        assertTrue(api.getProfile().fixedExpenses.single().paused)

        vm.deleteFixedExpense(vm.uiStateFlow.value.fixedExpenses, 0)
        idleUntil { vm.uiStateFlow.value.fixedExpenses.isEmpty() }
        assertEquals(emptyList<ProfileFixedExpenseDto>(), api.getProfile().fixedExpenses)
        assertEquals("Renta", api.getDeletedFixedExpenses().items.single().name)

        // The revive screen lists it and its button brings it back.
        // The screen looks its view model up in the owner's store, where the DI would have put it.
        val deleted = DeletedExpensesViewModel(api)
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        ViewModelProvider.create(owner, viewModelFactory { initializer { deleted } })[DeletedExpensesViewModel::class]
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                ReviveFixedExpensesScreen({ Unit }, null, currentComposer, 0)
            }
        }
        idleUntil { deleted.expenses.value.isNotEmpty() }
        compose.onNodeWithText("Renta").assertExists()
        compose.onNodeWithText("Reactivar").performClick()
        idleUntil { deleted.expenses.value.isEmpty() }
        assertEquals("Renta", api.getProfile().fixedExpenses.single().name)
        assertTrue(api.getDeletedFixedExpenses().items.isEmpty())
    }

    @Test
    fun incomePlanSavingsAndBudgetPlanAreSaved() = runBlocking {
        val vm = viewModel()
        vm.updateIncome("QUINCENAL", 20, listOf("5" to "600.00", "20" to "600.00"))
        idleUntil { vm.uiStateFlow.value.pendingMessage != null }
        // The frequency change waits for the next period; the schedule and income apply now.
        assertTrue(vm.uiStateFlow.value.pendingMessage!!.startsWith("Tu cambio a frecuencia quincenal aplicar\u00e1 el "))
        val profile = api.getProfile()
        assertEquals("MENSUAL", profile.frequency)
        assertEquals(listOf(5, 20), profile.incomeSchedule.map { it.day })
        assertEquals(1200.0, profile.monthlyIncome)

        vm.updateSavings(150.0)
        vm.settle()
        idleUntil { vm.uiStateFlow.value.monthlySavings == 150.0 }
        vm.updateBudgetPlan(BudgetPlan.SEVENTY_TWENTY_TEN)
        vm.settle()
        assertEquals(150.0, api.getProfile().monthlySavings)
        assertEquals("SEVENTY_TWENTY_TEN", api.getProfile().budgetPlan)
    }

    @Test
    fun accountIsRenamedRepasswordedAndDeleted() = runBlocking {
        val vm = viewModel()
        api.register(RegisterRequestDto("ana@example.com", "secreto12", session.getOrCreateDeviceId()))
        val auth = api.verifyCode(VerifyCodeRequestDto("ana@example.com", backend.verificationCode("ana@example.com")!!))
        tokenStore.saveTokens(auth.token, auth.refreshToken)

        vm.updateName("Ana")
        vm.settle()
        assertEquals("Ana", api.getProfile().name)

        // A wrong current password is refused and the reason is shown.
        vm.changePassword(context, "otra", "nuevo1234")
        idleUntil { vm.uiStateFlow.value.pendingMessage != null }
        assertTrue(vm.uiStateFlow.value.error!!.contains("401"))
        vm.clearMessage()
        vm.changePassword(context, "secreto12", "nuevo1234")
        idleUntil { vm.uiStateFlow.value.pendingMessage != null }
        api.login(LoginRequestDto("ana@example.com", "nuevo1234"))

        var loggedOut = false
        vm.deleteAccount(context, "nuevo1234") { loggedOut = true }
        idleUntil { loggedOut }
        assertTrue(loggedOut)
        assertNull(tokenStore.getAccessToken())
        assertTrue(runCatching { api.login(LoginRequestDto("ana@example.com", "nuevo1234")) }.isFailure)
    }
}
