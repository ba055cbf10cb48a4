/*
 * Action that passes a captured string to a callback. Kinds 0 and 1 pass it unchanged, and any
 * other kind passes the trimmed form.
 */
package app.checkout;

import core.Unit;

import functions.Action;

import kotlin.jvm.functions.Function1;

import text.StringUtils;

public final class StringCallbackLambda implements Action {
    public final int kind;
    public final Function1 callback;
    public final String value;

    public StringCallbackLambda(Function1 function1, String str, int i) {
        this.kind = i;
        this.callback = function1;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.value);
                break;
            case 1:
                this.callback.invoke(this.value);
                break;
            default:
                // StringUtils.trim yields a CharSequence, so it is converted to String before the
                // callback receives it.
                String trimmed = StringUtils.trim(this.value).toString();
                this.callback.invoke(trimmed);
                break;
        }
        return Unit.INSTANCE;
    }
}
