/*
 * Value object wrapping a button label; equality, hashing and the text form depend only on that
 * label, with the lock flag fixed at false.
 */
package app.buybutton;

import strings.TextResource;

public final class BuyButtonOverride {
    public final TextResource label;

    public BuyButtonOverride(TextResource label) {
        this.label = label;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BuyButtonOverride) {
            BuyButtonOverride buyButtonOverride = (BuyButtonOverride) obj;
            // label must be non-null here and in hashCode, or a NullPointerException is thrown.
            if (this.label.equals(buyButtonOverride.label)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so a label hashing to 10 gives 310 + 1237 = 1547.
        return Boolean.hashCode(false) + (this.label.hashCode() * 31);
    }

    public final String toString() {
        return "BuyButtonOverride(label=" + this.label + ", lockEnabled=false)";
    }
}
