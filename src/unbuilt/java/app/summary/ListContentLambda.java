/*
 * Captures a category summary, an expanded flag, item and color lists, a total, a selected index
 * and a MutableState. On each invocation these are wrapped in a new CardSummaryContent, passed
 * through t1.e_2.e, and handed to y5_2.c together with n0.f_2.b(24) and values from y5_2.n and
 * y5_2.o.
 */
package app.summary;

import app.ui.compose.y5_2;

import in.Unit;

import j1.ComposerImpl;
import j1.MutableState;

import java.util.List;

import xn.d_2;

public final class ListContentLambda implements d_2 {
    public final CategorySummary category;
    public final boolean expanded;
    public final Object items;
    public final long total;
    public final int selectedIndex;
    public final List colors;
    public final MutableState selection;

    public ListContentLambda(CategorySummary category, boolean expanded, List items, long total, int selectedIndex,
            List colors, MutableState selection) {
        this.category = category;
        this.expanded = expanded;
        this.items = items;
        this.total = total;
        this.selectedIndex = selectedIndex;
        this.colors = colors;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        int intValue = (Integer) obj2;
        // Content is built only when composer.U returns true; its second argument is false only
        // when the Integer's low two bits equal 2, for example 2 or 6. Otherwise composer.X is
        // called and nothing is emitted.
        if (composer.U(intValue & 1, (intValue & 3) != 2)) {
            y5_2.c(null, n0.f_2.b(24), y5_2.n(g2.t_2.f, composer, 6), y5_2.o(62, 8),
                    t1.e_2.e(-1258554210, new CardSummaryContent(category, expanded, (List) this.items, total,
                            selectedIndex, colors, selection), composer),
                    composer, 196608, 17);
        } else {
            composer.X();
        }
        return Unit.INSTANCE;
    }
}
