/*
 * Wires the app's object graph by hand: each field wraps a ComponentProvider whose number picks
 * one binding, and the wrapper around it decides how many instances exist. Bindings reach each
 * other only through these fields, so asking for the API service walks Retrofit, the HTTP client,
 * its interceptor and its authenticator in turn. The API service enters that chain through
 * bindingsDelegate, which gets its target in the init block after the fields above it exist. The
 * methods below hand out DAOs, the update repository, the worker factory map and child component
 * builders, and fill the application's injected fields.
 */
package app.di2

import app.home.scopedProvider
import app.data.room.StoreRepository
import app.data.room.CategoryDao
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import dagger.internal.Preconditions
import java.util.Collections
import app.hilt.ActivityRetainedBuilder
import app.hilt.AppUpdateRepository
import app.hilt.PrefsRequest
import update.UpdateStore
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.ListenableWorker
import app.decision.ExpenseSyncRepository
import app.decision.ProductRepository
import app.decision.VariableIncomeRepository
import app.lock2.AppLockManager
import app.lock2.ReminderScheduler
import com.dalvitra.finanzas.FinanzasApp
import com.dalvitra.finanzas.data.sync.SyncWorker
import javax.inject.Provider

class AppComponent(
    val applicationContextModule: ApplicationContextModule
) : SingletonComponentBase() {

    /**
     * Alias of this instance handed to every ComponentProvider, so a binding can read the other
     * fields of this component when its get runs.
     */
    val componentImpl: AppComponent = this

    /**
     * The number after componentImpl selects the branch of ComponentProvider.get, for example 1
     * opens the database and 6 builds the Retrofit instance, so a field and its branch number must
     * be changed together.
     */
    val databaseProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 1)
    val notificationPreferencesProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 2)
    /**
     * SingleCheck keeps the first result but may call the wrapped provider more than once if
     * threads race on the first get; branch 0 yields ProviderSlot(provider, 0).
     */
    val rootSlot: dagger.internal.Provider<Any> = SingleCheck.provider(ComponentProvider(componentImpl, 0))
    val tokenStoreProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 9)
    val repositoryBuffer: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 10)
    val authInterceptorProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 8)
    /**
     * Declared before the providers for branches 11 and 12, which refer to it, and
     * TokenAuthenticator receives this delegate itself rather than its value.
     */
    val bindingsDelegate: gn.b_2<ApiService> = gn.b_2()
    val anonymousSessionProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 12)
    val tokenAuthenticatorProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 11)
    val okHttpClientProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 7)
    val retrofitProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 6)

    /**
     * The delegate gets its target only here, after every field above exists; DoubleCheck makes
     * branch 5 create the ApiService at most once even under concurrent first calls.
     */
    init {
        // Closes the ApiService dependency cycle through the HTTP client
        gn.b_2.a(bindingsDelegate, DoubleCheck.provider(ComponentProvider(componentImpl, 5)))
    }

    /**
     * Bindings built with DoubleCheck.provider here get the same scoped wrapper that
     * ComposeHelpers.scopedProvider gives the bindings above.
     */
    val syncEventBusProvider: dagger.internal.Provider<Any> = DoubleCheck.provider(ComponentProvider(componentImpl, 13))
    /**
     * Branches 4 and 14 both read syncEventBusProvider, which DoubleCheck holds to one instance,
     * so the expense and variable-income repositories share a single SyncEventBus.
     */
    val expenseSyncRepositoryProvider: dagger.internal.Provider<Any> = DoubleCheck.provider(ComponentProvider(componentImpl, 4))
    val variableIncomeRepositoryProvider: dagger.internal.Provider<Any> = DoubleCheck.provider(ComponentProvider(componentImpl, 14))
    val productRepositoryProvider: dagger.internal.Provider<Any> = DoubleCheck.provider(ComponentProvider(componentImpl, 15))
    /**
     * Branch 16 builds app.decision.StoreRepository, a different type from the
     * app.data.room.StoreRepository that getAccountDao returns.
     */
    val storeRepositoryProvider: dagger.internal.Provider<Any> = DoubleCheck.provider(ComponentProvider(componentImpl, 16))
    val databaseSlot: dagger.internal.Provider<Any> = SingleCheck.provider(ComponentProvider(componentImpl, 3))
    val updateStoreProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 18)
    val notificationPreferencesSlot: dagger.internal.Provider<Any> = SingleCheck.provider(ComponentProvider(componentImpl, 17))
    val appLockManagerProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 19)
    val appLockSessionHolderProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 20)
    val onboardingRepositoryProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 21)
    val dailyReminderSchedulerProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 22)
    val remoteSourceProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 23)
    val subscriptionRepositoryProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 25)
    /**
     * Branch 24 reads subscriptionRepositoryProvider, as branch 39 for the billing manager does,
     * so both are built around whatever that field yields.
     */
    val stripePaymentManagerProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 24)
    val cardClosingSessionProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 26)
    val profileCacheProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 27)
    val repositoryHelperProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 28)
    val controllerHolderProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 29)
    val firstPeriodPromptRepositoryProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 30)
    val decisionRepositoryProvider: dagger.internal.Provider<Any> = DoubleCheck.provider(ComponentProvider(componentImpl, 31))
    val connectivityManagerProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 32)
    val creditCardSummaryCacheProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 33)
    val networkStatusMonitorProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 34)
    val fixedExpenseAlarmSchedulerProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 35)
    val fixedExpenseReminderPrefsProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 36)
    val submitOnboardingRepositoryProvider: dagger.internal.Provider<Any> = DoubleCheck.provider(ComponentProvider(componentImpl, 37))
    val billingManagerProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 39)
    /**
     * Branch 38 first asks billingManagerProvider for its instance and then returns whatever
     * stripePaymentManagerProvider yields, so each read of this field touches both.
     */
    val stripeGatewayProvider: dagger.internal.Provider<Any> = scopedProvider(componentImpl, 38)

    /**
     * Reads the database through databaseProvider on every call and returns its accountDao; branch
     * 31 calls it to build DecisionRepository.
     */
    fun getAccountDao(): StoreRepository {
        // The DAO is taken from the shared database instance and passed through Preconditions.checkNotNullFromProvides.
        return ((databaseProvider.get() as FinanzasDatabase).accountDao()).also { Preconditions.checkNotNullFromProvides(it) }
    }

    /**
     * Builds a new AppUpdateRepository on each call from the shared ApiService delegate, the
     * UpdateStore of branch 18 and the application context.
     */
    override fun createRepository(): AppUpdateRepository {
        return AppUpdateRepository(bindingsDelegate.get() as ApiService, updateStoreProvider.get() as UpdateStore, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    }

    /**
     * Same lookup as getAccountDao but for categoryDao; branch 4 calls it when building
     * ExpenseSyncRepository.
     */
    fun getCategoryDao(): CategoryDao {
        return ((databaseProvider.get() as FinanzasDatabase).categoryDao()).also { Preconditions.checkNotNullFromProvides(it) }
    }

    /**
     * Always an empty set.
     */
    override fun getDisableFragmentGetContextFix() = Collections.emptySet<Boolean>()

    /**
     * Sets the application's three injected fields; the worker factory is built from a new map on
     * each call, while the lock manager and session holder come from the providers for branches 19
     * and 20.
     */
    override fun injectFinanzasApp(finanzasApp: FinanzasApp) {
        finanzasApp.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories())
        finanzasApp.repository = appLockManagerProvider.get() as AppLockManager
        finanzasApp.appLockSessionHolder = appLockSessionHolderProvider.get() as ReminderScheduler
    }

    /** The assisted factories of the app's @HiltWorker workers, by worker class name. */
    private fun workerFactories(): Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>> = mapOf(
        SyncWorker::class.java.name to Provider {
            // Providers are read inside this lambda, so repositories and DAOs are looked up each
            // time a SyncWorker is created, not when the map is built; the DAOs come fresh from
            // the database on each creation, while the four repository fields are DoubleCheck
            // single instances.
            WorkerAssistedFactory { context, params ->
                val database = databaseProvider.get() as FinanzasDatabase
                // bindingsDelegate.get() needs no cast here because the delegate is typed to
                // ApiService, unlike the Any-typed provider fields.
                SyncWorker(
                    context, params,
                    expenseSyncRepositoryProvider.get() as ExpenseSyncRepository,
                    variableIncomeRepositoryProvider.get() as VariableIncomeRepository,
                    productRepositoryProvider.get() as ProductRepository,
                    storeRepositoryProvider.get() as app.decision.StoreRepository,
                    bindingsDelegate.get(),
                    database.savingsRecordDao(),
                    database.incomeRecordDao()
                )
            }
        }
    )

    /**
     * Each call returns a new ActivityRetainedBuilder tied to this component, through which
     * retained components reach the singleton fields above.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedBuilder(componentImpl)

    /**
     * Each call returns a new PrefsRequest whose singletonComponent points back at this instance.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = PrefsRequest().apply { singletonComponent = componentImpl }
}
