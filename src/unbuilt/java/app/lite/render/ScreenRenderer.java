/*
 * Draws one of six settings-related pieces for a CustomerSettings, chosen by kind. Kinds 0 and 1
 * draw SettingsContent or a SettingsRow and ignore the Integer argument beyond its cast. Kinds 2
 * to 5 read that argument as change bits: they draw only when composer.U accepts the bits and
 * otherwise call composer.X(). Kinds 2, 3 and 5 show text resolved from the presenter, and kind 4
 * draws a surface whose content is a new kind-5 renderer.
 */
package app.lite.render;

import app.ui.h3_2;
import app.ui.m1_2;
import app.ui.w6_2;

import app.link.LinkColors;
import app.link.LinkComponentKt;
import app.link.LinkTypography;

import j1.f0_2;
import j1.p_2;

import app.range.t0_2;

import app.ui.sheet.SettingsRows;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.common.SharedUtils;

import sf.CustomerSettings;

import app.theme3.AppThemeProvider;

import app.ui3.ListComposables;

import z1.n_2;

public final class ScreenRenderer implements Function2 {
    public final int kind;
    public final CustomerSettings presenter;

    public ScreenRenderer(CustomerSettings customerSettings, int i) {
        this.kind = i;
        this.presenter = customerSettings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0_2 composer;
        switch (this.kind) {
            case 0:
                composer = (f0_2) obj;
                ((Integer) obj2).getClass();
                // Kinds 0 and 1 pass p_2.K(1) regardless of the second argument.
                int flags = p_2.K(1);
                IntegrationType.SettingsContent(this.presenter, composer, flags);
                return Unit.INSTANCE;
            case 1:
                composer = (f0_2) obj;
                ((Integer) obj2).getClass();
                int flags2 = p_2.K(1);
                SettingsRows.SettingsRow(this.presenter, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                composer = (f0_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument to U is false only when the low two bits equal 2: an
                // argument of 2 gives false, while 0, 1 and 3 give true.
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    String text = SharedUtils.resolveText(this.presenter, composer);
                    // The body style and text color come from LinkTypography and LinkColors
                    // objects that composer.k returns for two LinkComponentKt keys.
                    t0_2 style = ((LinkTypography) composer.k(LinkComponentKt.LinkIconMedium)).bodyStyle;
                    w6_2.b(text, null, ((LinkColors) composer.k(LinkComponentKt.LinkIconLarge)).textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            case 3:
                composer = (f0_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer.U(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // ListHeader receives the same resolved text, with null as its second argument
                    // and trailing values 0 and 2.
                    ListComposables.ListHeader(SharedUtils.resolveText(this.presenter, composer), null, composer, 0, 2);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            case 4:
                composer = (f0_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer.U(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The surface's content wraps new ScreenRenderer(presenter, 5), so the default
                    // branch below draws the text inside this surface.
                    m1_2.j(null, n0.f_2.b(AppThemeProvider.shapes(composer).cornerRadius), AppThemeProvider.colors(composer).surface, 0L, null, 4, t1.e_2.e(-88301303, new ScreenRenderer(this.presenter, 5), composer), composer, 1769472, 25);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            default:
                composer = (f0_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer.U(intValue4 & 1, (intValue4 & 3) != 2)) {
                    String text = SharedUtils.resolveText(this.presenter, composer);
                    // Unlike kind 2, this branch takes its color from the theme's secondaryText
                    // and its style from h3_2.d(composer). It also passes h0.c_2.A(n_2.a, 12, 8)
                    // as the second argument.
                    long color = AppThemeProvider.colors(composer).secondaryText;
                    w6_2.b(text, h0.c_2.A(n_2.a, 12, 8), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, h3_2.d(composer).l_2, composer, 48, 0, 65528);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The kind comes from the third argument here, and the second argument is not stored.
     */
    public ScreenRenderer(CustomerSettings customerSettings, int i, int i2) {
        this.kind = i2;
        this.presenter = customerSettings;
    }
}
