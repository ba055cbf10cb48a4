/*
 * Holds the arguments of SettingsComposables.settingsItem so a settings row can be drawn later
 * with any supplied composer.
 */
package app.ui3;

import sf.CustomerSettings;

public final class ItemLambda implements xn.d_2 {
    public final CustomerSettings settings;
    public final boolean enabled;
    public final String label;
    /**
     * id is a long and reaches settingsItem unchanged as its fourth argument.
     */
    public final long id;
    public final boolean selected;
    public final int changedFlags;

    public ItemLambda(CustomerSettings settings, boolean enabled, String label, long id, boolean selected,
                      int changedFlags) {
        this.settings = settings;
        this.enabled = enabled;
        this.label = label;
        this.id = id;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        j1.f0_2 composer = (j1.f0_2) composerArg;
        int flags = (Integer) flagsArg;
        // Bit 0 is forced on before K, e.g. changedFlags 6 becomes K(7); the flags argument passed
        // to invoke plays no part in this value.
        int changed = j1.p_2.K(this.changedFlags | 1);
        SettingsComposables.settingsItem(this.settings, this.enabled, this.label, this.id, this.selected, composer,
                changed);
        return in.a0_2.a;
    }
}
