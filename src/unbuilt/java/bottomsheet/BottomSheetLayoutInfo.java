/*
 * Value object for a bottom sheet's shape, background colour and scrim colour. It has
 * field-by-field equality, a hash built from all three fields and a readable toString.
 */
package bottomsheet;

import g2.Color;

import n0.e_2;

public final class BottomSheetLayoutInfo {
    public final long scrimColor;
    public final e_2 sheetShape;
    public final long sheetBackgroundColor;

    public BottomSheetLayoutInfo(e_2 sheetShape, long sheetBackgroundColor, long scrimColor) {
        this.sheetShape = sheetShape;
        this.sheetBackgroundColor = sheetBackgroundColor;
        this.scrimColor = scrimColor;
    }

    @Override
    public final boolean equals(Object obj) {
        // An identical reference returns true at once. Otherwise the other object must be a
        // BottomSheetLayoutInfo and must match on the shape, then the background colour, then the
        // scrim colour, each colour pair being checked through Color.d.
        if (this != obj) {
            if (!(obj instanceof BottomSheetLayoutInfo)) {
                return false;
            }
            BottomSheetLayoutInfo bottomSheetLayoutInfo = (BottomSheetLayoutInfo) obj;
            if (!this.sheetShape.equals(bottomSheetLayoutInfo.sheetShape)) {
                return false;
            }
            if (!Color.d(this.sheetBackgroundColor, bottomSheetLayoutInfo.sheetBackgroundColor)) {
                return false;
            }
            return Color.d(this.scrimColor, bottomSheetLayoutInfo.scrimColor);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The shape's hash times 31 is combined with the background colour by t6.d_2.d, and then
        // Long.hashCode of the scrim colour is added. For scrimColor 5 that last term is 5,
        // because the high 32 bits are zero.
        int e = t6.d_2.d(this.sheetShape.hashCode() * 31, 31, this.sheetBackgroundColor);
        return Long.hashCode(this.scrimColor) + e;
    }

    @Override
    public final String toString() {
        // Both colours are passed through Color.j before the string is assembled.
        String j = Color.j(this.sheetBackgroundColor);
        String j2 = Color.j(this.scrimColor);
        StringBuilder sb2 = new StringBuilder("StripeBottomSheetLayoutInfo(sheetShape=");
        sb2.append(this.sheetShape);
        sb2.append(", sheetBackgroundColor=");
        sb2.append(j);
        sb2.append(", scrimColor=");
        return c8.a_2.o(sb2, j2, ")");
    }
}
