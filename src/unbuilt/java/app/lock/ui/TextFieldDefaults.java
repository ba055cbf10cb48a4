/*
 * Holds shared layout constants: zeroPadding built from argb of four zeros, spacings of 16 and 12,
 * and iconShape, a Modifier sized 48 on both axes.
 */
package app.lock.ui;

import app.dispatch2.ModifierFactory;

import x3.ColorMath;

import z1.Modifier;

import z1.ModifierCompanion;

public abstract class TextFieldDefaults {
    public static final long zeroPadding = ColorMath.argb(0, 0, 0, 0);
    public static final float iconSpacing = 16;
    public static final float labelSpacing = 12;
    public static final Modifier iconShape;

    static {
        float size = 48;
        iconShape = ModifierFactory.size(ModifierCompanion.INSTANCE, size, size);
    }
}
