/*
 * Renders one card row when called with an expanded flag, a composer and change flags. It sets up
 * a layout node from rowScope, draws the item card, then optionally a description header and
 * trailing content. All drawn data comes from the final fields fixed in the constructor. The
 * call-time expanded argument is the only input that changes what is drawn, and it affects only
 * the trailing content.
 */
package app.card;

import app.collect.FooterKind;
import app.collect.HeaderKind;
import app.collect.ItemKind;
import app.collect.ItemModel;
import app.sheets.PaymentFormUi;

public final class CardContent implements xn.e_2 {
    public final boolean isHighlighted;
    public final boolean isEnabled;
    public final t1.d_2 icon;
    public final String title;
    public final String subtitle;
    public final xn.a_2 onClick;
    public final boolean isChecked;
    public final boolean isExpanded;
    public final String tag;
    public final ItemModel style;
    public final String description;
    public final xn.e_2 trailingContent;

    public CardContent(boolean isHighlighted, boolean isEnabled, t1.d_2 icon, String title, String subtitle,
                       xn.a_2 onClick, boolean isChecked, boolean isExpanded, String tag, ItemModel style,
                       String description, xn.e_2 trailingContent) {
        this.isHighlighted = isHighlighted;
        this.isEnabled = isEnabled;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.isChecked = isChecked;
        this.isExpanded = isExpanded;
        this.tag = tag;
        this.style = style;
        this.description = description;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object a(Object expandedArg, Object composerArg, Object changedArg) {
        boolean expanded = (Boolean) expandedArg;
        j1.f0_2 composer = (j1.f0_2) composerArg;
        int changed = (Integer) changedArg;
        // When bits 1 and 2 of changed are both clear, bit 2 (value 4) or bit 1 (value 2) is set
        // from composer.h(expanded); e.g. changed 0 with h true gives 4, and then (4 & 19) != 18,
        // so U gets true.
        if ((changed & 6) == 0) {
            changed |= composer.h(expanded) ? 4 : 2;
        }
        // Only a masked value of exactly 18 passes false as U's second argument; whenever U
        // returns false nothing is drawn and only X runs.
        if (composer.U(changed & 1, (changed & 19) != 18)) {
            h0.w1_2 rowScope = h0.v1_2.a(h0.i_2.h(12), z1.b_2.w, composer, 54);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            j1.m1_2 compositionLocalMap = composer.m();
            z1.q_2 modifier = z1.n_2.a;
            z1.q_2 materialized = z1.a_2.c(composer, modifier);
            z2.i_2.l_2.getClass();
            z2.g_2 constructor = z2.h_2.b;
            composer.i0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.s0();
            }
            j1.p_2.I(composer, rowScope, z2.h_2.f);
            j1.p_2.I(composer, compositionLocalMap, z2.h_2.e);
            j1.p_2.w(composer, currentCompositeKeyHash, z2.h_2.g);
            j1.p_2.E(composer, z2.h_2.h);
            j1.p_2.I(composer, materialized, z2.h_2.d);
            // Header and footer kinds keep the plain modifier; every other kind passes it through
            // h0.y1_2.a.a with 1.0F and true before itemCard receives it.
            ItemModel itemModel = this.style;
            ItemKind itemKind = itemModel.kind;
            z1.q_2 weighted = !(itemKind instanceof HeaderKind) && !(itemKind instanceof FooterKind)
                    ? h0.y1_2.a.a(modifier, 1.0F, true) : modifier;
            ItemListComposables.itemCard(isHighlighted, isEnabled, icon, title, subtitle, onClick,
                    isChecked, isExpanded, tag, itemModel, weighted, composer, 0);
            // The description header appears only for a non-null description; the else branch
            // still calls e0 with its own constant, so both paths reach the q(false) that follows.
            if (description != null) {
                composer.e0(1481742467);
                PaymentFormUi.header(description, null, false, false, composer, 0, 14);
            } else {
                composer.e0(1475972344);
            }
            composer.q(false);
            // Trailing content is drawn only when it is non-null and this call's expanded argument
            // is true; a collapsed card skips it even when trailingContent is set.
            if (trailingContent != null && expanded) {
                composer.e0(1481863367);
                trailingContent.a(h0.y1_2.a, composer, 6);
            } else {
                composer.e0(1475972344);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.X();
        }
        return in.a0_2.a;
    }
}
