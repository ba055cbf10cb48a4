/*
 * Lazy-list item content that draws one row per index: it takes the Store at that position in
 * items and draws a store header, followed by a divider. Before drawing, it builds change flags
 * for the item scope and the index and lets the composer skip the row when neither changed. The
 * header's action is remembered, keyed on the view model and the store.
 */
package app.expenses;

import app.ui.compose.ActionButton;

import core.Unit;

import functions.Action;
import functions.IndexedItemContent;

import runtime.Composer;
import runtime.ComposerEmpty2;

import java.util.List;

public final class ItemRowLambda implements IndexedItemContent {
    public final List items;
    public final MyProductsViewModel viewModel;

    public ItemRowLambda(List items, MyProductsViewModel viewModel) {
        this.items = items;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        lazylist.ItemScope scope = (lazylist.ItemScope) o;
        int index = ((Number) o1).intValue();
        Composer composer = (Composer) o2;
        int changed = ((Number) o3).intValue();
        int dirty;
        // If the caller left the scope bits (mask 6) empty, they are filled in: 4 if the scope
        // changed, 2 if not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // In the same way, the index bits (mask 0x30) become 32 if the index changed, 16 if not.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(index) ? 32 : 16;
        }
        // Example: changed = 128, with scope and index unchanged, gives dirty = 128 | 2 | 16 =
        // 146; 146 & 0x93 = 146, so the second argument is false and the row may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // index must lie within items, or get throws; the element must be a Store.
            app.budget.Store store = (app.budget.Store) items.get(index);
            composer.startReplaceGroup(988625466);
            MyProductsViewModel viewModel = this.viewModel;
            // The non-short-circuit | runs both change checks every time, so the composer records
            // its slots in a fixed order.
            boolean changed2 = composer.changedInstance(viewModel)
                    | composer.changed(store);
            Object rememberedValue = composer.rememberedValue();
            // A new action is built only when the view model or the store changed, or nothing is
            // remembered yet.
            if (changed2 || rememberedValue == ComposerEmpty2.EMPTY) {
                rememberedValue = new app.home.FixedExpenseActions(6, viewModel, store);
                composer.updateRememberedValue(rememberedValue);
            }
            // Draws the header, then a divider below it; end(false) closes the replace group
            // opened above.
            ProductScreensKt.showStoreHeader(store, (Action) rememberedValue, composer, 0);
            ActionButton.divider(null, 0.0F, expenses.ui.ComponentTokens.divider, composer, 0x180, 3);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
