/*
 * Immutable holder of four packed long colour values, with a partial-copy method and value
 * equality. copyWith treats the argument 16L as "keep this field", so callers can override any
 * subset of the four values. equals compares each field through ColorValues.isSame, and hashCode
 * mixes all four fields in declaration order.
 */
package app.ui.compose;

import graphics.ColorValues;

import t6.DataClassHashing;

public final class ColorSet {

    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public ColorSet(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Each argument equal to 16L falls back to the current field, and any other value replaces it.
     * Example: copyWith(16L, 5L, 16L, 16L) keeps first, third and fourth and sets second to 5. A
     * new instance is returned every time and this one is left unchanged.
     */
    public final ColorSet copyWith(long primary, long onPrimary, long surface, long onSurface) {
        long firstColor;
        long secondColor;
        long thirdColor;

        if (primary == 16L) {
            firstColor = this.first;
        }
        else {
            firstColor = primary;
        }
        if (onPrimary != 16L) {
            secondColor = onPrimary;
        }
        else {
            secondColor = this.second;
        }
        if (surface != 16L) {
            thirdColor = surface;
        }
        else {
            thirdColor = this.third;
        }
        long fourthColor = onSurface;
        if (fourthColor == 16L) {
            fourthColor = this.fourth;
        }

        return new ColorSet(firstColor, secondColor, thirdColor, fourthColor);
    }
    /**
     * Identity returns true at once. Otherwise the other object must be a ColorSet and all four
     * fields must match pairwise through ColorValues.isSame, checked in field order and stopping
     * at the first mismatch.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        boolean typeCheck;

        typeCheck = o instanceof ColorSet;
        if (!typeCheck) {
            return false;
        }

        ColorSet other = (ColorSet) o;
        long firstColor = other.first;
        if (!ColorValues.isSame(this.first, firstColor)) return false;

        long secondColor = other.second;
        if (!ColorValues.isSame(this.second, secondColor)) return false;

        long thirdColor = other.third;
        if (!ColorValues.isSame(this.third, thirdColor)) return false;

        long fourthColor = other.fourth;
        if (!ColorValues.isSame(this.fourth, fourthColor)) return false;
        return true;
    }
    /**
     * Starts from the first field's hash times 31, then folds in the second and third fields by
     * passing the running result, 31 and the value to DataClassHashing.hashLong. The fourth
     * field's Long.hashCode is added last with no further multiply.
     */
    @Override
    public final int hashCode() {
        int colorMarker = ColorValues.MARKER;
        int result = Long.hashCode(this.first);
        int hashKey1 = 31;
        result *= hashKey1;
        long secondColor = this.second;
        int hashKey2 = 31;
        result = DataClassHashing.hashLong(result, hashKey2, secondColor);
        long thirdColor = this.third;
        result = DataClassHashing.hashLong(result, hashKey2, thirdColor);
        long fourthColor = this.fourth;
        return Long.hashCode(fourthColor) + result;
    }
}
