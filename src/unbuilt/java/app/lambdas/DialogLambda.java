/*
 * One composable callback class with four behaviours picked by $r8$classId. Ids 0 to 2 nest. Id 0
 * adjusts the host dialog window's dim amount and renders LinkComponentKt.LinkContent around a new
 * DialogLambda with id 1. Id 1 renders m1_2.j around id 2. Id 2 passes the captured LoadMode,
 * FieldSpec and six callbacks to ScreenContentKt.spacerContent. Id 3, made by the second
 * constructor, renders FixedExpenseScreens.FixedExpenseFlowScreen. Each nested lambda is rebuilt
 * from the same captured values, so every level sees one set of callbacks.
 */
package app.lambdas;

import app.ui.m1_2;

import app.dispatch.y0_2;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import app.home.CardMonthSummary;
import app.home.FixedExpenseScreens;
import app.link.LinkColors;
import app.link.LinkComponentKt;
import app.ui3.FieldSpec;

import app.ui.screens.p_2;

import b4.z_2;

import app.dispatch2.a2_2;

import j1.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import z1.n_2;

public final class DialogLambda implements Function2 {
    public final int $r8$classId;
    /**
     * Typed Object because its content depends on the id: a LoadMode for ids 0 to 2, and the extra
     * Function0 action for id 3.
     */
    public final Object primary;
    /**
     * A FieldSpec for ids 0 to 2 and a CardMonthSummary for id 3. Pairing a constructor with the
     * wrong id ends in a ClassCastException inside invoke.
     */
    public final Object secondary;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final Function0 onFifth;
    public final Function0 onSixth;

    /**
     * Stores i as the id; the casts in invoke need it to be 0, 1 or 2 with these argument types.
     */
    public DialogLambda(LoadMode loadMode, FieldSpec fieldSpec, Function0 action, Function0 action2, Function0 action3, Function0 action4, Function0 action5, Function0 action6, int i) {
        this.$r8$classId = i;
        this.primary = loadMode;
        this.secondary = fieldSpec;
        this.onFirst = action;
        this.onSecond = action2;
        this.onThird = action3;
        this.onFourth = action4;
        this.onFifth = action5;
        this.onSixth = action6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                LoadMode loadMode = (LoadMode) this.primary;
                FieldSpec fieldSpec = (FieldSpec) this.secondary;
                f0_2 composer = (f0_2) obj;
                int intValue = (Integer) obj2;
                // For a packed int of 2, U gets 0 and false. When U returns false, no dim change
                // or content happens and only X runs.
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    // Lighter dim behind the dialog in dark theme.
                    float f = p_2.s(composer) ? 0.3F : 0.8F;
                    // Looks up a View through k(y0_2.f) and takes its parent. The dim amount is
                    // changed only when that parent is a z_2 with a non-null window; otherwise the
                    // step is skipped and rendering still goes on.
                    ViewParent viewParent = ((View) composer.k(y0_2.f)).getParent();
                    z_2 dialog;
                    if (viewParent instanceof z_2) {
                        dialog = (z_2) viewParent;
                    } else {
                        dialog = null;
                    }
                    if (dialog != null) {
                        Window window = dialog.getWindow_2();
                        if (window != null) {
                            window.setDimAmount(f);
                        }
                    }
                    // The content slot is a DialogLambda with id 1 built from the same eight
                    // captured values, so the next level renders the surface.
                    LinkComponentKt.LinkContent(null, t1.e_2.e(-160103524, new DialogLambda(loadMode, fieldSpec, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, 1), composer), composer, 48);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LoadMode loadMode = (LoadMode) this.primary;
                FieldSpec fieldSpec = (FieldSpec) this.secondary;
                f0_2 composer2 = (f0_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.U(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Surface call taking a2_2.s applied with 360, n0.f_2.b(24) and the
                    // surfacePrimary color read from LocalLinkColors, hosting the id 2 lambda.
                    m1_2.j(a2_2.s(n_2.a, 360), n0.f_2.b(24), ((LinkColors) composer2.k(LinkComponentKt.LocalLinkColors)).surfacePrimary, 0L, null, 0.0F,
                            t1.e_2.e(-1889927712, new DialogLambda(loadMode, fieldSpec, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, 2), composer2), composer2, 1572870, 56);
                } else {
                    composer2.X();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LoadMode loadMode = (LoadMode) this.primary;
                FieldSpec fieldSpec = (FieldSpec) this.secondary;
                f0_2 composer3 = (f0_2) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.U(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Leaf of the nesting: hands the captured values straight to spacerContent
                    // with 64.
                    ScreenContentKt.spacerContent(loadMode, fieldSpec, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, composer3, 64);
                } else {
                    composer3.X();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0 action = (Function0) this.primary;
                CardMonthSummary cardMonthSummary = (CardMonthSummary) this.secondary;
                f0_2 composer4 = (f0_2) obj;
                // Id 3 passes j1.p_2.K(1) and does not read obj2; the action in primary comes
                // after the six callbacks.
                int changed = j1.p_2.K(1);
                FixedExpenseScreens.FixedExpenseFlowScreen(this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, action, cardMonthSummary, composer4, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public DialogLambda(Function0 action, Function0 action2, Function0 action3, Function0 action4, Function0 action5, Function0 action6, Function0 action7, CardMonthSummary cardMonthSummary, int i) {
        // Always selects id 3, putting the seventh action in primary and the summary in secondary.
        this.$r8$classId = 3;
        this.onFirst = action;
        this.onSecond = action2;
        this.onThird = action3;
        this.onFourth = action4;
        this.onFifth = action5;
        this.onSixth = action6;
        this.primary = action7;
        this.secondary = cardMonthSummary;
    }
}
