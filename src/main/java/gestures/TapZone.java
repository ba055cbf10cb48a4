/*
 * Immutable pair of float biases with value equality, so two TapZone instances holding the same
 * numbers compare and hash alike.
 */
package gestures;

public final class TapZone {
    public final float xBias;
    public final float yBias;

    public TapZone(float xBias, float yBias) {
        this.xBias = xBias;
        this.yBias = yBias;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TapZone)) {
            return false;
        }
        TapZone other = (TapZone) obj;
        // Float.compare rather than == treats NaN as equal to itself and 0.0f as different from
        // -0.0f, which matches the bit-based hashCode below.
        if (Float.compare(this.xBias, other.xBias) != 0) {
            return false;
        }
        return Float.compare(this.yBias, other.yBias) == 0;
    }

    @Override
    public int hashCode() {
        // Computes 31 * bits(xBias) + bits(yBias); for example, TapZone(0f, 0f) hashes to 0.
        int iFloatToIntBits = Float.floatToIntBits(this.xBias) * 31;
        return Float.floatToIntBits(this.yBias) + iFloatToIntBits;
    }

    @Override
    public String toString() {
        return "TapZone(xBias=" + this.xBias + ", yBias=" + this.yBias + ')';
    }
}
