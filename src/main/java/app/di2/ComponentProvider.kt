/*
 * Turns a number into one object of the app graph: get switches on switchId and runs that branch
 * on every call, holding no cache of its own. AppComponent wraps each instance in DoubleCheck,
 * SingleCheck or scopedProvider, and that wrapper decides whether a result is reused. Dependencies
 * are fetched through componentImpl's fields rather than built inline, so a branch receives
 * whatever the wrapper holds. The network branches form a chain, 5 needing 6, 6 needing 7, and 7
 * needing 8 and 11, which is why 11 takes the ApiService delegate and the anonymous session as
 * providers instead of values.
 */
package app.di2

import android.content.Context
import android.net.ConnectivityManager
import app.auth.AuthInterceptor
import app.connection.BillingManager
import app.connection.StripePaymentManager
import app.creditcard.CardClosingSession
import app.creditcard.CreditCardSummaryCache
import app.creditcard.FirstPeriodPromptRepository
import app.creditcard.ProfileCache
import app.decision.DecisionRepository
import app.decision.ExpenseSyncRepository
import app.decision.ProductRepository
import app.decision.StoreRepository
import app.decision.SubmitOnboardingRepository
import app.decision.VariableIncomeRepository
import app.entries.summary.ControllerHolder
import app.lock2.AppLockManager
import app.lock2.ReminderScheduler
import app.network.NetworkStatusMonitor
import app.polling.repository.AnonymousSession
import app.polling.repository.OnboardingRepository
import app.polling.repository.RepositoryBuffer
import app.polling.repository.RepositoryHelper
import app.polling.repository.TokenAuthenticator
import app.polling.repository.TokenStore
import app.reminder.DailyReminderScheduler
import app.reminder.FixedExpenseAlarmScheduler
import app.reminder.FixedExpenseReminderPrefs
import app.reminder.NotificationPreferences
import app.reminder.RemoteSource
import app.subscription.SubscriptionRepository
import app.sync.SyncEventBus
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import update.UpdateStore
import dp.*

class ComponentProvider


/**
 * switchId is fixed for the provider's life and must name one of the branches 0 to 39 in get.
 */
constructor

(
    val componentImpl: AppComponent,
    val switchId: Int
) : Provider<Any> {

    // Returns Any; the callers in AppComponent cast the result to the type their field stands for,
    // so a branch and the cast at its use must agree on the type.
    override fun get(): Any {
        val componentImpl = componentImpl
        val switchId = switchId

        // An id outside the listed branches reaches else and throws AssertionError carrying that
        // id, for example switchId 40.
        return when (switchId) {
            // Branches 0, 3 and 17 pass this provider with a second number 0, 1 or 2 that differs
            // from switchId; for example switchId 3 returns ProviderSlot(this, 1).
            0 -> ProviderSlot(this, 0)
            // The context comes from applicationContextModule, as in every branch here that needs
            // one.
            1 -> FinanzasDatabase.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule))
            2 -> NotificationPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule))
            3 -> ProviderSlot(this, 1)
            // DAOs are taken from the database on each call, and each one is passed through
            // Preconditions.checkNotNullFromProvides before use.
            4 -> ExpenseSyncRepository(componentImpl.getCategoryDao(), (componentImpl.databaseProvider.get() as FinanzasDatabase).productDao().also { Preconditions.checkNotNullFromProvides(it) }, (componentImpl.databaseProvider.get() as FinanzasDatabase).storeDao().also { Preconditions.checkNotNullFromProvides(it) }, componentImpl.bindingsDelegate.get() as ApiService, componentImpl.syncEventBusProvider.get() as SyncEventBus, ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule))
            // This is the target installed into bindingsDelegate, so every branch that calls
            // bindingsDelegate.get receives the service made from branch 6's Retrofit.
            5 -> (componentImpl.retrofitProvider.get() as Retrofit).create(ApiService::class.java)
            // The base URL is read from the JVM system property when set, otherwise the literal
            // default; Retrofit rejects a base URL whose path does not end in '/'.
            6 -> Retrofit.Builder().baseUrl(System.getProperty("finanzas.api.url", "https://api.example/")).client(componentImpl.okHttpClientProvider.get() as OkHttpClient).addConverterFactory(GsonConverterFactory.create()).build()
            7 -> OkHttpClient(OkHttpClient.Builder().apply {
                // Timeouts, in seconds
                u = ep.b_2.b(10L)
                v = ep.b_2.b(15L)
                w = ep.b_2.b(15L)
                // Added as an application interceptor, so AuthInterceptor sees every call made
                // through this client.
                interceptors().add(componentImpl.authInterceptorProvider.get() as Interceptor)
                // OkHttp asks the authenticator for a retried request when a response demands
                // authentication, such as a 401.
                authenticator(componentImpl.tokenAuthenticatorProvider.get() as TokenAuthenticator)
            })
            8 -> AuthInterceptor(componentImpl.repositoryBuffer.get() as RepositoryBuffer, componentImpl.tokenStoreProvider.get() as TokenStore)
            9 -> TokenStore(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule))
            10 -> RepositoryBuffer()
            // Passing the delegate and the provider rather than their values keeps this branch
            // from calling get on 5 or 12; branch 12 itself calls bindingsDelegate.get, so
            // resolving it here would re-enter the chain while branch 7 is still building the
            // client.
            11 -> TokenAuthenticator(componentImpl.tokenStoreProvider.get() as TokenStore, componentImpl.bindingsDelegate, componentImpl.anonymousSessionProvider as javax.inject.Provider<AnonymousSession>)
            12 -> AnonymousSession(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule), componentImpl.bindingsDelegate.get() as ApiService, componentImpl.tokenStoreProvider.get() as TokenStore)
            13 -> SyncEventBus()
            // The DAO is read from the database on each call, as in branches 15 and 16, and
            // checked before the repository receives it.
            14 -> VariableIncomeRepository((componentImpl.databaseProvider.get() as FinanzasDatabase).variableIncomeDao().also { Preconditions.checkNotNullFromProvides(it) }, componentImpl.bindingsDelegate.get() as ApiService, componentImpl.syncEventBusProvider.get() as SyncEventBus)
            15 -> ProductRepository((componentImpl.databaseProvider.get() as FinanzasDatabase).productDao().also { Preconditions.checkNotNullFromProvides(it) }, componentImpl.bindingsDelegate.get() as ApiService)
            // This StoreRepository is the app.decision type imported above, not the room type used
            // by AppComponent.getAccountDao.
            16 -> StoreRepository((componentImpl.databaseProvider.get() as FinanzasDatabase).storeDao().also { Preconditions.checkNotNullFromProvides(it) }, componentImpl.bindingsDelegate.get() as ApiService)
            17 -> ProviderSlot(this, 2)
            18 -> UpdateStore(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule))
            19 -> AppLockManager(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule))
            20 -> ReminderScheduler()
            21 -> OnboardingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule))
            22 -> DailyReminderScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule))
            23 -> RemoteSource(componentImpl.bindingsDelegate.get() as ApiService)
            // Reads subscriptionRepositoryProvider, the same field branch 39 uses for the billing
            // manager.
            24 -> StripePaymentManager(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule), componentImpl.subscriptionRepositoryProvider.get() as SubscriptionRepository)
            25 -> SubscriptionRepository(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule), componentImpl.bindingsDelegate.get() as ApiService)
            26 -> CardClosingSession()
            27 -> ProfileCache(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule))
            28 -> RepositoryHelper()
            29 -> ControllerHolder()
            30 -> FirstPeriodPromptRepository(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule))
            31 -> DecisionRepository(componentImpl.bindingsDelegate.get() as ApiService, componentImpl.getAccountDao())
            // If getSystemService returns null, the cast to the non-null ConnectivityManager
            // throws.
            32 -> ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            33 -> CreditCardSummaryCache(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule))
            // Takes branch 32 through its provider field, so the monitor gets the
            // ConnectivityManager that field holds.
            34 -> NetworkStatusMonitor(componentImpl.connectivityManagerProvider.get() as ConnectivityManager)
            35 -> FixedExpenseAlarmScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule), componentImpl.fixedExpenseReminderPrefsProvider.get() as FixedExpenseReminderPrefs)
            36 -> FixedExpenseReminderPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule))
            37 -> SubmitOnboardingRepository(componentImpl.bindingsDelegate.get() as ApiService)
            // The block's value is its last expression, so this branch returns what
            // stripePaymentManagerProvider yields; the billingManagerProvider lookup is made only
            // for its effect.
            38 -> {
                componentImpl.billingManagerProvider.get() as BillingManager
                componentImpl.stripePaymentManagerProvider.get() as StripePaymentManager
            }
            39 -> BillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule), componentImpl.subscriptionRepositoryProvider.get() as SubscriptionRepository)
            else -> throw AssertionError(switchId)
        }
    }
}
