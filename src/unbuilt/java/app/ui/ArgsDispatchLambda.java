/*
 * Captures arguments for one of three composables and calls it when invoke receives a composer.
 * The constructor used sets kind to 0, 1 or 2, and each constructor orders its parameters
 * differently so the overloads stay distinct. content is held as Object and cast back in each
 * branch. The changed argument is unboxed and ignored, and every branch returns in.a0_2.a.
 */
package app.ui;

import app.sheets.SheetRows;
import app.ui3.LabelComposables;

public final class ArgsDispatchLambda implements xn.d_2 {
    public final int kind;
    public final int flags;
    public final boolean enabled;
    public final long timestamp;
    public final Object content;

    public ArgsDispatchLambda(long timestamp, xn.a_2 content, boolean enabled, int flags) {
        this.kind = 0;
        this.timestamp = timestamp;
        this.content = content;
        this.enabled = enabled;
        this.flags = flags;
    }

    public ArgsDispatchLambda(int flags, long timestamp, String content, boolean enabled) {
        this.kind = 2;
        this.content = content;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * The trailing int is not stored; it only separates this signature from the others.
     */
    public ArgsDispatchLambda(int flags, boolean enabled, long timestamp, xn.a_2 content, int unused) {
        this.kind = 1;
        this.flags = flags;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                j1.f0_2 composer = (j1.f0_2) composerArg;
                ((Integer) changed).intValue();
                int i1 = j1.p_2.K(this.flags | 1);
                ActionComposables.b(this.timestamp, (xn.a_2) this.content, this.enabled, composer, i1);
                break;
            }
            case 1: {
                j1.f0_2 composer2 = (j1.f0_2) composerArg;
                ((Integer) changed).intValue();
                // Here the stored flags go to SheetRows.a as its first argument, and the last
                // argument is always j1.p_2.K(1).
                int i2 = j1.p_2.K(1);
                SheetRows.a(this.flags, this.enabled, this.timestamp, (xn.a_2) this.content, composer2, i2);
                break;
            }
            // Kind 2, set only by the String constructor.
            default: {
                j1.f0_2 composer3 = (j1.f0_2) composerArg;
                ((Integer) changed).intValue();
                int i3 = j1.p_2.K(this.flags | 1);
                LabelComposables.d((String) this.content, this.timestamp, this.enabled, composer3, i3);
                break;
            }
        }
        return in.a0_2.a;
    }
}
