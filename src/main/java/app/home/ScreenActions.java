/*
 * A click handler for one home alert that picks its action from the ordinal of the alert's type.
 * Ordinals 0 to 3 call onLoad, onRetry, onCancel and onSave, in that order, which is not the order
 * of the fields. Ordinals 4 and 5 launch a StateSuspendLambda in the view model's scope, with
 * variant 1 and variant 0.
 */
package app.home;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.ViewModelKt;

import app.async.CoroutineLauncher;
import app.budget.HomeAlert;
import app.coroutines3.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenActions implements Function0 {
   public final HomeAlert uiState;
   public final Function0 onLoad;
   public final Function0 onRetry;
   public final Function0 onSave;
   public final Function0 onCancel;
   public final ScreenViewModel viewModel;
   public final Function0 onDismiss;

   public ScreenActions(HomeAlert uiState, Function0 onLoad, Function0 onRetry, Function0 onSave, Function0 onCancel, ScreenViewModel viewModel, Function0 onDismiss) {
      this.uiState = uiState;
      this.onLoad = onLoad;
      this.onRetry = onRetry;
      this.onSave = onSave;
      this.onCancel = onCancel;
      this.viewModel = viewModel;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke() {
      switch (this.uiState.getType().ordinal()) {
         case 0:
            this.onLoad.invoke();
            break;
         case 1:
            this.onRetry.invoke();
            break;
         case 2:
            this.onCancel.invoke();
            break;
         case 3:
            this.onSave.invoke();
            break;
         case 4:
            // launch only starts the coroutine, so onDismiss runs at once and does not wait for
            // the view model work to finish.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, new StateSuspendLambda(this.viewModel, null, 1), 3);
            this.onDismiss.invoke();
            break;
         case 5:
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, new StateSuspendLambda(this.viewModel, null, 0), 3);
            break;
         default:
            // Any ordinal above 5 ends here with NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
      }

      return Unit.INSTANCE;
   }
}
