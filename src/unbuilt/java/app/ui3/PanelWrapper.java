/*
 * Keeps the arguments of ValueHolder.panelSection so the panel can be drawn later with a supplied
 * composer. invoke forwards the ten stored values in constructor order and then adds the two flag
 * words.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;

public final class PanelWrapper implements xn.d_2 {
    public final OtpColorsHolder kind;
    public final boolean isEnabled;
    public final int value;
    public final z1.q_2 modifier;
    public final Function1 onClick;
    public final int minWidth;
    public final int minHeight;
    public final e2.z_2 focusRequester;
    public final boolean isChecked;
    public final boolean isExpanded;
    /**
     * Two flag words are stored: changedFlags passes through K with bit 0 set, while changedFlags1
     * reaches panelSection unchanged.
     */
    public final int changedFlags;
    public final int changedFlags1;

    public PanelWrapper(OtpColorsHolder kind, boolean isEnabled, int value, z1.q_2 modifier, Function1 onClick,
                        int minWidth, int minHeight, e2.z_2 focusRequester, boolean isChecked,
                        boolean isExpanded, int changedFlags, int changedFlags1) {
        this.kind = kind;
        this.isEnabled = isEnabled;
        this.value = value;
        this.modifier = modifier;
        this.onClick = onClick;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.focusRequester = focusRequester;
        this.isChecked = isChecked;
        this.isExpanded = isExpanded;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        j1.f0_2 composer = (j1.f0_2) composerArg;
        int flags = (Integer) flagsArg;
        // Setting bit 0 first means a stored 0 yields K(1), while an odd value such as 5 is
        // unchanged before K.
        int changed = j1.p_2.K(changedFlags | 1);
        ValueHolder.panelSection(kind, isEnabled, value, modifier, onClick, minWidth, minHeight,
                focusRequester, isChecked, isExpanded, composer, changed, changedFlags1);
        return in.a0_2.a;
    }
}
