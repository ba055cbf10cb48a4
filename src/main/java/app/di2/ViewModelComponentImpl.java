/*
 * View-model-scope component that owns 23 providers and maps each view model class name to one of
 * them. The constructor creates each provider with an index and passes it both the app component
 * and this component. getHiltViewModelMap then keys the providers by class name, in the same order
 * as ActivityComponentImpl.getViewModelKeys. Each build() of ViewModelComponentBuilderImpl makes a
 * new component, so providers are not shared between view model scopes. The assisted map is always
 * empty.
 */
package app.di2;

import java.util.Collections;
import java.util.Map;

import dagger.internal.DaggerCollections;






import dagger.internal.LazyClassKeyMap;

/** @see ViewModelComponent */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * Holds one ServiceFactory per view model key; each provider gets its own index.
     */
    public final AppComponent singletonImpl;
    /**
     * Field numbers start at 1 while indices start at 0: provider1 gets index 0 and provider23
     * gets index 22.
     */
    public final ServiceFactory provider1;
    public final ServiceFactory provider2;
    public final ServiceFactory provider3;
    public final ServiceFactory provider4;
    public final ServiceFactory provider5;
    public final ServiceFactory provider6;
    public final ServiceFactory provider7;
    public final ServiceFactory provider8;
    public final ServiceFactory provider9;
    public final ServiceFactory provider10;
    public final ServiceFactory provider11;
    public final ServiceFactory provider12;
    public final ServiceFactory provider13;
    public final ServiceFactory provider14;
    public final ServiceFactory provider15;
    public final ServiceFactory provider16;
    public final ServiceFactory provider17;
    public final ServiceFactory provider18;
    public final ServiceFactory provider19;
    public final ServiceFactory provider20;
    public final ServiceFactory provider21;
    public final ServiceFactory provider22;
    public final ServiceFactory provider23;

    public ViewModelComponentImpl(AppComponent singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        // Indices 0 to 22 must match the provider order in getHiltViewModelMap, or a key will
        // build the wrong view model.
        provider1 = new ServiceFactory(singletonImpl, this, 0);
        provider2 = new ServiceFactory(singletonImpl, this, 1);
        provider3 = new ServiceFactory(singletonImpl, this, 2);
        provider4 = new ServiceFactory(singletonImpl, this, 3);
        provider5 = new ServiceFactory(singletonImpl, this, 4);
        provider6 = new ServiceFactory(singletonImpl, this, 5);
        provider7 = new ServiceFactory(singletonImpl, this, 6);
        provider8 = new ServiceFactory(singletonImpl, this, 7);
        provider9 = new ServiceFactory(singletonImpl, this, 8);
        provider10 = new ServiceFactory(singletonImpl, this, 9);
        provider11 = new ServiceFactory(singletonImpl, this, 10);
        provider12 = new ServiceFactory(singletonImpl, this, 11);
        provider13 = new ServiceFactory(singletonImpl, this, 12);
        provider14 = new ServiceFactory(singletonImpl, this, 13);
        provider15 = new ServiceFactory(singletonImpl, this, 14);
        provider16 = new ServiceFactory(singletonImpl, this, 15);
        provider17 = new ServiceFactory(singletonImpl, this, 16);
        provider18 = new ServiceFactory(singletonImpl, this, 17);
        provider19 = new ServiceFactory(singletonImpl, this, 18);
        provider20 = new ServiceFactory(singletonImpl, this, 19);
        provider21 = new ServiceFactory(singletonImpl, this, 20);
        provider22 = new ServiceFactory(singletonImpl, this, 21);
        provider23 = new ServiceFactory(singletonImpl, this, 22);
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
        // Returns the shared immutable empty map, so no key resolves as an assisted view model.
        return Collections.emptyMap();
    }

    @Override
    public Map getHiltViewModelMap() {
        // Example: looking up "app.lock.LoginViewModel" yields provider3, which was built with
        // index 2. Each call makes a new map, but the values are the same provider objects created
        // in the constructor.
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(23);
        // A key listed twice would keep only the later provider and shrink the map below 23
        // entries.
        map.put("app.home.ScreenViewModel", provider1);
        map.put("app.lock.AuthViewModel", provider2);
        map.put("app.lock.LoginViewModel", provider3);
        map.put("app.auth3.AuthViewModel", provider4);
        map.put("cards.CardsViewModel", provider5);
        map.put("app.expenses.ProductSelectionViewModel", provider6);
        map.put("app.actions.FirstPeriodAdjustmentViewModel", provider7);
        map.put("app.auth3.ForgotPasswordViewModel", provider8);
        map.put("app.entries.summary.EntriesViewModel", provider9);
        map.put("app.budget2.DashboardViewModel", provider10);
        map.put("expenses.ExpensesViewModel", provider11);
        map.put("app.home2.ReminderScheduler", provider12);
        map.put("app.checkout3.DiscountViewModel", provider13);
        map.put("app.ui.finance.PlannerViewModel", provider14);
        map.put("app.expense.ui.ExpenseEditDeps", provider15);
        map.put("income.IncomeViewModel", provider16);
        map.put("home.HomeViewModel", provider17);
        map.put("app.subscription2.PaymentState", provider18);
        map.put("app.summary.FinanceSummaryViewModel", provider19);
        map.put("app.flow.SupportViewModel", provider20);
        map.put("app.payment.CardPaymentViewModel", provider21);
        map.put("app.home.DeletedExpensesViewModel", provider22);
        map.put("app.liquidation.LiquidationViewModel", provider23);
        // The read-only wrapper stops callers from adding or replacing providers before
        // LazyClassKeyMap.of wraps the map for lookups by class name.
        Map viewModelMap = map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map);
        return LazyClassKeyMap.of(viewModelMap);
    }
}
