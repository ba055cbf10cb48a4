/*
 * A composable item body for a lazy list: for each index it takes the HomeAlert at that position
 * and renders it with FixedExpenseScreensKt.AlertCard. Change bits for the scope and index go into
 * a dirty mask, so the whole body can be skipped when nothing changed. The click handler is a
 * ScreenActions built from the alert, the four callbacks, the view model and onDismiss. It is
 * remembered in the composer and rebuilt only when one of those inputs changes or nothing is
 * stored yet.
 */
package app.home;

import app.budget.HomeAlert;
import androidx.compose.runtime.Composer;
import app.coroutines3.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import java.util.List;

public final class ItemListContent implements Function4 {
   public final List items;
   public final Function0 onLoad;
   public final Function0 onRetry;
   public final Function0 onSave;
   public final Function0 onCancel;
   public final ScreenViewModel viewModel;
   public final Function0 onDismiss;

   public ItemListContent(List items, Function0 onLoad, Function0 onRetry, Function0 onSave, Function0 onCancel, ScreenViewModel viewModel, Function0 onDismiss) {
      this.items = items;
      this.onLoad = onLoad;
      this.onRetry = onRetry;
      this.onSave = onSave;
      this.onCancel = onCancel;
      this.viewModel = viewModel;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      LazyItemScope scope = (LazyItemScope) scopeArg;
      int index = ((Number) indexArg).intValue();
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // Bit flags recording which parameters changed since the last composition.
      int dirty;
      // When the caller has not reported the scope's state (bits 1-2 clear), ask the composer and
      // record 4 for changed or 2 for unchanged.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // The same for the index in bits 4-5: 32 if changed, 16 if not.
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(index) ? 32 : 16;
      }

      // The item is skipped only when the masked bits equal 146 (2+16+128) and the composer allows
      // skipping.
      if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
         HomeAlert alert = (HomeAlert) this.items.get(index);
         composer.startReplaceGroup(1820028828);
         boolean invalid = composer.changed(alert) | composer.changed(this.onLoad) | composer.changed(this.onRetry)
               | composer.changed(this.onSave) | composer.changed(this.onCancel);
         boolean invalidAll = invalid | composer.changedInstance(this.viewModel) | composer.changed(this.onDismiss);
         Object remembered = composer.rememberedValue();
         if (invalidAll || remembered == Composer.Companion.getEmpty()) {
            ScreenActions actions = new ScreenActions(alert, this.onLoad, this.onRetry, this.onSave, this.onCancel, this.viewModel, this.onDismiss);
            composer.updateRememberedValue(actions);
            remembered = actions;
         }

         FixedExpenseScreensKt.AlertCard(alert, (Function0) remembered, composer, 0);
         composer.endReplaceGroup();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
