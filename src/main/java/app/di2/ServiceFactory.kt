/*
 * Builds one object per get() call, choosing its type by the integer id fixed when the factory is
 * created: ids 0 through 22 each map to one type, and any other id throws AssertionError.
 * Constructor arguments come from two graphs, singletonCImpl and singletonComponent.singletonImpl,
 * mostly by calling get() on their provider fields and casting. Helpers such as
 * AccountAlertsCollector, AlertSource and ExpenseService are constructed inline on each call. One
 * factory class serves every id, so callers must pair each id with the matching T.
 */
package app.di2

import app.alerts.AccountAlertsCollector
import alerts.AlertSource
import android.net.ConnectivityManager
import app.lock2.AppLockManager
import applock.AppLockSessionHolder
import appupdate.PrefsRequest
import app.auth3.AuthViewModel
import app.auth3.ForgotPasswordViewModel
import app.payment.CardPaymentViewModel
import cards.CardsViewModel
import app.checkout3.DiscountViewModel
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import app.connection.ServiceConnector
import app.library.ContentLayoutHolder
import app.creditcard.CardClosingSession
import app.creditcard.CreditCardSummaryCache
import app.creditcard.FirstPeriodPromptRepository
import app.creditcard.ProfileCache
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.budget2.DashboardViewModel
import app.decision.DecisionRepository
import app.decision.OnboardingRepository as PersonalInfoRepository
import app.entries.summary.ControllerHolder
import app.entries.summary.EntriesViewModel
import app.expense.ui.ExpenseEditDeps
import expenses.ExpensesViewModel
import app.expenses.ProductSelectionViewModel
import app.actions.FirstPeriodAdjustmentViewModel
import app.home.CardMonthSummary
import home.HomeViewModel
import income.IncomeViewModel
import javax.inject.Provider
import lock.AppLockViewModel
import app.lock.LoginViewModel
import app.network.NetworkStatusMonitor
import app.home2.ReminderScheduler
import app.home.DeletedExpensesViewModel
import app.liquidation.LiquidationViewModel
import app.subscription2.PaymentState
import app.ui.finance.PlannerViewModel
import app.reminder.DailyReminderScheduler
import app.reminder.FixedExpenseAlarmScheduler
import app.reminder.FixedExpenseReminderPrefs
import app.reminder.NotificationPreferences
import app.reminder.RemoteSource
import app.domain.AccountResolver
import domain.ExpenseRepository
import app.decision.VariableIncomeSource as IncomeRepository
import domain.ProductDataSource
import services.ExpenseService
import app.polling.repository.AnonymousSession
import app.polling.repository.OnboardingRepository
import app.polling.repository.RepositoryBuffer
import app.polling.repository.RepositoryHelper
import app.polling.repository.TokenStore
import app.subscription.SubscriptionRepository
import app.summary.FinanceSummaryViewModel
import app.flow.SupportViewModel
import app.sync.SyncEventBus
import update.UpdateStore

class ServiceFactory<T>(
    val singletonCImpl: AppComponent,
    val singletonComponent: ViewModelComponentImpl,
    val id: Int
) : Provider<T> {
    /**
     * The final cast from the branch value to T cannot be checked at runtime because T is erased,
     * so an id paired with the wrong T surfaces as a ClassCastException where the caller first
     * uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Each branch evaluates its constructor arguments left to right, calling each provider's
        // get() afresh, and the constructed object becomes the branch value.
        return when (id) {
            // bindingsDelegate.get() runs three times and cardClosingSessionProvider.get() twice
            // here, and createRepository() is called on both graphs, so whether these arguments
            // share objects depends on how those providers and methods are scoped.
            0 -> {
                CardMonthSummary(
                    AccountAlertsCollector(
                        singletonComponent.singletonImpl.bindingsDelegate.get() as ApiService,
                        singletonComponent.singletonImpl.createRepository(),
                        singletonComponent.singletonImpl.cardClosingSessionProvider.get() as CardClosingSession
                    ),
                    ContentLayoutHolder(singletonComponent.singletonImpl.bindingsDelegate.get() as ApiService),
                    AlertSource(singletonComponent.singletonImpl.bindingsDelegate.get() as ApiService, 0),
                    ExpenseService(singletonComponent.singletonImpl.cardClosingSessionProvider.get() as CardClosingSession),
                    singletonCImpl.createRepository()
                )
            }

            // Case 2 passes the same five dependencies in the same order to LoginViewModel, so a
            // change to one constructor's parameters does not carry over to the other.
            1 -> {
                AppLockViewModel(
                    singletonCImpl.appLockManagerProvider.get() as AppLockManager,
                    singletonCImpl.appLockSessionHolderProvider.get() as AppLockSessionHolder,
                    singletonCImpl.profileCacheProvider.get() as ProfileCache,
                    singletonCImpl.tokenStoreProvider.get() as TokenStore,
                    singletonCImpl.bindingsDelegate.get() as ApiService
                )
            }

            2 -> {
                LoginViewModel(
                    singletonCImpl.appLockManagerProvider.get() as AppLockManager,
                    singletonCImpl.appLockSessionHolderProvider.get() as AppLockSessionHolder,
                    singletonCImpl.profileCacheProvider.get() as ProfileCache,
                    singletonCImpl.tokenStoreProvider.get() as TokenStore,
                    singletonCImpl.bindingsDelegate.get() as ApiService
                )
            }

            // OnboardingRepository here, as in cases 7, 12 and 13, is the app.polling.repository
            // type; the app.decision type is reached only under the alias PersonalInfoRepository.
            3 -> {
                AuthViewModel(
                    singletonCImpl.bindingsDelegate.get() as ApiService,
                    singletonCImpl.tokenStoreProvider.get() as TokenStore,
                    singletonCImpl.anonymousSessionProvider.get() as AnonymousSession,
                    singletonCImpl.onboardingRepositoryProvider.get() as OnboardingRepository,
                    singletonCImpl.repositoryHelperProvider.get() as RepositoryHelper
                )
            }

            // The two AlertSource instances differ only in their second argument, 0 and 1. The two
            // ExpenseService instances use different constructors, one taking ApiService and one
            // taking CardClosingSession. Their positions must match CardsViewModel's parameter
            // order, since both pairs have the same type.
            4 -> {
                CardsViewModel(
                    AlertSource(singletonComponent.singletonImpl.bindingsDelegate.get() as ApiService, 0),
                    AlertSource(singletonComponent.singletonImpl.bindingsDelegate.get() as ApiService, 1),
                    ExpenseService(singletonComponent.singletonImpl.bindingsDelegate.get() as ApiService),
                    ExpenseService(singletonComponent.singletonImpl.cardClosingSessionProvider.get() as CardClosingSession),
                    singletonCImpl.controllerHolderProvider.get() as ControllerHolder
                )
            }

            5 -> {
                ProductSelectionViewModel(
                    singletonCImpl.bindingsDelegate.get() as ApiService,
                    singletonCImpl.productRepositoryProvider.get() as ProductDataSource
                )
            }

            // ExpenseRepository comes from expenseSyncRepositoryProvider, the same provider cases
            // 8, 9 and 14 read.
            6 -> {
                FirstPeriodAdjustmentViewModel(
                    singletonCImpl.bindingsDelegate.get() as ApiService,
                    singletonCImpl.expenseSyncRepositoryProvider.get() as ExpenseRepository,
                    singletonCImpl.syncEventBusProvider.get() as SyncEventBus,
                    singletonCImpl.firstPeriodPromptRepositoryProvider.get() as FirstPeriodPromptRepository
                )
            }

            7 -> {
                ForgotPasswordViewModel(
                    singletonCImpl.bindingsDelegate.get() as ApiService,
                    singletonCImpl.tokenStoreProvider.get() as TokenStore,
                    singletonCImpl.onboardingRepositoryProvider.get() as OnboardingRepository
                )
            }

            // The account DAO comes from getAccountDao() on the component rather than from a
            // provider field, as it also does in cases 13 and 18.
            8 -> {
                EntriesViewModel(
                    singletonCImpl.expenseSyncRepositoryProvider.get() as ExpenseRepository,
                    singletonCImpl.variableIncomeRepositoryProvider.get() as IncomeRepository,
                    singletonCImpl.syncEventBusProvider.get() as SyncEventBus,
                    singletonCImpl.getAccountDao(),
                    singletonCImpl.bindingsDelegate.get() as ApiService,
                    singletonCImpl.controllerHolderProvider.get() as ControllerHolder
                )
            }

            // The AccountAlertsCollector is built exactly as in case 0, so the dashboard and
            // CardMonthSummary each get their own collector instance. The application context is
            // fetched through Hilt's ApplicationContextModule factory from the module held by
            // singletonCImpl.
            9 -> {
                DashboardViewModel(
                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                    // The dashboard reads the decision (backend, Room cache offline) through this repository.
                    singletonComponent.singletonImpl.decisionRepositoryProvider.get() as DecisionRepository,
                    AccountAlertsCollector(
                        singletonComponent.singletonImpl.bindingsDelegate.get() as ApiService,
                        singletonComponent.singletonImpl.createRepository(),
                        singletonComponent.singletonImpl.cardClosingSessionProvider.get() as CardClosingSession
                    ),
                    singletonCImpl.tokenStoreProvider.get() as TokenStore,
                    singletonCImpl.syncEventBusProvider.get() as SyncEventBus,
                    singletonCImpl.expenseSyncRepositoryProvider.get() as ExpenseRepository,
                    singletonCImpl.connectivityManagerProvider.get() as ConnectivityManager,
                    singletonCImpl.bindingsDelegate.get() as ApiService,
                    singletonCImpl.creditCardSummaryCacheProvider.get() as CreditCardSummaryCache,
                    singletonCImpl.networkStatusMonitorProvider.get() as NetworkStatusMonitor,
                    singletonCImpl.repositoryBuffer.get() as RepositoryBuffer
                )
            }

            // The AccountResolver is read from storeRepositoryProvider, the same pairing case 14
            // uses.
            10 -> {
                ExpensesViewModel(
                    singletonCImpl.productRepositoryProvider.get() as ProductDataSource,
                    singletonCImpl.storeRepositoryProvider.get() as AccountResolver
                )
            }

            // Every argument here is a singletonCImpl provider lookup; nothing is assembled
            // inline.
            11 -> {
                ReminderScheduler(
                    singletonCImpl.notificationPreferencesProvider.get() as NotificationPreferences,
                    singletonCImpl.dailyReminderSchedulerProvider.get() as DailyReminderScheduler,
                    singletonCImpl.fixedExpenseAlarmSchedulerProvider.get() as FixedExpenseAlarmScheduler,
                    singletonCImpl.fixedExpenseReminderPrefsProvider.get() as FixedExpenseReminderPrefs,
                    singletonCImpl.profileCacheProvider.get() as ProfileCache
                )
            }

            // PrefsRequest is assembled inline from two repositories that share the simple name
            // OnboardingRepository. One is the app.decision type, aliased PersonalInfoRepository
            // and read from submitOnboardingRepositoryProvider; the other is the
            // app.polling.repository type.
            12 -> {
                DiscountViewModel(
                    PrefsRequest(
                        singletonComponent.singletonImpl.submitOnboardingRepositoryProvider.get() as PersonalInfoRepository,
                        singletonComponent.singletonImpl.onboardingRepositoryProvider.get() as OnboardingRepository
                    ),
                    singletonCImpl.productRepositoryProvider.get() as ProductDataSource,
                    singletonCImpl.remoteSourceProvider.get() as RemoteSource
                )
            }

            // PlannerViewModel takes thirteen arguments whose order must match its constructor
            // exactly. Both the account DAO and the whole FinanzasDatabase are passed, and the
            // application context comes last.
            13 -> {
                PlannerViewModel(
                    singletonCImpl.tokenStoreProvider.get() as TokenStore,
                    singletonCImpl.bindingsDelegate.get() as ApiService,
                    singletonCImpl.fixedExpenseAlarmSchedulerProvider.get() as FixedExpenseAlarmScheduler,
                    singletonCImpl.syncEventBusProvider.get() as SyncEventBus,
                    singletonCImpl.profileCacheProvider.get() as ProfileCache,
                    singletonCImpl.networkStatusMonitorProvider.get() as NetworkStatusMonitor,
                    singletonCImpl.subscriptionRepositoryProvider.get() as SubscriptionRepository,
                    singletonCImpl.anonymousSessionProvider.get() as AnonymousSession,
                    singletonCImpl.getAccountDao(),
                    singletonCImpl.onboardingRepositoryProvider.get() as OnboardingRepository,
                    singletonCImpl.databaseProvider.get() as FinanzasDatabase,
                    singletonCImpl.productRepositoryProvider.get() as ProductDataSource,
                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                )
            }

            // This uses a third ExpenseService constructor, one taking an ExpenseRepository.
            // expenseSyncRepositoryProvider is read twice, once for that service and once for
            // ExpenseEditDeps itself.
            14 -> {
                ExpenseEditDeps(
                    ExpenseService(singletonComponent.singletonImpl.expenseSyncRepositoryProvider.get() as ExpenseRepository),
                    singletonCImpl.bindingsDelegate.get() as ApiService,
                    singletonCImpl.expenseSyncRepositoryProvider.get() as ExpenseRepository,
                    singletonCImpl.productRepositoryProvider.get() as ProductDataSource,
                    singletonCImpl.storeRepositoryProvider.get() as AccountResolver,
                    singletonCImpl.syncEventBusProvider.get() as SyncEventBus
                )
            }

            // IncomeRepository is the import alias for app.decision.VariableIncomeSource, read
            // from variableIncomeRepositoryProvider as in case 8.
            15 -> {
                IncomeViewModel(
                    singletonCImpl.variableIncomeRepositoryProvider.get() as IncomeRepository
                )
            }

            16 -> {
                HomeViewModel(
                    singletonCImpl.bindingsDelegate.get() as ApiService
                )
            }

            // PaymentState pairs the subscription repository, which case 13 also uses, with the
            // ServiceConnector read from stripeGatewayProvider.
            17 -> {
                PaymentState(
                    singletonCImpl.subscriptionRepositoryProvider.get() as SubscriptionRepository,
                    singletonCImpl.stripeGatewayProvider.get() as ServiceConnector
                )
            }

            // Two DAOs come from component helper methods and two are read off FinanzasDatabase.
            // databaseProvider.get() is called once per DAO, so both DAOs come from one database
            // object only if that provider returns the same instance.
            18 -> {
                FinanceSummaryViewModel(
                    singletonCImpl.getCategoryDao(),
                    singletonCImpl.getAccountDao(),
                    (singletonCImpl.databaseProvider.get() as FinanzasDatabase).ledgerDao(),
                    (singletonCImpl.databaseProvider.get() as FinanzasDatabase).incomeRecordDao(),
                    singletonCImpl.creditCardSummaryCacheProvider.get() as CreditCardSummaryCache
                )
            }

            19 -> {
                // Fetching api into a local first means this provider is called before
                // provideContext, the reverse of the argument order.
                val api = singletonCImpl.bindingsDelegate.get() as ApiService
                SupportViewModel(
                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                    api
                )
            }

            20 -> {
                // createRepository() is a method call rather than a provider lookup, the same call
                // cases 0 and 9 make on singletonComponent.singletonImpl.
                CardPaymentViewModel(
                    singletonCImpl.updateStoreProvider.get() as UpdateStore,
                    singletonCImpl.createRepository()
                )
            }

            // Cases 21 and 22 need only the ApiService.
            21 -> {
                DeletedExpensesViewModel(singletonCImpl.bindingsDelegate.get() as ApiService)
            }

            22 -> {
                LiquidationViewModel(singletonCImpl.bindingsDelegate.get() as ApiService)
            }

            else -> throw AssertionError(id)
        } as T
    }
}
