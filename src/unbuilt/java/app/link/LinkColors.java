/*
 * Holds one complete color palette for the link UI: a dark-mode flag plus twenty-six colors, each
 * stored as a packed color long that the graphics Color helpers compare, hash and describe.
 * Instances are immutable value objects. LinkTheme builds the fixed light and dark palettes, and
 * LinkContent copies one of them field by field, swapping in the caller's brand, border and
 * on-brand colors before it provides the result to composables. Equality, hashing and the text
 * form all walk the fields in constructor order, so adding a color means changing the constructor,
 * equals, hashCode and toString at the same position.
 */
package app.link;

import graphics.Color;

import hashing.DataClassHashing;

import strings.DataClassStringBuilder;

public final class LinkColors {
    public final long buttonBrand;
    public final long buttonCritical;
    public final long buttonPrimary;
    public final long buttonTertiary;
    public final long borderCritical;
    public final long borderDefault;
    public final long borderSelected;
    /**
     * LinkThemedContent reads this flag to choose the dark or light base scheme. LinkContent
     * copies it from the base palette it picked, so on palettes built there it matches the
     * resolved theme.
     */
    public final boolean isDark;
    public final long iconBrand;
    public final long iconCritical;
    public final long iconPrimary;
    public final long iconSecondary;
    public final long iconTertiary;
    public final long iconWhite;
    public final long onButtonBrand;
    public final long onButtonPrimary;
    /**
     * Unlike the other colors, this one is not taken from a LinkIconKt constant. LinkTheme builds
     * it from float channels: black at 0.2 alpha in the light palette and white at 0.2 alpha in
     * the dark one.
     */
    public final long outline;
    public final long surfaceBackdrop;
    public final long surfacePrimary;
    public final long surfaceSecondary;
    public final long surfaceTertiary;
    public final long textBrand;
    public final long textCritical;
    public final long textPrimary;
    public final long textSecondary;
    public final long textTertiary;
    public final long textWhite;

    /**
     * Takes all twenty-seven values by position, in the order isDark, surfaces, borders, buttons,
     * texts, on-button colors, icons, outline. This differs from the alphabetical field order
     * above. Every color is a plain long, so two swapped arguments still compile, and callers must
     * match this order exactly.
     */
    public LinkColors(boolean isDark, long surfacePrimary, long surfaceSecondary, long surfaceTertiary, long surfaceBackdrop, long borderDefault, long borderSelected, long borderCritical, long buttonPrimary, long buttonTertiary, long buttonBrand, long buttonCritical, long textPrimary, long textSecondary, long textTertiary, long textWhite, long textBrand, long textCritical, long onButtonPrimary, long onButtonBrand, long iconPrimary, long iconSecondary, long iconTertiary, long iconWhite, long iconBrand, long iconCritical, long outline) {
        this.isDark = isDark;
        this.surfacePrimary = surfacePrimary;
        this.surfaceSecondary = surfaceSecondary;
        this.surfaceTertiary = surfaceTertiary;
        this.surfaceBackdrop = surfaceBackdrop;
        this.borderDefault = borderDefault;
        this.borderSelected = borderSelected;
        this.borderCritical = borderCritical;
        this.buttonPrimary = buttonPrimary;
        this.buttonTertiary = buttonTertiary;
        this.buttonBrand = buttonBrand;
        this.buttonCritical = buttonCritical;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.textWhite = textWhite;
        this.textBrand = textBrand;
        this.textCritical = textCritical;
        this.onButtonPrimary = onButtonPrimary;
        this.onButtonBrand = onButtonBrand;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.iconWhite = iconWhite;
        this.iconBrand = iconBrand;
        this.iconCritical = iconCritical;
        this.outline = outline;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkColors)) {
            return false;
        }
        LinkColors linkColors = (LinkColors) obj;
        return this.isDark == linkColors.isDark && Color.isEqual(this.surfacePrimary, linkColors.surfacePrimary) && Color.isEqual(this.surfaceSecondary, linkColors.surfaceSecondary) && Color.isEqual(this.surfaceTertiary, linkColors.surfaceTertiary) && Color.isEqual(this.surfaceBackdrop, linkColors.surfaceBackdrop) && Color.isEqual(this.borderDefault, linkColors.borderDefault) && Color.isEqual(this.borderSelected, linkColors.borderSelected) && Color.isEqual(this.borderCritical, linkColors.borderCritical) && Color.isEqual(this.buttonPrimary, linkColors.buttonPrimary) && Color.isEqual(this.buttonTertiary, linkColors.buttonTertiary) && Color.isEqual(this.buttonBrand, linkColors.buttonBrand) && Color.isEqual(this.buttonCritical, linkColors.buttonCritical) && Color.isEqual(this.textPrimary, linkColors.textPrimary) && Color.isEqual(this.textSecondary, linkColors.textSecondary) && Color.isEqual(this.textTertiary, linkColors.textTertiary) && Color.isEqual(this.textWhite, linkColors.textWhite) && Color.isEqual(this.textBrand, linkColors.textBrand) && Color.isEqual(this.textCritical, linkColors.textCritical) && Color.isEqual(this.onButtonPrimary, linkColors.onButtonPrimary) && Color.isEqual(this.onButtonBrand, linkColors.onButtonBrand) && Color.isEqual(this.iconPrimary, linkColors.iconPrimary) && Color.isEqual(this.iconSecondary, linkColors.iconSecondary) && Color.isEqual(this.iconTertiary, linkColors.iconTertiary) && Color.isEqual(this.iconWhite, linkColors.iconWhite) && Color.isEqual(this.iconBrand, linkColors.iconBrand) && Color.isEqual(this.iconCritical, linkColors.iconCritical) && Color.isEqual(this.outline, linkColors.outline);
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the dark flag times 31. The colors from surfacePrimary through
        // iconCritical are then folded in with DataClassHashing.combine and multiplier 31, in the
        // same order equals compares them.
        int hashCode = Boolean.hashCode(this.isDark) * 31;
        int i = Color.hashSeed;
        // The last color, outline, skips combine and is added after the fold, so its Long.hashCode
        // is the final term of the sum.
        return Long.hashCode(this.outline) + DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(hashCode, 31, this.surfacePrimary), 31, this.surfaceSecondary), 31, this.surfaceTertiary), 31, this.surfaceBackdrop), 31, this.borderDefault), 31, this.borderSelected), 31, this.borderCritical), 31, this.buttonPrimary), 31, this.buttonTertiary), 31, this.buttonBrand), 31, this.buttonCritical), 31, this.textPrimary), 31, this.textSecondary), 31, this.textTertiary), 31, this.textWhite), 31, this.textBrand), 31, this.textCritical), 31, this.onButtonPrimary), 31, this.onButtonBrand), 31, this.iconPrimary), 31, this.iconSecondary), 31, this.iconTertiary), 31, this.iconWhite), 31, this.iconBrand), 31, this.iconCritical);
    }

    @Override
    public final String toString() {
        // Describes every color first with Color.describe, then assembles the text in constructor
        // order, giving LinkColors(isDark=..., surfacePrimary=..., ..., outline=...).
        String describe = Color.describe(this.surfacePrimary);
        String describe2 = Color.describe(this.surfaceSecondary);
        String describe3 = Color.describe(this.surfaceTertiary);
        String describe4 = Color.describe(this.surfaceBackdrop);
        String describe5 = Color.describe(this.borderDefault);
        String describe6 = Color.describe(this.borderSelected);
        String describe7 = Color.describe(this.borderCritical);
        String describe8 = Color.describe(this.buttonPrimary);
        String describe9 = Color.describe(this.buttonTertiary);
        String describe10 = Color.describe(this.buttonBrand);
        String describe11 = Color.describe(this.buttonCritical);
        String describe12 = Color.describe(this.textPrimary);
        String describe13 = Color.describe(this.textSecondary);
        String describe14 = Color.describe(this.textTertiary);
        String describe15 = Color.describe(this.textWhite);
        String describe16 = Color.describe(this.textBrand);
        String describe17 = Color.describe(this.textCritical);
        String describe18 = Color.describe(this.onButtonPrimary);
        String describe19 = Color.describe(this.onButtonBrand);
        String describe20 = Color.describe(this.iconPrimary);
        String describe21 = Color.describe(this.iconSecondary);
        String describe22 = Color.describe(this.iconTertiary);
        String describe23 = Color.describe(this.iconWhite);
        String describe24 = Color.describe(this.iconBrand);
        String describe25 = Color.describe(this.iconCritical);
        String describe26 = Color.describe(this.outline);
        StringBuilder sb = new StringBuilder("LinkColors(isDark=");
        sb.append(this.isDark);
        sb.append(", surfacePrimary=");
        sb.append(describe);
        sb.append(", surfaceSecondary=");
        // Each appendPair call takes a value, the label of the next field, that field's value and
        // the label after it. One call therefore emits two fields and leaves the builder ending on
        // a label, and the chain depends on this alternation to keep labels and values aligned.
        DataClassStringBuilder.appendPair(sb, describe2, ", surfaceTertiary=", describe3, ", surfaceBackdrop=");
        DataClassStringBuilder.appendPair(sb, describe4, ", borderDefault=", describe5, ", borderSelected=");
        DataClassStringBuilder.appendPair(sb, describe6, ", borderCritical=", describe7, ", buttonPrimary=");
        DataClassStringBuilder.appendPair(sb, describe8, ", buttonTertiary=", describe9, ", buttonBrand=");
        DataClassStringBuilder.appendPair(sb, describe10, ", buttonCritical=", describe11, ", textPrimary=");
        DataClassStringBuilder.appendPair(sb, describe12, ", textSecondary=", describe13, ", textTertiary=");
        DataClassStringBuilder.appendPair(sb, describe14, ", textWhite=", describe15, ", textBrand=");
        DataClassStringBuilder.appendPair(sb, describe16, ", textCritical=", describe17, ", onButtonPrimary=");
        DataClassStringBuilder.appendPair(sb, describe18, ", onButtonBrand=", describe19, ", iconPrimary=");
        DataClassStringBuilder.appendPair(sb, describe20, ", iconSecondary=", describe21, ", iconTertiary=");
        DataClassStringBuilder.appendPair(sb, describe22, ", iconWhite=", describe23, ", iconBrand=");
        DataClassStringBuilder.appendPair(sb, describe24, ", iconCritical=", describe25, ", outline=");
        // Appends the outline description and the closing parenthesis, then returns the finished
        // string.
        return DataClassStringBuilder.finish(sb, describe26, ")");
    }
}
