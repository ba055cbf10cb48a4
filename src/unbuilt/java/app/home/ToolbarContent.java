package app.home;

import app.composer.UiComposer;
import app.coroutines3.Unit;
import app.expenses.ProductScreensKt;
import app.lock.function.TwoArgFunction;
import app.ui.compose.ActionButton;
import app.ui.compose.ButtonState;
import app.ui.lambdas.ComposableBlock;

/**
 * Renders a toolbar button for state, with kind choosing the variant.
 */
public final class ToolbarContent implements TwoArgFunction {
   public final int kind;
   public final ButtonState state;

   public ToolbarContent(ButtonState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            UiComposer composer = (UiComposer) composerArg;
            int changed = (Integer) changedArg;
            // Runs unless bits 0 and 1 read 2 (nothing changed); in that case skipToGroupEnd keeps
            // the earlier output.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ActionButton.render(this.state, null, null, composer, 6, 6);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            UiComposer composer = (UiComposer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ActionButton.render(this.state, null, null, composer, 6, 6);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 2: {
            UiComposer composer = (UiComposer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ActionButton.render(this.state, null, null, composer, 6, 6);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Any kind other than 0, 1 or 2, negatives included, renders with buttonContent; cases 0
         // to 2 render the same way without it.
         default: {
            UiComposer composer = (UiComposer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ComposableBlock content = ProductScreensKt.buttonContent;
               ActionButton.render(this.state, null, content, composer, 390, 2);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
