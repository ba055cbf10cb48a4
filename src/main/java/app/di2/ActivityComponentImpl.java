/*
 * Activity-scope Hilt component that fills MainActivity's fields and hands out builders for the
 * child scopes. It holds the app component and the activity-retained component it was created
 * with. It passes both down to each fragment, view model and view model factory builder it
 * creates, so child scopes resolve shared bindings through the same parents. getViewModelKeys
 * returns the set of view model class names the factory may build, and ViewModelComponentImpl must
 * provide a provider for each of them.
 */
package app.di2;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import android.content.Context;

import app.connection.StripePaymentManager;
import app.lock2.AppLockManager;
import app.polling.repository.AnonymousSession;
import app.polling.repository.OnboardingRepository;
import app.polling.repository.RepositoryBuffer;
import app.polling.repository.TokenStore;
import app.prefs.AnalyticsTracker;
import app.prefs.NotificationHelper;
import app.prefs.PreferencesStore;
import app.reminder.RemoteSource;
import app.scroll.ScrollOwner;
import app.session.DeviceInfoProvider;
import app.session.EventRouter;
import applock.AppLockSessionHolder;
import com.dalvitra.finanzas.MainActivity;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.payment3.MultiModeHolder;






import dagger.internal.DaggerCollections;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final AppComponent applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Same object as this; it is handed to child builders as their activity component.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(AppComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        // The application context is resolved once per injection, and only NotificationHelper
        // receives it.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.getApplicationContextModule());
        // Five fields get a fresh object on every injection: EventRouter (wrapping the buffer from
        // the app component), DeviceInfoProvider, PreferencesStore, NotificationHelper and
        // AnalyticsTracker. The rest come from the app component's providers, so whether two
        // activities share them depends on how those providers are scoped. Each provider returns
        // Object, and a cast throws ClassCastException if a binding yields another type.
        activity.eventRouter = new EventRouter((RepositoryBuffer) applicationComponent.getRepositoryBuffer().get());
        activity.anonymousSession = (AnonymousSession) applicationComponent.getAnonymousSessionProvider().get();
        activity.deviceInfoProvider = new DeviceInfoProvider();
        activity.preferencesStore = new PreferencesStore();
        activity.notificationHelper = new NotificationHelper(context);
        activity.analyticsTracker = new AnalyticsTracker();
        activity.stripeGateway = (StripePaymentManager) applicationComponent.getStripePaymentManagerProvider().get();
        activity.sessionManager = (AppLockManager) applicationComponent.getAppLockManagerProvider().get();
        activity.appLockSessionHolder = (AppLockSessionHolder) applicationComponent.getAppLockSessionHolderProvider().get();
        activity.deviceTokenRegistrar = (RemoteSource) applicationComponent.getRemoteSourceProvider().get();
        activity.onboardingStore = (OnboardingRepository) applicationComponent.getOnboardingRepositoryProvider().get();
        activity.tokenStore = (TokenStore) applicationComponent.getTokenStoreProvider().get();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call makes a new builder, seeded with the three parent components that the fragment
        // scope hangs from.
        ScrollOwner builder = new ScrollOwner();
        builder.applicationComponent = applicationComponent;
        builder.activityRetainedComponent = activityRetainedComponent;
        builder.activityComponent = self;
        return builder;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new factory that pairs the key set with a fresh
        // ViewModelComponentBuilderImpl. FragmentComponentImpl delegates here, so fragments see
        // the same keys as the activity.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Returns a new builder on every call; its build() throws unless savedStateHandle and
        // viewModelLifecycle were set first.
        return new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Passes fixed constructor arguments, so the returned builder holds no reference to this
        // component or its parents.
        return new MultiModeHolder(18, false);
    }

    @Override
    public Map getViewModelKeys() {
        // The map is sized for 23 keys, and getHiltViewModelMap uses the same key list. Keep the
        // two lists in step when adding or removing a key.
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(23);
        Boolean present = Boolean.TRUE;
        // Each value is only a Boolean.TRUE presence flag, so the key strings are all that matter.
        // A key written twice would overwrite its earlier entry and leave fewer than 23 keys; all
        // 23 strings here are distinct.
        map.put("app.home.ScreenViewModel", present);
        map.put("app.lock.AuthViewModel", present);
        map.put("app.lock.LoginViewModel", present);
        map.put("app.auth3.AuthViewModel", present);
        map.put("cards.CardsViewModel", present);
        map.put("app.expenses.ProductSelectionViewModel", present);
        map.put("app.actions.FirstPeriodAdjustmentViewModel", present);
        map.put("app.auth3.ForgotPasswordViewModel", present);
        map.put("app.entries.summary.EntriesViewModel", present);
        map.put("app.budget2.DashboardViewModel", present);
        map.put("expenses.ExpensesViewModel", present);
        map.put("app.home2.ReminderScheduler", present);
        map.put("app.checkout3.DiscountViewModel", present);
        map.put("app.ui.finance.PlannerViewModel", present);
        map.put("app.expense.ui.ExpenseEditDeps", present);
        map.put("income.IncomeViewModel", present);
        map.put("home.HomeViewModel", present);
        map.put("app.subscription2.PaymentState", present);
        map.put("app.summary.FinanceSummaryViewModel", present);
        map.put("app.flow.SupportViewModel", present);
        map.put("app.payment.CardPaymentViewModel", present);
        map.put("app.home.DeletedExpensesViewModel", present);
        map.put("app.liquidation.LiquidationViewModel", present);
        // The linked map keeps insertion order, and the unmodifiable wrapper stops callers from
        // adding keys. LazyClassKeyMap.of then wraps it so entries keyed by class-name strings can
        // be looked up.
        Map viewModelKeys = map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map);
        return LazyClassKeyMap.of(viewModelKeys);
    }
}
