/*
 * Zero-argument callback returning field p of the i1_2 holder when which is 0, and field q for any
 * other value. Each call reads the field again.
 */
package app.payment.ui;

public final class ValueProvider implements xn.a_2 {
    public final int which;
    public final i1_2 holder;

    public ValueProvider(i1_2 holder, int which) {
        this.which = which;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return this.holder.p;
            default:
                return this.holder.q;
        }
    }
}
