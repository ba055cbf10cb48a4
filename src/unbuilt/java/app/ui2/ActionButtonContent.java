/*
 * Builds one of three pieces of UI from the same seven fields, and the constructor used fixes
 * which one through mode. Mode 0 draws a button inside a box and then ButtonStateIndicator. Mode 1
 * draws a column holding a g1.s_2.b bar, a y5_2.e call and a line of text. Mode 2 forwards to
 * PaymentMethodRows.PaymentMethodRow. Each constructor stores its arguments in the shared Object
 * fields under different roles. invoke casts them back by mode, so a field is only meaningful for
 * the constructor that built the instance.
 */
package app.ui2;

import app.ui.i1_2;
import app.ui.k1_2;
import app.ui.q1_2;
import app.ui.v1_2;

import app.content.ActionsContent;
import app.content.TextContent;
import app.payment5.SelmeNixPaymentMethod;
import app.display.DisplayOptions;
import app.header.TitleComposables;
import app.link.LinkColors;
import app.link.LinkComponentKt;
import app.link.LinkShapes;
import app.rows.PaymentMethodRows;

import app.ui.compose.ba_2;
import app.ui.compose.ca_2;
import app.ui.compose.fa_2;
import app.ui.compose.g1_2;
import app.ui.compose.ga_2;
import app.ui.compose.h1_2;
import app.ui.compose.t8_2;
import app.ui.compose.y5_2;

import app.dispatch2.a2_2;

import j1.k2_2;
import j1.l2_2;
import j1.m1_2;

import kotlin.jvm.functions.Function1;

public final class ActionButtonContent implements xn.d_2 {
    /**
     * Holds 0, 1 or 2 and is set only by a constructor; invoke sends any value other than 0 or 1
     * to the default branch.
     */
    public final int mode;
    /**
     * Holds the button text in mode 0, the first text in mode 1 and the DisplayOptions in mode 2,
     * so its runtime type depends on mode.
     */
    public final Object text;
    /**
     * Holds a z1.q_2 in modes 0 and 2, but the second text String in mode 1.
     */
    public final Object modifier;
    /**
     * Holds the click callback in modes 0 and 1, and the SelmeNixPaymentMethod in mode 2.
     */
    public final Object onClick;
    /**
     * Holds the state action in mode 0, a k2_2 holder in mode 1 and the first Function1 in mode 2.
     */
    public final Object state;
    /**
     * Holds the RescheduleAlarmsContinuation button state in mode 0, the action label in mode 1
     * and the second Function1 in mode 2.
     */
    public final Object label;
    /**
     * All three modes read this field. In mode 0 it goes to ButtonStateIndicator and is separate
     * from whether the button itself is enabled, which comes from the button state.
     */
    public final boolean enabled;

    /**
     * Mode 1 constructor: secondText is stored in modifier, not text, and invoke reads it from
     * there as the second part of the text line.
     */
    public ActionButtonContent(String text, String secondText, xn.a_2 onClick, k2_2 state, String label, boolean enabled) {
        this.mode = 1;
        this.text = text;
        this.modifier = secondText;
        this.onClick = onClick;
        this.state = state;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The fields are copied to locals once so that each branch can cast them to the types its
        // constructor stored; a mismatched cast would throw ClassCastException.
        int mode = this.mode;
        z1.n_2 companion = z1.n_2.a;
        in.a0_2 unit = in.a0_2.a;
        Object textValue = this.text;
        Object labelValue = this.label;
        Object stateValue = this.state;
        Object modifierValue = this.modifier;
        Object onClickValue = this.onClick;
        switch (mode) {
            case 0: {
                z1.q_2 boxModifier = (z1.q_2) modifierValue;
                xn.a_2 onButtonClick = (xn.a_2) onClickValue;
                RescheduleAlarmsContinuation buttonState = (RescheduleAlarmsContinuation) labelValue;
                xn.a_2 onStateAction = (xn.a_2) stateValue;
                String buttonText = (String) textValue;
                j1.f0_2 composer = (j1.f0_2) composerObject;
                int intValue = (Integer) changedObject;
                // Content is emitted only when composer.U is called with the low bit of the
                // Integer and with true from the test that its two low bits are not 2; when U
                // returns false, only composer.X runs. For example, 3 gives (3 & 1) = 1 and true,
                // while 2 gives 0 and false.
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    x2.y0_2 measurePolicy = h0.o_2.d(z1.b_2.m, false);
                    int hashCode = Long.hashCode(composer.T);
                    m1_2 localMap = composer.m();
                    z1.q_2 materialized = z1.a_2.c(composer, boxModifier);
                    z2.i_2.l_2.getClass();
                    z2.g_2 factory = z2.h_2.b;
                    // The button and the indicator are emitted only after composer.i0, the l or s0
                    // branch and the five j1.p_2 updates below, and before composer.q(true); mode
                    // 1 repeats the same sequence.
                    composer.i0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.s0();
                    }
                    j1.p_2.I(composer, measurePolicy, z2.h_2.f);
                    j1.p_2.I(composer, localMap, z2.h_2.e);
                    j1.p_2.w(composer, hashCode, z2.h_2.g);
                    j1.p_2.E(composer, z2.h_2.h);
                    j1.p_2.I(composer, materialized, z2.h_2.d);
                    l2_2 shapesLocal = LinkComponentKt.LocalLinkShapes;
                    // The height comes from the current LinkShapes.primaryButtonHeight, and the
                    // chain ends by passing the string "PrimaryButtonTag" to a3.w0_2.v.
                    z1.q_2 testTag = a3.w0_2.v(a2_2.f(a2_2.h(companion, ((LinkShapes) composer.k(shapesLocal)).primaryButtonHeight), 1.0F), "PrimaryButtonTag");
                    // The button is enabled only for the Enabled state; every other value,
                    // including a null buttonState, gives false.
                    boolean isEnabled = buttonState == RescheduleAlarmsContinuation.Enabled;
                    float zero = 0;
                    // The five elevation values are all zero.
                    v1_2 elevation = a1.y0_2.b(zero, zero, zero, zero, zero, composer, 28086, 0);
                    n0.e_2 shape = ((LinkShapes) composer.k(shapesLocal)).primaryButton;
                    l2_2 colorsLocal = LinkComponentKt.LocalLinkColors;
                    long containerColor = ((LinkColors) composer.k(colorsLocal)).primaryButton;
                    long contentColor = ((LinkColors) composer.k(colorsLocal)).onPrimaryButton;
                    // The disabled colors reuse the enabled primaryButton and onPrimaryButton
                    // colors, so a disabled button keeps its background and differs only by the
                    // content alpha applied below.
                    long disabledContainerColor = ((LinkColors) composer.k(colorsLocal)).primaryButton;
                    long disabledContentColor = ((LinkColors) composer.k(colorsLocal)).onPrimaryButton;
                    long localContentColor = ((g2.t_2) composer.k(q1_2.a)).a;
                    if (((i1_2) composer.k(k1_2.a)).k()) {
                        g2.z_2.x(localContentColor);
                    } else {
                        g2.z_2.x(localContentColor);
                    }
                    // Disabled content uses the content color at 38% alpha.
                    a1.m1_2.c(onButtonClick, testTag, isEnabled, elevation, shape, null,
                            a1.y0_2.a(containerColor, contentColor, disabledContainerColor, g2.t_2.c(0.38F, 14, disabledContentColor), composer, 0, 0),
                            null, t1.e_2.e(-2006276858, new TextContent(5, buttonState, buttonText), composer), composer, 805306368, 328);
                    // The indicator comes after the button inside the same box. It receives the
                    // raw button state and the enabled field, not isEnabled.
                    ActionButtons.ButtonStateIndicator(buttonState, enabled, onStateAction, composer, 6);
                    composer.q(true);
                } else {
                    composer.X();
                }
                return unit;
            }
            case 1: {
                // Mode 1 reads back the two Strings, the action callback, the k2_2 holder and the
                // label that the first constructor stored.
                String firstText = (String) textValue;
                String secondText = (String) modifierValue;
                xn.a_2 onAction = (xn.a_2) onClickValue;
                k2_2 stateHolder = (k2_2) stateValue;
                String actionLabel = (String) labelValue;
                j1.f0_2 composer = (j1.f0_2) composerObject;
                int intValue = (Integer) changedObject;
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    h0.w_2 column = h0.v_2.a(h0.i_2.c, z1.b_2.y, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    m1_2 localMap = composer.m();
                    z1.q_2 materialized = z1.a_2.c(composer, companion);
                    z2.i_2.l_2.getClass();
                    z2.g_2 factory = z2.h_2.b;
                    composer.i0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.s0();
                    }
                    j1.p_2.I(composer, column, z2.h_2.f);
                    j1.p_2.I(composer, localMap, z2.h_2.e);
                    j1.p_2.I(composer, hashCode, z2.h_2.g);
                    j1.p_2.E(composer, z2.h_2.h);
                    j1.p_2.I(composer, materialized, z2.h_2.d);
                    // The actions argument of the g1.s_2.b call is an ActionsContent (variant 2),
                    // passed through t1.e_2.e, that carries the callback, the holder, the label
                    // and the enabled field.
                    t1.d_2 actions = t1.e_2.e(-1799302455, new ActionsContent(onAction, stateHolder, actionLabel, enabled, 2), composer);
                    float defaultSize = ca_2.a;
                    l2_2 colorSchemeLocal = h1_2.a;
                    // The bar colors come from field n of the g1_2 color scheme, read through
                    // h1_2.a.
                    ba_2 appBarColors = ca_2.a(((g1_2) composer.k(colorSchemeLocal)).n, composer);
                    g1.s_2.b(TitleComposables.title, null, null, actions, 0.0F, null, appBarColors, composer, 3078, 182);
                    // y5_2.e receives field B of the color scheme at 0.5 alpha.
                    y5_2.e(null, 0.0F, g2.t_2.c(0.5F, 14, ((g1_2) composer.k(colorSchemeLocal)).B), composer, 0, 3);
                    // The line text is a1.f_2.o applied to firstText, ", " and secondText. It is
                    // drawn with the scheme's q color, weight o3.x_2.v and style i from ga_2.a.
                    String subtitle = a1.f_2.o(firstText, ", ", secondText);
                    k3.t0_2 textStyle = ((fa_2) composer.k(ga_2.a)).i;
                    o3.x_2 fontWeight = o3.x_2.v;
                    long textColor = ((g1_2) composer.k(colorSchemeLocal)).q;
                    t8_2.b(subtitle, h0.c_2.A(companion, 16, 10), textColor, null, 0L, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
                            composer, 1572912, 0, 131000);
                    composer.q(true);
                } else {
                    composer.X();
                }
                return unit;
            }
            default: {
                // Mode 2 makes no composer.U check of its own; it forwards every stored value and
                // the enabled field to PaymentMethodRow.
                SelmeNixPaymentMethod paymentMethod = (SelmeNixPaymentMethod) onClickValue;
                z1.q_2 rowModifier = (z1.q_2) modifierValue;
                Function1 firstCallback = (Function1) stateValue;
                Function1 secondCallback = (Function1) labelValue;
                DisplayOptions displayOptions = (DisplayOptions) textValue;
                j1.f0_2 composer = (j1.f0_2) composerObject;
                ((Integer) changedObject).getClass();
                int changed = j1.p_2.K(1);
                PaymentMethodRows.PaymentMethodRow(paymentMethod, enabled, rowModifier, firstCallback, secondCallback, displayOptions, composer, changed);
                return unit;
            }
        }
    }

    /**
     * Mode 2 constructor: the payment method goes in onClick, the two callbacks go in state and
     * label, and displayOptions goes in text.
     */
    public ActionButtonContent(SelmeNixPaymentMethod paymentMethod, boolean enabled, z1.q_2 modifier, Function1 firstCallback, Function1 secondCallback, DisplayOptions displayOptions, int changed) {
        this.mode = 2;
        this.onClick = paymentMethod;
        this.enabled = enabled;
        this.modifier = modifier;
        this.state = firstCallback;
        this.label = secondCallback;
        this.text = displayOptions;
    }

    /**
     * Mode 0 constructor: buttonState is kept in label and the state action in state, and text
     * must be the String shown in the button.
     */
    public ActionButtonContent(z1.q_2 modifier, xn.a_2 onClick, RescheduleAlarmsContinuation buttonState, boolean enabled, xn.a_2 stateAction, String text) {
        this.mode = 0;
        this.modifier = modifier;
        this.onClick = onClick;
        this.label = buttonState;
        this.enabled = enabled;
        this.state = stateAction;
        this.text = text;
    }
}
