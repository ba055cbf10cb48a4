/*
 * Two-argument composable callback that draws one of two product dialogs, using the title, message
 * and onDismiss captured at construction. kind picks the dialog: 0 for the search field, anything
 * else for the product picker. Which constructor is called sets kind, and the argument order tells
 * the two constructors apart. Only the Composer argument is used.
 */
package app.expenses;

import core.Unit;
import runtime.Composer;
import runtime.ComposerUtils;
import kotlin.jvm.functions.Function1;
import app.expense.dialog.ProductPicker;
import functions.SuspendFunction2;

public final class AlertDialogLambda implements SuspendFunction2 {
    public final int kind;
    public final String title;
    public final String message;
    public final Function1 onDismiss;

    /**
     * This overload sets kind to 1 whatever kind is passed, so invoke shows the product picker.
     */
    public AlertDialogLambda(String title, String message, Function1 onDismiss, int kind) {
        this.kind = 1;
        this.title = title;
        this.message = message;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // o1 is never read; only the Composer in o is used.
        int kind = this.kind;
        Composer composer = (Composer) o;
        switch (kind) {
            case 0: {
                // kind 0 draws the search field with the captured strings and callback.
                ProductScreensKt.showSearchField(
                        ComposerUtils.updateChangedFlags(1),
                        composer,
                        title,
                        message,
                        onDismiss);
                break;
            }
            default: {
                ProductPicker.show(
                        ComposerUtils.updateChangedFlags(1),
                        composer,
                        title,
                        message,
                        onDismiss);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * This overload is picked by the order title, onDismiss, message, and it sets kind to 0, which
     * is the search-field branch.
     */
    public AlertDialogLambda(String title, Function1 onDismiss, String message, int kind) {
        this.kind = 0;
        this.title = title;
        this.onDismiss = onDismiss;
        this.message = message;
    }
}
