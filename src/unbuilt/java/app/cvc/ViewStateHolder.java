/*
 * Holds one HandlerParams reference fixed at construction.
 */
package app.cvc;

import app.handlers.HandlerParams;

public final class ViewStateHolder {
    public final HandlerParams params;

    public ViewStateHolder(HandlerParams params) {
        this.params = params;
    }
}
