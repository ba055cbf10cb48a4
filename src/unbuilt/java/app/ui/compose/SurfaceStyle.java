/*
 * Value object for a surface, holding an enabled flag, a width compared through Dps.isSame and a
 * long colour. It creates node delegates and compares by value.
 */
package app.ui.compose;

import app.ui.SurfaceStyleBinding;
import app.ui.SurfaceStyleLambda;

import foundation.SurfaceStyleProvider;

import graphics.ColorValues;

import hashing.DataClassHashing;

import interaction.Handler2;

import nodes.NodeDelegate;

import units.Dps;

public final class SurfaceStyle implements SurfaceStyleProvider {

    public final boolean enabled;
    public final float width;
    public final long color;
    /**
     * The parameter order (width, color, enabled) differs from the field declaration order.
     */
    public SurfaceStyle(float width, long color, boolean enabled) {
        this.enabled = enabled;
        this.width = width;
        this.color = color;
    }
    /**
     * Each call builds a fresh SurfaceStyleBinding holding the handler, enabled and width, plus a
     * SurfaceStyleLambda of variant 3 that holds this style.
     */
    @Override
    public final NodeDelegate create(Handler2 handler2) {
        SurfaceStyleLambda lambda = new SurfaceStyleLambda(3, this);
        SurfaceStyleBinding binding = new SurfaceStyleBinding(
                handler2,
                this.enabled,
                this.width,
                lambda,
                1
        );
        return binding;
    }
    /**
     * Equal when identical, or when the other object is a SurfaceStyle whose enabled flag matches
     * exactly, whose width matches through Dps.isSame and whose colour matches through
     * ColorValues.isSame.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SurfaceStyle) {
                SurfaceStyle other = (SurfaceStyle) o;
                boolean enabledEqual = other.enabled == this.enabled;
                if (enabledEqual) {
                    float otherWidth = other.width;
                    boolean widthEqual = Dps.isSame(this.width, otherWidth);
                    if (widthEqual) {
                        long otherColor = other.color;
                        return ColorValues.isSame(this.color, otherColor);
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * The Boolean hash is multiplied by 31, then passed with the width and 961 to
     * DataClassHashing.hashFloat, and the colour's Long.hashCode is added last. Keep this in step
     * with equals when fields change.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.enabled);
        result *= 31;
        float dp = this.width;
        result = DataClassHashing.hashFloat(dp, result, 961);
        long longColor = this.color;
        int colorMarker = ColorValues.MARKER;
        int colorHashed = Long.hashCode(longColor);
        result += colorHashed;
        return result;
    }
}
