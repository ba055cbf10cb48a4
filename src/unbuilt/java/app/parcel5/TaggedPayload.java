/*
 * Value holder whose kind, 0 or 1, records which constructor built it; the two constructors differ
 * only in argument order.
 */
package app.parcel5;

import app.handlers.HandlerRef;

import app.payments.StripeOptions;

public final class TaggedPayload {
    public final int kind;
    public final HandlerRef handler;
    public final StripeOptions data;
    public final String label;

    public TaggedPayload(HandlerRef handler, String label, StripeOptions data) {
        this.kind = 0;
        this.handler = handler;
        this.label = label;
        this.data = data;
    }

    /**
     * A call passing literal null for both of the last two arguments is ambiguous and will not
     * compile; cast one of them to pick a kind.
     */
    public TaggedPayload(HandlerRef handler, StripeOptions data, String label) {
        this.kind = 1;
        this.handler = handler;
        this.data = data;
        this.label = label;
    }
}
