/*
 * A Compose content lambda that captures the thirteen values HomeScreen takes when it is
 * constructed. When invoked with a Composer, it forwards them unchanged together with a change
 * word built from the stored int. The second invoke argument is only checked to be non-null.
 */
package app.budget2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import app.home.HomeScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent2 implements Function2 {
    public final Function0 list;
    public final boolean builder;
    public final boolean item;
    public final Function0 callback;
    public final Function0 left;
    public final Function0 message;
    public final Function0 listener;
    public final DashboardViewModel data;
    public final PaddingValues properties;
    public final Function0 cancel;
    public final Function0 position;
    public final Function0 source;
    public final NavBackStackEntry properties1;
    /**
     * The stored int from which invoke builds the change word; its low bit is forced on before
     * use, so 4 becomes 5 and 5 stays 5.
     */
    public final int transaction;

    @Override
    public final Object invoke(Object composerArg, Object recomposeScope) {
        Composer composer = (Composer) composerArg;
        ((Integer) recomposeScope).getClass();
        int param = j1.p_2.K(transaction | 1);
        // Argument order here must match HomeScreen's parameters exactly; fields are named
        // differently from their roles, so reordering easily swaps callbacks. Thirteen parameters
        // take two change words; the second (0) leaves the last three to be compared.
        HomeScreenKt.HomeScreen(message, callback, list, properties, properties1, builder, cancel, data, item,
                left, position, source, listener, composer, param, 0);
        return Unit.INSTANCE;
    }

    /**
     * Constructor parameters follow HomeScreen's argument order rather than the field declaration
     * order, so this call and the HomeScreen call list the values in the same sequence.
     */
    public ScreenContent2(Function0 message, Function0 callback, Function0 list, PaddingValues properties, NavBackStackEntry properties1, boolean builder, Function0 cancel,
                         DashboardViewModel data, boolean item, Function0 left, Function0 position, Function0 source, Function0 listener, int transaction) {
        this.message = message;
        this.callback = callback;
        this.list = list;
        this.properties = properties;
        this.properties1 = properties1;
        this.builder = builder;
        this.cancel = cancel;
        this.data = data;
        this.item = item;
        this.left = left;
        this.position = position;
        this.source = source;
        this.listener = listener;
        this.transaction = transaction;
    }

}
