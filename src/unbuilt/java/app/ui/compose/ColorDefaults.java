/*
 * Shares one float constant, DefaultColor, copied from DesignTokens.BASE_SIZE.
 */
package app.ui.compose;

import tokens.DesignTokens;

public abstract class ColorDefaults {
    public static final float DefaultColor = DesignTokens.BASE_SIZE;
}
