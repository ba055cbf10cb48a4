/*
 * Bundles a SummaryUiState with eight callbacks (two Function0, five Function1 and one Function2)
 * and forwards all nine values, in constructor order, to ExpensesKt.monthlyContent each time it is
 * invoked with a ComposerImpl and an Integer. No field changes after construction, so every
 * invocation repeats the same call.
 */
package app.summary;

import kotlin.Unit;

import androidx.compose.runtime.ComposerImpl;
import j1.p_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {
    public final SummaryUiState state;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final Function1 onSelect;
    public final Function1 onOpen;
    public final Function2 onItemAction;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function1 onShare;

    public ToolbarLambda(SummaryUiState state, Function0 onPrevious, Function0 onNext, Function1 onSelect, Function1 onOpen,
            Function2 onItemAction, Function1 onEdit, Function1 onDelete, Function1 onShare, int i) {
        this.state = state;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.onItemAction = onItemAction;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        // The int argument for monthlyContent always comes from the constant 1; no captured
        // bitfield feeds it.
        int i = p_2.K(1);
        ExpensesKt.monthlyContent(state, onPrevious, onNext, onSelect, onOpen, onItemAction, onEdit, onDelete, onShare,
                composer, i);
        return Unit.INSTANCE;
    }
}
