/*
 * Cancellation exception whose stack trace is a preset array chosen by kind instead of one
 * captured from the current thread.
 */
package ui.text;

import java.util.concurrent.CancellationException;

import lambdas.ComposableLambda2;

public abstract class TraceFreeCancellation extends CancellationException {

    public TraceFreeCancellation(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    public final int kind;

    /**
     * Throwable's constructor calls this method while kind still holds its default 0, so
     * construction installs EMPTY_STACK_TRACE. Kinds 1 and higher take effect only on later calls.
     */
    @Override
    public final Throwable fillInStackTrace() {
        switch (kind) {
            case 0: {
                setStackTrace(ClipDataBuilder.EMPTY_STACK_TRACE);
                break;
            }
            case 1: {
                setStackTrace(ComposableLambda2.STACK_TRACE);
                break;
            }
            default: {
                setStackTrace(traces.StackTraces.ELEMENTS);
                break;
            }
        }
        return this;
    }

}
