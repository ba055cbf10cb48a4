/*
 * Holds the inputs of a payment screen and draws it in one of two ways chosen by mode. Mode 0 lays
 * out a column and builds or reuses a ScanManager from the result provider, scope, state flow and
 * callbacks. It then calls PaymentConfiguration.Navigation and PaymentConfiguration.Content,
 * passing reused adapters for the content and the screen action. Mode 1 forwards every stored
 * value to PaymentConfiguration.Screen. The two modes share fields, and screenState holds a ko.y_2
 * scope in mode 0 but a z1.q_2 in mode 1.
 */
package app.ui2;

import app.content.ScreenAction;
import app.payment.ui.PaymentTheme;

import app.dispatch2.a2_2;

import j1.m1_2;

import kotlin.jvm.functions.Function1;

public final class StateScreenLambda implements xn.d_2 {
    public final int mode;
    public final xn.e_2 resultProvider;
    /**
     * Typed by mode: invoke casts it to ko.y_2 in mode 0 and to z1.q_2 in mode 1.
     */
    public final Object screenState;
    public final Function1 onSelect;
    public final w6.w_2 viewModelState;
    public final Function1 onDismiss;
    public final AppBarState navigator;
    public final xn.a_2 confirmButton;
    public final xn.a_2 dismissButton;
    public final xn.a_2 title;
    public final xn.d_2 content;
    public final Function1 onChange;
    public final Function1 onRetry;
    public final Function1 onClose;
    public final xn.a_2 footer;
    public final PaymentTheme theme;

    /**
     * Mode 0 constructor: the scope is stored in screenState and cast back in invoke.
     */
    public StateScreenLambda(xn.e_2 resultProvider, ko.y_2 scope, Function1 onSelect, w6.w_2 mutableStateFlow, Function1 onDismiss, AppBarState navigator, xn.a_2 confirmButton, xn.a_2 dismissButton, xn.a_2 title, xn.d_2 content,
            Function1 onChange, Function1 onRetry, Function1 onClose, xn.a_2 footer, PaymentTheme theme) {
        this.mode = 0;
        this.resultProvider = resultProvider;
        this.screenState = scope;
        this.onSelect = onSelect;
        this.viewModelState = mutableStateFlow;
        this.onDismiss = onDismiss;
        this.navigator = navigator;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
        this.title = title;
        this.content = content;
        this.onChange = onChange;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.footer = footer;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0: {
                // Valid only for an instance from the first constructor; a mode 1 instance holds a
                // z1.q_2 here, and this cast would throw.
                ko.y_2 scope = (ko.y_2) this.screenState;
                j1.f0_2 composer = (j1.f0_2) composerObject;
                int intValue = (Integer) changedObject;
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    z1.q_2 fillWidth = a2_2.f(z1.n_2.a, 1.0F);
                    h0.w_2 column = h0.v_2.a(h0.i_2.c, z1.b_2.y, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    m1_2 localMap = composer.m();
                    z1.q_2 materialized = z1.a_2.c(composer, fillWidth);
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
                    j1.p_2.w(composer, hashCode, z2.h_2.g);
                    j1.p_2.E(composer, z2.h_2.h);
                    j1.p_2.I(composer, materialized, z2.h_2.d);
                    xn.e_2 resultProvider = this.resultProvider;
                    // The checks use the non-short-circuit |, so every key is checked on each pass
                    // even after one already reports a change.
                    boolean changed = composer.g(resultProvider) | composer.i(scope);
                    Function1 onSelect = this.onSelect;
                    boolean changed2 = changed | composer.i(onSelect);
                    w6.w_2 viewModelState = this.viewModelState;
                    boolean changed3 = changed2 | composer.i(viewModelState);
                    Function1 onDismiss = this.onDismiss;
                    boolean changed4 = changed3 | composer.g(onDismiss);
                    Object rememberedValue = composer.R();
                    j1.c_2 empty = j1.j_2.a;
                    // A new ScanManager is built only when a key changed or the stored value is
                    // the j1.j_2.a marker. Otherwise the stored instance is reused and keeps the
                    // callbacks it was built with.
                    if (changed4 || rememberedValue == empty) {
                        // The constructor's argument order differs from the key order, because
                        // viewModelState and onDismiss come before onSelect.
                        ScanManager scanManager = new ScanManager(resultProvider, scope, viewModelState, onDismiss, onSelect, 0);
                        composer.p0(scanManager);
                        rememberedValue = scanManager;
                    }
                    lp.l.d(false, (xn.a_2) rememberedValue, composer, 0, 1);
                    // confirmButton goes to Navigation with null in the second place, while
                    // dismissButton and title go to Content below.
                    PaymentConfiguration.Navigation(this.navigator, null, this.confirmButton, composer, 0);
                    xn.d_2 content = this.content;
                    boolean changed5 = composer.g(content);
                    Object rememberedValue2 = composer.R();
                    if (changed5 || rememberedValue2 == empty) {
                        // CallbackAdapter variant 0 wraps content so that it can be cast to the
                        // Function1 that Content takes; the adapter is rebuilt only when content
                        // changes.
                        rememberedValue2 = new CallbackAdapter(0, content);
                        composer.p0(rememberedValue2);
                    }
                    Function1 contentCallback = (Function1) rememberedValue2;
                    // The ScreenAction is keyed only on scope, onSelect and onDismiss, not on
                    // viewModelState or resultProvider.
                    boolean changed6 = composer.i(scope) | composer.i(onSelect) | composer.g(onDismiss);
                    Object rememberedValue3 = composer.R();
                    if (changed6 || rememberedValue3 == empty) {
                        rememberedValue3 = new ScreenAction(scope, onSelect, onDismiss, 1);
                        composer.p0(rememberedValue3);
                    }
                    xn.a_2 screenAction = (xn.a_2) rememberedValue3;
                    // onSelect reaches Content directly and also through the ScanManager and the
                    // ScreenAction built above.
                    PaymentConfiguration.Content(viewModelState, this.dismissButton, this.title, contentCallback, this.onChange, this.onRetry, onSelect, this.onClose, this.footer, this.theme, screenAction, composer, 0);
                    composer.q(true);
                } else {
                    composer.X();
                }
                return in.a0_2.a;
            }
            default: {
                z1.q_2 modifier = (z1.q_2) this.screenState;
                j1.f0_2 composer2 = (j1.f0_2) composerObject;
                ((Integer) changedObject).getClass();
                // Beyond the null check the incoming number is ignored, and Screen always receives
                // j1.p_2.K(24577).
                int changed = j1.p_2.K(24577);
                PaymentTheme paymentTheme = this.theme;
                // The stored values go back to Screen in the same order the mode 1 constructor
                // received them.
                PaymentConfiguration.Screen(modifier, this.viewModelState, this.navigator, this.resultProvider, this.onSelect, this.onDismiss, this.onChange, this.content, this.onRetry, this.confirmButton, this.dismissButton, this.onClose, this.title, this.footer, paymentTheme, composer2, changed);
                return in.a0_2.a;
            }
        }
    }

    /**
     * Mode 1 constructor: checkResult is stored as confirmButton, header as title and footer2 as
     * footer, and modifier goes in screenState.
     */
    public StateScreenLambda(z1.q_2 modifier, w6.w_2 mutableStateFlow, AppBarState navigator, xn.e_2 resultProvider, Function1 onSelect, Function1 onDismiss, Function1 onChange, xn.d_2 content, Function1 onRetry, xn.a_2 checkResult, xn.a_2 dismissButton,
            Function1 onClose, xn.a_2 header, xn.a_2 footer2, PaymentTheme theme, int changed) {
        this.mode = 1;
        this.screenState = modifier;
        this.viewModelState = mutableStateFlow;
        this.navigator = navigator;
        this.resultProvider = resultProvider;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.content = content;
        this.onRetry = onRetry;
        this.confirmButton = checkResult;
        this.dismissButton = dismissButton;
        this.onClose = onClose;
        this.title = header;
        this.footer = footer2;
        this.theme = theme;
    }
}
