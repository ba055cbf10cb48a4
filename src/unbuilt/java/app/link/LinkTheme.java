/*
 * Builds the two fixed link palettes from the LinkIconKt constants when the class loads:
 * lightColors with isDark false and darkColors with isDark true. LinkContent picks one of them by
 * the resolved theme and may overlay brand colors on it.
 */
package app.link;

import colorspace.ColorSpace;
import colorspace.ColorSpaces;

import graphics.ColorConstants;

public abstract class LinkTheme {
    public static final LinkColors lightColors;
    public static final LinkColors darkColors;

    static {
        long white = LinkIconKt.white;
        long neutral100 = LinkIconKt.neutral100;
        long neutral200 = LinkIconKt.neutral200;
        long neutral900 = LinkIconKt.neutral900;
        long neutral300 = LinkIconKt.neutral300;
        long red500 = LinkIconKt.red500;
        long brandGreen = LinkIconKt.brandGreen;
        long neutral700 = LinkIconKt.neutral700;
        long neutral500 = LinkIconKt.neutral500;
        long green800 = LinkIconKt.green800;
        long red700 = LinkIconKt.red700;
        ColorSpace colorSpace = ColorSpaces.Srgb;
        // The light outline is black at 0.2 alpha in sRGB; the dark palette uses white at the same
        // alpha.
        long lightOutline = ColorConstants.fromRgba(0.0f, 0.0f, 0.0f, 0.2f, colorSpace);
        // Arguments follow the LinkColors constructor order by position. For example, buttonBrand
        // is brandGreen in both palettes, while textBrand is green800 here but brandGreen in the
        // dark palette.
        lightColors = new LinkColors(false, white, neutral100, neutral200, neutral900, neutral300, neutral900, red500, neutral900, white, brandGreen, red500, neutral900, neutral700, neutral500, white, green800, red700, white, neutral900, neutral900, neutral700, neutral500, white, brandGreen, red500, lightOutline);
        long neutral800 = LinkIconKt.neutral800;
        darkColors = new LinkColors(true, neutral900, neutral800, neutral700, neutral900, neutral900, brandGreen, red500, white, neutral800, brandGreen, red700, white, neutral300, LinkIconKt.neutral400, white, brandGreen, LinkIconKt.red300, neutral900, neutral900, neutral100, neutral500, neutral500, white, brandGreen, red500, ColorConstants.fromRgba(1.0f, 1.0f, 1.0f, 0.2f, colorSpace));
    }
}
