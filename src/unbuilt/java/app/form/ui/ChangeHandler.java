/*
 * Draws one of three brand composables for a stored card brand and tag, chosen by kind. Kind 0
 * draws CardBrandLayout, kind 1 draws CardBrandLabel, and any other value draws BrandRow. Each
 * branch passes the composer through and returns Unit.
 */
package app.form.ui;

import j1.f0_2;
import j1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.functions.BrandRows;

import rh.CardBrand;

public final class ChangeHandler implements Function2 {
    public final int changedBits;
    public final int kind;
    public final CardBrand target;
    public final String tag;

    public ChangeHandler(CardBrand target, String tag, int changedBits, int kind) {
        this.kind = kind;
        this.target = target;
        this.tag = tag;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object unusedSlot) {
        int i = this.kind;
        f0_2 composer2 = (f0_2) composer;
        // The second argument must be a non-null Integer: another type fails this cast, and null
        // throws in every branch when it is unboxed or queried.
        Integer intValue = (Integer) unusedSlot;
        switch (i) {
            case 0:
                intValue.intValue();
                // Every branch sets bit 1 of changedBits before p_2.K, so 6 becomes 7.
                int flags = p_2.K(this.changedBits | 1);
                CardBrandUiKt.CardBrandLayout(this.target, this.tag, composer2, flags);
                break;
            case 1:
                intValue.getClass();
                int flags2 = p_2.K(this.changedBits | 1);
                FormScreens.CardBrandLabel(this.target, this.tag, composer2, flags2);
                break;
            default:
                intValue.getClass();
                int flags3 = p_2.K(this.changedBits | 1);
                BrandRows.BrandRow(this.target, this.tag, composer2, flags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
