/*
 * Returns one half of a ClientPair on demand: kind 0 yields first, and any other kind yields
 * second. The pair is read at each invoke call.
 */
package app.stripe2;

import be.ClientPair;

import xn.Action;

public final class ValueSelector implements Action {
    public final int kind;
    public final ClientPair source;

    public ValueSelector(ClientPair source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return source.first;
            default:
                return source.second;
        }
    }
}
