/*
 * Supplies a new, separate ResultCallbackHolder on every get call.
 */
package app.address;

public final class ResultCallbackHolderFactory implements gn.d_2 {
    @Override
    public final Object get() {
        return new ResultCallbackHolder();
    }
}
