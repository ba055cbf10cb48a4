/*
 * Shared spacing constant, plus padding built from ContentPadding.horizontal and zeros.
 */
package app.ui;

public abstract class SpacingDefaults {
    public static final float Spacing = 4;
    public static final h0.r1_2 Padding = h0.c_2.g(ContentPadding.horizontal, 0.0f, ContentPadding.horizontal, 0.0f, 10);
}
