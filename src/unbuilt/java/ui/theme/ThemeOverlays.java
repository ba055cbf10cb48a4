/*
 * Wraps a Context so that a view picks up a theme overlay declared through materialThemeOverlay.
 * It reads the overlay id from the attributes and default style, and it wraps only when that id is
 * nonzero and the context is not already a c_2 whose field a equals it. When it wraps, it builds a
 * c_2 from the context and the id, applies any styles named by the extra attributes, and then
 * applies the view's android:theme or app theme on top. Otherwise it returns the original context
 * unchanged.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dalvitra.finanzas.directo.R;

import m.c_2;

public abstract class ThemeOverlays {
    /**
     * Single attribute looked up to find the overlay style, read from index 0 of the resulting
     * TypedArray.
     */
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};
    /**
     * Index 0 is the platform android:theme and index 1 the app's theme attribute; the platform
     * one wins when both are set.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};

    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Same as applyThemeOverlays with no extra attributes, so only the overlay and the view's
        // theme are applied.
        return applyThemeOverlays(context, attributeSet, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context applyThemeOverlays(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int[] extraAttrs) {
        int[] overlayIds = new int[1];
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        // getResourceId falls back to 0 when the attribute is absent; the id is copied out before
        // recycle, because a recycled TypedArray must not be read.
        overlayIds[0] = typedArrayObtainStyledAttributes.getResourceId(0, 0);
        typedArrayObtainStyledAttributes.recycle();
        int overlayId = overlayIds[0];
        // When the context is already a c_2 whose a matches the id, the context is returned as is,
        // avoiding a second wrapper for the same id.
        boolean alreadyApplied = (context instanceof c_2) && ((c_2) context).a == overlayId;
        if (overlayId != 0 && !alreadyApplied) {
            c_2 wrapper = new c_2(context, overlayId);
            int length = extraAttrs.length;
            int[] extraStyles = new int[length];
            // Styles for the extra attributes are read from the original context, not the wrapper,
            // and any attribute left unset stays 0.
            if (extraAttrs.length > 0) {
                TypedArray typedArrayObtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, extraAttrs, defStyleAttr, defStyleRes);
                for (int index = 0; index < extraAttrs.length; index++) {
                    extraStyles[index] = typedArrayObtainStyledAttributes2.getResourceId(index, 0);
                }
                typedArrayObtainStyledAttributes2.recycle();
            }
            for (int index = 0; index < length; index++) {
                int style = extraStyles[index];
                // Zero entries are skipped; the rest are applied in array order with force true,
                // so a later style overrides attributes that an earlier one set.
                if (style != 0) {
                    wrapper.getTheme().applyStyle(style, true);
                }
            }
            // Read with no default style attribute or resource, unlike the overlay lookup above.
            TypedArray typedArrayObtainStyledAttributes3 = context.obtainStyledAttributes(attributeSet, themeAttrs);
            int resourceId = typedArrayObtainStyledAttributes3.getResourceId(0, 0);
            int resourceId2 = typedArrayObtainStyledAttributes3.getResourceId(1, 0);
            typedArrayObtainStyledAttributes3.recycle();
            // Example: with android:theme unset (0) and the app theme attribute set to a style id
            // S, resourceId becomes S; if both are set, the android:theme value is kept.
            if (resourceId == 0) {
                resourceId = resourceId2;
            }
            // Applied last with force true, so the view's own theme overrides the overlay and the
            // extra styles where they overlap.
            if (resourceId != 0) {
                wrapper.getTheme().applyStyle(resourceId, true);
            }
            return wrapper;
        }
        return context;
    }
}
