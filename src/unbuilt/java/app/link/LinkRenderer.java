/*
 * A single restart callback shared by several composables. id selects which composable to call
 * again, first and second carry its two captured arguments, and changed and defaults carry the
 * original flags. The runtime invokes it with the Composer and an Integer. Each case casts the
 * captured objects to its target's types, so the id must match the argument types given at
 * construction or the casts fail.
 */
package app.link;

import composables.ComposableLambda;

import consumers.FloatConsumer;

import dimension.DimensionValue;

import app.expense.dialog.ProductPicker;

import functions.Action;
import functions.SuspendFunction2;

import lang.Unit;

import modifier.Modifier;

import app.ui2.PickerScreen;

import runtime.Composer;
import runtime.ComposerUtils;

import app.home2.NotificationSettingsKt;

import app.sheets.ScreenViewModel;
import sheets.SheetScreen;

import theme.BorderStyle;

import app.functions.Hashes;

import java.math.BigDecimal;
import java.time.LocalDate;

public final class LinkRenderer implements SuspendFunction2 {
    public final int id;
    public final int changed;
    public final int defaults;
    public final Object first;
    public final Object second;

    /**
     * Flags come first here, then the captured objects; unusedFlags is not stored.
     */
    public LinkRenderer(int changed, int defaults, Object first, Object second, int unusedFlags, int id) {
        this.id = id;
        this.changed = changed;
        this.defaults = defaults;
        this.first = first;
        this.second = second;
    }

    /**
     * LinkThemedContent uses this constructor with id 0: captured objects first, then flags.
     */
    public LinkRenderer(Object first, Object second, int changed, int defaults, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.id) {
            case 0: {
                BorderStyle borderStyle = (BorderStyle) this.first;
                ComposableLambda content = (ComposableLambda) this.second;
                ((Integer) arg2).intValue();
                // OR-ing in 1 sets the bit LinkThemedContent passes to shouldRecompose as its
                // first argument, so the restarted call runs its body.
                LinkIconKt.LinkThemedContent(borderStyle, content, (Composer) arg1, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                DimensionValue dimension = (DimensionValue) this.second;
                ((Integer) arg2).intValue();
                PickerScreen.show(modifier, dimension, (Composer) arg1, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                FloatConsumer consumer = (FloatConsumer) this.first;
                Modifier modifier = (Modifier) this.second;
                ((Integer) arg2).intValue();
                Hashes.render(consumer, modifier, (Composer) arg1, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                SuspendFunction2 function = (SuspendFunction2) this.first;
                Action action = (Action) this.second;
                ((Integer) arg2).intValue();
                // Here changed and defaults are passed as ordinary leading arguments, and the
                // flags are the fixed value 3073 rather than derived from them.
                NotificationSettingsKt.render(this.changed, this.defaults, function, action, (Composer) arg1, ComposerUtils.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            case 4: {
                ScreenViewModel viewModel = (ScreenViewModel) this.first;
                Modifier modifier = (Modifier) this.second;
                ((Integer) arg2).intValue();
                SheetScreen.show(viewModel, modifier, (Composer) arg1, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Any id other than 0 to 4 lands here. It reads first as a LocalDate and second as a
            // BigDecimal, and again passes changed and defaults as leading arguments.
            default: {
                LocalDate date = (LocalDate) this.first;
                BigDecimal amount = (BigDecimal) this.second;
                ((Integer) arg2).intValue();
                ProductPicker.pick(this.changed, this.defaults, date, amount, (Composer) arg1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
