/*
 * Holds a fixed set of arguments and, on each invoke, passes them unchanged to t1_2.d with the
 * Composer from invoke's first argument and flags derived from the stored flags. The second
 * argument is ignored and Unit is returned.
 */
package ui.text2;

import com.google.android.gms.internal.play_billing.t1_2;

import app.coroutines3.Unit;

import app.range.ButtonStyle;
import app.range.Density;

import ui.runtime.Composer;
import ui.runtime.ComposerUtils;

import java.util.Map;

import app.lock.function.SuspendFunction2;

import kotlin.jvm.functions.Function1;

import ui.modifier.Modifier;

public final class ComposableRecomposer implements SuspendFunction2 {
    public final String label;
    public final Modifier style;
    public final Map spanStyles;
    public final long duration;
    public final ButtonStyle fontFamilyResolver;
    public final Density density;
    public final int maxLines;
    public final Function1 onTextLayout;
    public final int flags;

    /**
     * Stores every argument as given, with no null checks; the fields are final and reused by
     * every invoke.
     */
    public ComposableRecomposer(final String label, final Modifier style, final Map spanStyles, final long duration, final ButtonStyle fontFamilyResolver, final Density density, final int maxLines, final Function1 onTextLayout, final int flags) {
        this.label = label;
        this.style = style;
        this.spanStyles = spanStyles;
        this.duration = duration;
        this.fontFamilyResolver = fontFamilyResolver;
        this.density = density;
        this.maxLines = maxLines;
        this.onTextLayout = onTextLayout;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        final Composer composer = (Composer) object;
        // Bit 0 is forced on before ComposerUtils.updateChangedFlags, e.g. stored flags 6 become
        // 7; the field itself stays unchanged.
        final int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        t1_2.d(this.label, this.style, this.spanStyles, this.duration, this.fontFamilyResolver, this.density, this.maxLines, this.onTextLayout, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
