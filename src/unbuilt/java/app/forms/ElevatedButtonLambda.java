/*
 * Holds twenty-six values captured at construction and, on each invoke call, forwards them in the
 * same order to k1_2.g together with the given composer, then returns a0_2.a. Three stored flag
 * words accompany the call: the first has its lowest bit set, and all three are passed through
 * p_2.K. The second invoke argument is only unboxed, and its value does not affect the call.
 */
package app.forms;

import androidx.datastore.preferences.protobuf.k1_2;
import app.checkout.InputMode;
import app.ui3.AddressSectionType;
import app.ui3.FieldState;
import com.stripe.android.model.LinkBrand;
import e2.z_2;
import g2.n0_2;
import in.a0_2;
import j1.f0_2;
import j1.p_2;
import l0.c_2;
import app.holder.n2_2;
import xn.a_2;
import xn.d_2;
import z1.q_2;

public final class ElevatedButtonLambda implements d_2 {
    public final q_2 theme;
    public final c_2 colors;
    public final boolean isEnabled;
    public final a_2 onClick;
    public final n0_2 shape;
    /**
     * The only float value. It is passed to k1_2.g in the same position it has in the constructor,
     * and every parameter keeps the constructor's order in that call.
     */
    public final float elevation;
    public final String label;
    public final boolean isSelected;
    public final boolean isFocused;
    public final LinkBrand brand;
    public final boolean isLoading;
    public final a_2 onAction;
    public final InputMode inputMode;
    public final boolean isError;
    public final boolean isRequired;
    public final boolean isVisible;
    public final String hint;
    public final n2_2 iconState;
    public final AddressSectionType title;
    public final FieldState fieldState;
    public final AddressSectionType subtitle;
    public final z_2 modifier;
    public final a_2 onDismiss;
    /**
     * First flag word. Invoke ORs in 1 before p_2.K, so 0x10 is sent as p_2.K(0x11).
     */
    public final int flags;
    /**
     * The second and third flag words go through p_2.K as stored, without the extra bit.
     */
    public final int flags2;
    public final int flags3;

    public ElevatedButtonLambda(q_2 theme, c_2 colors, boolean isEnabled, a_2 onClick, n0_2 shape, float elevation, String label, boolean isSelected, boolean isFocused, LinkBrand brand, boolean isLoading, a_2 onAction, InputMode inputMode, boolean isError, boolean isRequired, boolean isVisible, String hint, n2_2 iconState, AddressSectionType title, FieldState fieldState, AddressSectionType subtitle, z_2 modifier, a_2 onDismiss, int flags, int flags2, int flags3) {
        this.theme = theme;
        this.colors = colors;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.shape = shape;
        this.elevation = elevation;
        this.label = label;
        this.isSelected = isSelected;
        this.isFocused = isFocused;
        this.brand = brand;
        this.isLoading = isLoading;
        this.onAction = onAction;
        this.inputMode = inputMode;
        this.isError = isError;
        this.isRequired = isRequired;
        this.isVisible = isVisible;
        this.hint = hint;
        this.iconState = iconState;
        this.title = title;
        this.fieldState = fieldState;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object composer, Object s) {
        f0_2 currentComposer = (f0_2)composer;
        ((Number)s).intValue();
        int updatedFlags = p_2.K(this.flags | 1);
        int updatedFlags2 = p_2.K(this.flags2);
        int updatedFlags3 = p_2.K(this.flags3);
        k1_2.g(this.theme, this.colors, this.isEnabled, this.onClick, this.shape, this.elevation, this.label, this.isSelected, this.isFocused, this.brand, this.isLoading, this.onAction, this.inputMode, this.isError, this.isRequired, this.isVisible, this.hint, this.iconState, this.title, this.fieldState, this.subtitle, this.modifier, this.onDismiss, (f0_2)currentComposer, updatedFlags, updatedFlags2, updatedFlags3);
        return a0_2.a;
    }
}
