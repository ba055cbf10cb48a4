/*
 * Holds two separate no.p0_2 instances, each built by no.q0_2.a(1, 5, null).
 */
package app.payment.ui;

public final class SharedFlowHolder {
    public final no.p0_2 first = no.q0_2.a(1, 5, null);
    public final no.p0_2 second = no.q0_2.a(1, 5, null);
}
