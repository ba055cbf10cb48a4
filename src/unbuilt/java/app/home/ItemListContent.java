package app.home;

import app.budget.HomeAlert;
import app.composer.ComposerEmpty2;
import app.composer.UiComposer;
import app.coroutines3.Unit;
import app.lazylayout.ItemScope;
import app.lock.function.Action;
import app.lock.function.FourArgFunction;

import java.util.List;

/**
 * Renders the alert stored in items at the given index as one row of the list.
 */
public final class ItemListContent implements FourArgFunction {
   public final List items;
   public final Action onLoad;
   public final Action onRetry;
   public final Action onSave;
   public final Action onCancel;
   public final ScreenViewModel viewModel;
   public final Action onDismiss;

   public ItemListContent(List items, Action onLoad, Action onRetry, Action onSave, Action onCancel, ScreenViewModel viewModel, Action onDismiss) {
      this.items = items;
      this.onLoad = onLoad;
      this.onRetry = onRetry;
      this.onSave = onSave;
      this.onCancel = onCancel;
      this.viewModel = viewModel;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object apply(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      ItemScope scope = (ItemScope) scopeArg;
      int index = ((Number) indexArg).intValue();
      UiComposer composer = (UiComposer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // Bit flags recording which parameters changed since the last composition.
      int dirty;
      // When bits 6 carry nothing for scope, the composer is asked instead: 4 means changed and 2
      // means unchanged.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // Index works the same way in bits 0x30: 32 means changed and 16 means unchanged.
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInt(index) ? 32 : 16;
      }

      // The body is skipped only when the masked bits equal 146 (2 | 16 | 128) with bit 0 clear.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         HomeAlert alert = (HomeAlert) this.items.get(index);
         // This group must stay paired with the endGroup call below.
         composer.startReplaceGroup(1820028828);
         boolean invalid = composer.changed(alert) | composer.changed(this.onLoad) | composer.changed(this.onRetry)
               | composer.changed(this.onSave) | composer.changed(this.onCancel);
         boolean invalidAll = invalid | composer.changedInstance(this.viewModel) | composer.changed(this.onDismiss);
         Object remembered = composer.rememberedValue();
         // The handler is rebuilt only when a captured value changed or nothing is remembered yet,
         // so otherwise the screen gets the same instance.
         if (invalidAll || remembered == ComposerEmpty2.EMPTY) {
            ScreenActions actions = new ScreenActions(alert, this.onLoad, this.onRetry, this.onSave, this.onCancel, this.viewModel, this.onDismiss);
            composer.updateRememberedValue(actions);
            remembered = actions;
         }

         FixedExpenseScreens.ExpenseListScreen(alert, (Action) remembered, composer, 0);
         composer.endGroup(false);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
