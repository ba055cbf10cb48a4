/*
 * Builds one shared text style when the class loads, by copying the base typography with a new
 * button style sized 28 sp.
 */
package app.form.ui;

import app.font.ColorScheme;
import melrenia.util.FontFamily;
import app.range.ButtonStyle;
import app.theme3.StripeTypography;
import app.theme.ThemePresets;

public abstract class Styles {
    public static final StripeTypography textStyle;

    static {
        final StripeTypography base = ThemePresets.base;
        // The 28 sp, -0.48 em and 37.44 em values are computed once at class load and shared by
        // every reader of textStyle.
        final long sp = FontFamily.sp(28);
        final long em = FontFamily.em(-0.48);
        final long em2 = FontFamily.em(37.44);
        final ColorScheme defaultScheme = ColorScheme.defaultScheme;
        // The copy masks 16646009 and 260095 decide which of the passed arguments take effect.
        textStyle = StripeTypography.copy(
                base,
                0.0f,
                null,
                new ButtonStyle(0x0L, sp, defaultScheme, null, em, 0x0L, 0, em2, 16646009),
                260095
        );
    }
}
