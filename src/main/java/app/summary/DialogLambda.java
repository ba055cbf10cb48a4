/*
 * Captures every argument of ExpensesKt.periodCard so the period card can be drawn again later
 * given only a Composer. invoke casts its first argument to Composer, never reads the second, and
 * normalizes the two stored flag words through ComposerUtils.updateChangedFlags. It then forwards
 * all thirteen captured values plus the composer and returns Unit.INSTANCE.
 */
package app.summary;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;
import androidx.compose.runtime.Composer;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Recomposition lambda for the period card.
 */
public final class DialogLambda implements Function2 {
    public final ExploreQuickRange params;
    public final LocalDate startDate;
    public final LocalDate endDate;
    public final String title;
    public final String subtitle;
    public final List entries;
    public final List categories;
    public final BigDecimal target;
    public final Function1 onSelect;
    public final Function2 content;
    public final Function1 onConfirm;
    public final Function1 onDismiss;
    public final Function1 onChange;
    /**
     * flags and changedFlags are the raw changed-flag words given to the constructor; they are
     * final and are re-derived on each invoke rather than changed.
     */
    public final int flags;
    public final int changedFlags;

    public DialogLambda(ExploreQuickRange params, LocalDate startDate, LocalDate endDate, String title, String subtitle,
                        List entries, List categories, BigDecimal target, Function1 onSelect,
                        Function2 content, Function1 onConfirm, Function1 onDismiss, Function1 onChange,
                        int flags, int changedFlags) {
        this.params = params;
        this.startDate = startDate;
        this.endDate = endDate;
        this.title = title;
        this.subtitle = subtitle;
        this.entries = entries;
        this.categories = categories;
        this.target = target;
        this.onSelect = onSelect;
        this.content = content;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on in the first word before normalizing, so a flags value of 4 is passed
        // on as 5; the second word is normalized as it is.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changedFlags);
        ExpensesKt.periodCard(this.params, this.startDate, this.endDate, this.title, this.subtitle,
                this.entries, this.categories, this.target, this.onSelect,
                this.content, this.onConfirm, this.onDismiss, this.onChange,
                composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
