/*
 * A factory that builds a new object on every get() call. Which constructor ran fixes the variant:
 * the first sets variant 0 and builds a ScreenViewModel, and the second sets variant 1 and builds
 * a WidgetController. Both constructors store seven providers in the same seven fields. get()
 * casts each field back to the provider type its variant stored there, so each constructor and its
 * branch must stay in step.
 */
package app.factory;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.auth2.CardAddedInteractorFactoryProvider;
import app.collect.CustomerStateHolder;
import app.config.ConfigProvider;
import app.data.DataRepository;
import app.form.ui.BindingProvider;
import app.form.ui.CardAddedInteractorFactory;
import app.modules.RepositoryProvider;
import app.parcel3.LocalStore;
import app.prefs.UserPreferences;
import app.settings.AppSettings;
import app.sources.SourceProvider;
import app.state.SavedStateProvider;
import app.sync.SyncManager;
import app.tracking.EventTracker;
import app.widget.DefaultOptions;
import app.widget.WidgetController;
import functions.Action;
import inject.Factory;
import inject.InstanceProvider;
import inject.Provider;

public final class ScreenProvider implements Factory {
    // 0 builds the screen view model, 1 builds the widget controller
    public final int variant;
    /**
     * Variant 0 fills these fields in declaration order with the interactor factory, settings,
     * card summary, payment filter, store, saved state and customer holder providers. Variant 1
     * puts context in settingsProvider, action in repositoryProvider, repository in
     * configProvider, preferences in eventsProvider, tracker in storeProvider, sync in
     * sessionProvider and config in lifecycleProvider.
     */
    public final Factory configProvider;
    public final Provider settingsProvider;
    public final Provider repositoryProvider;
    public final Factory sessionProvider;
    public final Provider storeProvider;
    public final Factory lifecycleProvider;
    public final Provider eventsProvider;

    public ScreenProvider(CardAddedInteractorFactoryProvider cardAddedInteractorFactoryProvider, Provider settingsProvider, Provider repositoryProvider, PaymentFilterProvider paymentFilterProvider, Provider storeProvider, SavedStateProvider savedStateProvider, Provider eventsProvider) {
        this.variant = 0;
        this.configProvider = cardAddedInteractorFactoryProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = paymentFilterProvider;
        this.storeProvider = storeProvider;
        this.lifecycleProvider = savedStateProvider;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Resolves all seven providers, in argument order, on every call and passes them
                // to a fresh ScreenViewModel, so nothing is cached here.
                return new ScreenViewModel((CardAddedInteractorFactory) ((CardAddedInteractorFactoryProvider) this.configProvider).get(),
                        (AppSettings) this.settingsProvider.get(), (CardMonthSummary) this.repositoryProvider.get(), (PaymentFilter) ((PaymentFilterProvider) this.sessionProvider).get(),
                        (LocalStore) this.storeProvider.get(), (SavedStateHandle) ((SavedStateProvider) this.lifecycleProvider).get(), (CustomerStateHolder) this.eventsProvider.get());
            default:
                // Reached only by variant 1. The providers are resolved in this order: context,
                // action, repository, preferences, tracker, sync manager, then config.
                Context context = (Context) this.settingsProvider.get();
                Action action = (Action) this.repositoryProvider.get();
                DataRepository repository = (DataRepository) ((RepositoryProvider) this.configProvider).get();
                UserPreferences preferences = (UserPreferences) ((BindingProvider) this.eventsProvider).get();
                EventTracker tracker = (EventTracker) this.storeProvider.get();
                SyncManager syncManager = (SyncManager) ((BindingProvider) this.sessionProvider).get();
                // resolved only for its side effects; the value is not used
                ((ConfigProvider) this.lifecycleProvider).get();
                // The last argument is always the shared DefaultOptions.INSTANCE rather than a
                // resolved provider.
                return new WidgetController(context, action, repository, preferences, tracker, syncManager, DefaultOptions.INSTANCE);
        }
    }

    public ScreenProvider(InstanceProvider contextProvider, InstanceProvider actionProvider, RepositoryProvider repositoryProvider, BindingProvider preferencesProvider, SourceProvider trackerProvider, BindingProvider syncProvider, ConfigProvider configProvider) {
        this.variant = 1;
        this.settingsProvider = contextProvider;
        this.repositoryProvider = actionProvider;
        this.configProvider = repositoryProvider;
        this.eventsProvider = preferencesProvider;
        this.storeProvider = trackerProvider;
        this.sessionProvider = syncProvider;
        this.lifecycleProvider = configProvider;
    }
}
