/*
 * Keeps nineteen values from its constructor and, each time invoke is called, forwards them in
 * constructor order plus the composer to k1_2.f, then returns a0_2.a. The two flag words are
 * transformed with p_2.K first, and the first has its lowest bit set before that. The second
 * invoke argument only needs to be a Number; its value is not used.
 */
package app.forms;

import androidx.datastore.preferences.protobuf.k1_2;
import app.checkout.InputMode;
import app.ui3.AddressSectionType;
import app.ui3.FieldState;
import com.stripe.android.model.LinkBrand;
import in.a0_2;
import j1.f0_2;
import j1.p_2;
import app.holder.n2_2;
import xn.a_2;
import xn.d_2;
import z1.q_2;

public final class FieldDialogLambda implements d_2 {
    public final String title;
    public final n2_2 iconState;
    public final AddressSectionType label;
    public final FieldState fieldState;
    public final AddressSectionType hint;
    public final InputMode inputMode;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isRequired;
    public final boolean isError;
    public final boolean isFocused;
    public final LinkBrand brand;
    public final boolean isSelected;
    public final String description;
    public final a_2 onClick;
    public final a_2 onDismiss;
    public final q_2 theme;
    /**
     * First flag word. ORing in 1 during invoke means a stored 0 is sent as p_2.K(1), while an odd
     * value reaches p_2.K unchanged.
     */
    public final int flags;
    /**
     * Second flag word, passed through p_2.K with no bit added.
     */
    public final int flags2;

    public FieldDialogLambda(String title, n2_2 iconState, AddressSectionType label, FieldState fieldState, AddressSectionType hint, InputMode inputMode, boolean isEnabled, boolean isVisible, boolean isRequired, boolean isError, boolean isFocused, LinkBrand brand, boolean isSelected, String description, a_2 onClick, a_2 onDismiss, q_2 theme, int flags, int flags2) {
        this.title = title;
        this.iconState = iconState;
        this.label = label;
        this.fieldState = fieldState;
        this.hint = hint;
        this.inputMode = inputMode;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isRequired = isRequired;
        this.isError = isError;
        this.isFocused = isFocused;
        this.brand = brand;
        this.isSelected = isSelected;
        this.description = description;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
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
        k1_2.f(this.title, this.iconState, this.label, this.fieldState, this.hint, this.inputMode, this.isEnabled, this.isVisible, this.isRequired, this.isError, this.isFocused, this.brand, this.isSelected, this.description, this.onClick, this.onDismiss, this.theme, (f0_2)currentComposer, physical, updatedFlags2);
        return a0_2.a;
    }
}
