/*
 * A Hilt-injected view model for the home screen that holds two state flows, each exposed through
 * a ListSource wrapper. One is a loading flag that starts true; the other is an items state that
 * starts at DefaultCurrency.DEFAULT. The constructor stores the injected collaborators, creates
 * each flow before wrapping it, and last launches ScreenLoadContinuation to load data.
 */
package app.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.alerts.AccountAlertsCollector;
import alerts.AlertSource;
import app.async.CoroutineLauncher;
import app.collections.DefaultCurrency;
import kotlinx.coroutines.flow.StateFlowKt;
import app.flow.ListSource;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.library.ContentLayoutHolder;
import services.ExpenseService;
import app.hilt.AppUpdateRepository;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public final class ScreenViewModel extends ViewModel {
   public final ListSource items;
   public final AccountAlertsCollector userRepository;
   public final ContentLayoutHolder preferences;
   public final AppUpdateRepository tracker;
   public final MutableStateFlow loadingState;
   public final ListSource loading;
   public final MutableStateFlow itemsState;
   public final ExpenseService service;

   public ScreenViewModel(AccountAlertsCollector alertsCollector, ContentLayoutHolder layoutHolder, AlertSource alertRepository, ExpenseService expenseService, AppUpdateRepository updateRepository) {
      this.userRepository = alertsCollector;
      this.preferences = layoutHolder;
      this.tracker = updateRepository;
      this.service = expenseService;
      this.loadingState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
      // The wrapper takes the flow created on the line above, so the flow must be assigned first
      // or the wrapper would get null.
      this.loading = new ListSource(this.loadingState);
      this.itemsState = StateFlowKt.MutableStateFlow(DefaultCurrency.DEFAULT);
      this.items = new ListSource(this.itemsState);
      // This is launched last so the coroutine finds every field assigned; it belongs to
      // viewModelScope and is cancelled when the view model is cleared.
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new ScreenLoadContinuation(this, null), 3);
   }
}
