/*
 * Holds the link UI's corner spacings and primary button height as an immutable value. LinkContent
 * builds the defaults and then overlays the appearance's size settings.
 */
package app.link;

import dimension.DimensionValue;

import shapes.Spacing;

public final class LinkShapes {
    public final Spacing defaultShape;
    public final Spacing extraSmall;
    public final Spacing primaryButton;
    public final float primaryButtonHeight;

    public LinkShapes(Spacing extraSmall, Spacing defaultShape, Spacing primaryButton, float primaryButtonHeight) {
        this.extraSmall = extraSmall;
        this.defaultShape = defaultShape;
        this.primaryButton = primaryButton;
        this.primaryButtonHeight = primaryButtonHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkShapes)) {
            return false;
        }
        LinkShapes linkShapes = (LinkShapes) obj;
        // The spacings compare with their own equals, and the height compares with
        // DimensionValue.equalTo.
        return this.extraSmall.equals(linkShapes.extraSmall) && this.defaultShape.equals(linkShapes.defaultShape) && this.primaryButton.equals(linkShapes.primaryButton) && DimensionValue.equalTo(this.primaryButtonHeight, linkShapes.primaryButtonHeight);
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier fold in field order: ((extraSmall*31 + defaultShape)*31 +
        // primaryButton)*31 + height hash. Example: hashes 1, 2, 3 and 4 give ((31+2)*31+3)*31+4 =
        // 31810.
        return Float.hashCode(this.primaryButtonHeight) + ((this.primaryButton.hashCode() + ((this.defaultShape.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String describe = DimensionValue.describe(this.primaryButtonHeight);
        Spacing spacing = this.extraSmall;
        Spacing spacing2 = this.defaultShape;
        Spacing spacing3 = this.primaryButton;
        StringBuilder sb = new StringBuilder("LinkShapes(extraSmall=");
        sb.append(spacing);
        // The defaultShape field is labeled default in this text.
        sb.append(", default=");
        sb.append(spacing2);
        sb.append(", primaryButton=");
        sb.append(spacing3);
        sb.append(", primaryButtonHeight=");
        sb.append(describe);
        sb.append(")");
        return sb.toString();
    }
}
