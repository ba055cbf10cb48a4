/*
 * A composable lambda that renders a Material 3 SnackbarHost bound to the stored
 * SnackbarHostState; kind chooses the variant. Kinds 0, 1 and 2 are identical and keep the default
 * snackbar content. Any other kind passes ProductScreensKt.buttonContent as the snackbar slot.
 * Each branch either draws the host or, when allowed, skips its group.
 */
package app.home;

import androidx.compose.runtime.Composer;
import app.coroutines3.Unit;
import app.expenses.ProductScreensKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ToolbarContent implements Function2 {
   public final int kind;
   public final SnackbarHostState state;

   public ToolbarContent(SnackbarHostState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // (changed & 3) == 2 means the caller reported no changed inputs; only then, and only
            // if the composer is skipping, is the host left out.
            if ((changed & 3) != 2 || !composer.getSkipping()) {
               // The last argument, 6, sets bits 1 and 2, so the modifier and snackbar parameters
               // take their defaults.
               SnackbarHostKt.SnackbarHost(this.state, null, null, composer, 6, 6);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if ((changed & 3) != 2 || !composer.getSkipping()) {
               SnackbarHostKt.SnackbarHost(this.state, null, null, composer, 6, 6);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if ((changed & 3) != 2 || !composer.getSkipping()) {
               SnackbarHostKt.SnackbarHost(this.state, null, null, composer, 6, 6);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if ((changed & 3) != 2 || !composer.getSkipping()) {
               ComposableLambda content = ProductScreensKt.buttonContent;
               // Here the defaults mask is 2, so only the modifier takes its default and
               // buttonContent draws each snackbar.
               SnackbarHostKt.SnackbarHost(this.state, null, (Function3) content, composer, 390, 2);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
