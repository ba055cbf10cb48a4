/*
 * Supplies a fixed long through a(); both switch branches return the stored value, so kind never
 * changes the result.
 */
package app.ui;

public final class ConstantLongProvider implements g2.u_2 {
    public final int kind;
    public final long value;

    public ConstantLongProvider(int kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final long a() {
        switch (this.kind) {
            case 0: {
                return this.value;
            }
            default: {
                return this.value;
            }
        }
    }
}
