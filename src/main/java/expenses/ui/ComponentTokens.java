/*
 * Holds fixed design tokens for components: two brushes built from two-entry colour lists, two
 * sizes with paired rounded shapes, and several tint colours, all set once in the static
 * initializer. Two tints alias ThemeColors fields, and reading them makes ThemeColors initialise
 * first. Getters expose some of the tints, while the brushes, sizes, shapes and warningTint are
 * read as public fields.
 */
package expenses.ui;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Brush;

import g2.z_2;

import kotlin.collections.CollectionsKt;
import n0.f_2;

public abstract class ComponentTokens {
    public static final Brush primaryGradient;
    public static final Brush secondaryGradient;

    public static final float iconSize;
    public static final RoundedCornerShape iconPadding;

    public static final float avatarSize;
    public static final RoundedCornerShape avatarPadding;

    public static final long infoTint;
    public static final long warningTint;
    public static final long successTint;
    public static final long selectedColor;
    public static final long focusColor;
    public static final long badgeColor;
    public static final long outlineTint;

    static {
        // Each colour is boxed because CollectionsKt.listOf takes objects; the list order is the
        // order of the brush's colours.
        primaryGradient = vc.d_2.v(
                CollectionsKt.listOf(
                        new Object[] {
                                z_2.box(z_2.d(0xFF003D35L)),
                                z_2.box(ThemeColors.primaryColor)
                        }
                ),
                0L,
                0L,
                14
        );
        // Both list entries are the same colour value, unlike primaryGradient, which pairs two
        // different ones.
        secondaryGradient = vc.d_2.v(
                CollectionsKt.listOf(
                        new Object[] {
                                z_2.box(z_2.d(0xFF94A3B8L)),
                                z_2.box(z_2.d(0xFF94A3B8L))
                        }
                ),
                0L,
                0L,
                14
        );

        // The sizes are bare floats (52 for icons, 24 for avatars), and each is paired with a
        // shape that f_2.b builds from 14 and 12.
        iconSize = 52;
        iconPadding = f_2.b(14);

        avatarSize = 24;
        avatarPadding = f_2.b(12);

        infoTint = z_2.d(0xFFE6F4F2L);
        warningTint = z_2.d(0xFFFEF9F0L);
        // successTint is built from the same value as ThemeColors.overlayColor, but it is a
        // separate field, so changing one does not change the other.
        successTint = z_2.d(0xFFF1F5F9L);
        // selectedColor and focusColor copy ThemeColors.linkColor and warningColor, so editing
        // those theme colours changes these tokens as well.
        selectedColor = ThemeColors.linkColor;
        focusColor = ThemeColors.warningColor;
        badgeColor = z_2.d(0xFF94A3B8L);
        outlineTint = z_2.d(0xFFCBD5E1L);
    }

    /**
     * Each getter returns its stored field; there is no getter for warningTint.
     */
    public static long getSuccessTint() {
        return successTint;
    }

    public static long getInfoTint() {
        return infoTint;
    }

    public static long getOutlineTint() {
        return outlineTint;
    }

    public static long getBadgeColor() {
        return badgeColor;
    }

    public static long getSelectedColor() {
        return selectedColor;
    }

    public static long getFocusColor() {
        return focusColor;
    }

}
