/*
 * Holds an optional result callback. notifyResult sends it a new ResultEvent(true), and does
 * nothing while onResult is null.
 */
package app.address;

import kotlin.jvm.functions.Function1;

public final class ResultCallbackHolder {
    public Function1 onResult;
    public w6.w_2 launcher;

    public static void notifyResult(ResultCallbackHolder resultCallbackHolder) {
        ResultEvent resultEvent = new ResultEvent(true);
        Function1 onResult = resultCallbackHolder.onResult;
        if (onResult != null) {
            onResult.invoke(resultEvent);
        }
    }
}
