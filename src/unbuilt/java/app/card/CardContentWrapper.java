/*
 * Captures every argument of ItemListComposables.cardContent so the call can be replayed later
 * with a supplied composer. invoke rebuilds the flag words from the stored ones and forwards the
 * fifteen stored values in their declared order. Nothing else is computed, so the drawn card
 * depends only on what the constructor received.
 */
package app.card;

import app.collect.ItemModel;

public final class CardContentWrapper implements xn.d_2 {
    public final boolean isVisible;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final boolean isChecked;
    public final t1.d_2 content;
    public final String title;
    public final String subtitle;
    public final String label;
    public final xn.a_2 onClick;
    public final String contentDescription;
    public final z1.q_2 modifier;
    public final ItemModel style;
    public final xn.a_2 onLongClick;
    public final boolean isActive;
    public final xn.e_2 trailingContent;
    /**
     * Three flag words travel with the call; only the first two pass through j1.p_2.K, and the
     * third reaches cardContent exactly as stored.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public CardContentWrapper(boolean isVisible, boolean isEnabled, boolean isSelected, boolean isChecked,
                              t1.d_2 content, String title, String subtitle, String label,
                              xn.a_2 onClick, String contentDescription, z1.q_2 modifier, ItemModel style,
                              xn.a_2 onLongClick, boolean isActive, xn.e_2 trailingContent,
                              int changedFlags, int changedFlags1, int changedFlags2) {
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isChecked = isChecked;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.onClick = onClick;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.style = style;
        this.onLongClick = onLongClick;
        this.isActive = isActive;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        j1.f0_2 composer = (j1.f0_2) composerArg;
        int flags = (Integer) flagsArg;
        // Bit 0 is forced on in the first word before K, e.g. a stored 6 becomes K(7); the second
        // word goes through K with no bit change.
        int changed = j1.p_2.K(changedFlags | 1);
        int changed1 = j1.p_2.K(changedFlags1);
        ItemListComposables.cardContent(isVisible, isEnabled, isSelected, isChecked, content, title, subtitle,
                label, onClick, contentDescription, modifier, style, onLongClick, isActive, trailingContent,
                composer, changed, changed1, changedFlags2);
        return in.a0_2.a;
    }
}
