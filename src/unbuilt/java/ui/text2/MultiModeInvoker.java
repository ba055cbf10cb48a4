/*
 * Replays a fixed set of arguments on each invoke: instances from the String constructor go to
 * t1_2.c, and those from the AnnotatedText constructor go to t1_2.b. Fields whose types differ by
 * form are stored as Object or CharSequence and cast back by mode. Both paths take the Composer
 * from invoke's first argument, ignore the second and return Unit.
 */
package ui.text2;

import com.google.android.gms.internal.play_billing.t1_2;

import app.coroutines3.Unit;

import app.lock.function.Action;
import app.lock.function.SuspendFunction2;

import app.range.AnnotatedText;
import app.range.ButtonStyle;
import app.range.Density;

import ui.runtime.Composer;
import ui.runtime.ComposerUtils;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import ui.modifier.Modifier;

/**
 * Runs one of two composable text calls, chosen by the constructor that was used:
 * one takes a String, the other an AnnotatedText.
 */
public final class MultiModeInvoker implements SuspendFunction2 {
    /**
     * Set only by the constructors, 1 for the String form and 0 for the AnnotatedText form; invoke
     * treats any value other than 0 as the String form.
     */
    public final int mode;
    public final CharSequence text;
    public final Modifier style;
    public final Object spanStyles;
    public final long timeoutMillis;
    public final ButtonStyle fontFamily;
    public final boolean softWrap;
    /**
     * Holds a Density in the String form and a Function1 in the AnnotatedText form.
     */
    public final Object resolver;
    public final int overflow;
    /**
     * Holds an Action in the String form and a Function1 in the AnnotatedText form.
     */
    public final Object measureAction;
    public final int maxLines;
    public final int minLines;

    public MultiModeInvoker(final String text, final Modifier style, final Map spanStyles, final long timeoutMillis, final ButtonStyle fontFamily, final boolean softWrap, final Density resolver, final int overflow, final Action measureAction, final int maxLines, final int minLines) {
        this.mode = 1;
        this.text = text;
        this.style = style;
        this.spanStyles = spanStyles;
        this.timeoutMillis = timeoutMillis;
        this.fontFamily = fontFamily;
        this.softWrap = softWrap;
        this.resolver = resolver;
        this.overflow = overflow;
        this.measureAction = measureAction;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    /**
     * Parameter order differs from the String constructor: timeoutMillis and fontFamily come
     * before style and spanStyles.
     */
    public MultiModeInvoker(final AnnotatedText text, final long timeoutMillis, final ButtonStyle fontFamily, final Modifier style, final Map spanStyles, final boolean softWrap, final int overflow, final int maxLines, final Function1 resolver, final Function1 measureAction, final int minLines) {
        this.mode = 0;
        this.text = text;
        this.timeoutMillis = timeoutMillis;
        this.fontFamily = fontFamily;
        this.style = style;
        this.spanStyles = spanStyles;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.resolver = resolver;
        this.measureAction = measureAction;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    @Override // app.lock.function.SuspendFunction2
    public final Object invoke(final Object object, final Object object2) {
        switch (this.mode) {
            case 0:
                // These casts match because each constructor sets mode together with the field
                // types, and the fields are final.
                final AnnotatedText annotatedText = (AnnotatedText) this.text;
                final Function1 resolver = (Function1) this.resolver;
                final Function1 measureAction = (Function1) this.measureAction;
                final Composer composer = (Composer) object;
                // In this form minLines is used only as the source of the changed flags, with bit
                // 0 set (4 becomes 5), and is not passed to t1_2.b.
                final int updateChangedFlags = ComposerUtils.updateChangedFlags(this.minLines | 1);
                t1_2.b(annotatedText, this.timeoutMillis, this.fontFamily, this.style, (Map) this.spanStyles, this.softWrap, this.overflow, this.maxLines, resolver, measureAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                final String s1 = (String) this.text;
                final Map map1 = (Map) this.spanStyles;
                final Density density = (Density) this.resolver;
                final Action action = (Action) this.measureAction;
                final Composer stringComposer = (Composer) object;
                // This form derives the flags from maxLines instead (2 becomes 3) and passes
                // minLines as the last argument after them.
                final int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.maxLines | 1);
                t1_2.c(s1, this.style, map1, this.timeoutMillis, this.fontFamily, this.softWrap, density, this.overflow, action, stringComposer, updateChangedFlags2, this.minLines);
                return Unit.INSTANCE;
        }
    }
}
