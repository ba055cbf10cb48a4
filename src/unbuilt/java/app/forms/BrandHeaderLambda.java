/*
 * Stores seventeen values given at construction and, on every invoke call, passes all of them with
 * the supplied composer to k1_2.d, then returns a0_2.a. The composer argument is cast to f0_2, and
 * the second argument is unboxed but its value is not used. Both stored flag words are run through
 * p_2.K before the call, and the first has its lowest bit set beforehand.
 */
package app.forms;

import androidx.datastore.preferences.protobuf.k1_2;
import app.checkout.InputMode;
import app.ui3.AddressSectionType;
import app.ui3.FieldState;
import com.stripe.android.model.LinkBrand;
import e2.z_2;
import in.a0_2;
import j1.f0_2;
import j1.p_2;
import app.holder.n2_2;
import xn.a_2;
import xn.d_2;
import z1.q_2;

public final class BrandHeaderLambda implements d_2 {
    public final boolean showLogo;
    public final boolean isLoading;
    public final InputMode inputMode;
    public final boolean isValid;
    public final boolean isFocused;
    public final LinkBrand brand;
    public final boolean isSelected;
    public final String label;
    public final n2_2 iconState;
    public final AddressSectionType title;
    public final FieldState fieldState;
    public final AddressSectionType subtitle;
    public final z_2 modifier;
    public final a_2 onClick;
    public final q_2 theme;
    /**
     * First flag word. Invoke sets its lowest bit before passing it through p_2.K, so a stored 6
     * is sent as p_2.K(7) and a stored 7 is sent unchanged as p_2.K(7).
     */
    public final int flags;
    /**
     * Second flag word. It is passed through p_2.K as stored, with no bit added.
     */
    public final int flags2;

    public BrandHeaderLambda(boolean showLogo, boolean isLoading, InputMode inputMode, boolean isValid, boolean isFocused, LinkBrand brand, boolean isSelected, String label, n2_2 iconState, AddressSectionType title, FieldState fieldState, AddressSectionType subtitle, z_2 modifier, a_2 onClick, q_2 theme, int flags, int flags2) {
        this.showLogo = showLogo;
        this.isLoading = isLoading;
        this.inputMode = inputMode;
        this.isValid = isValid;
        this.isFocused = isFocused;
        this.brand = brand;
        this.isSelected = isSelected;
        this.label = label;
        this.iconState = iconState;
        this.title = title;
        this.fieldState = fieldState;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.onClick = onClick;
        this.theme = theme;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object s) {
        f0_2 currentComposer = (f0_2)composer;
        ((Number)s).intValue();
        int physical = p_2.K(this.flags | 1);
        int updatedFlags2 = p_2.K(this.flags2);
        k1_2.d(this.showLogo, this.isLoading, this.inputMode, this.isValid, this.isFocused, this.brand, this.isSelected, this.label, this.iconState, this.title, this.fieldState, this.subtitle, this.modifier, this.onClick, this.theme, (f0_2)currentComposer, physical, updatedFlags2);
        return a0_2.a;
    }
}
