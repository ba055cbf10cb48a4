/*
 * Holds two captured arguments and a flags value, and on invoke makes one of twenty-six calls
 * picked by kind. Most branches cast first and second to the types the target takes and pass the
 * composer. They derive the last argument by setting bit 0 of flags and passing the result through
 * j1.p_2.K. The two typed constructors fix kind at 3 or 17, while the general one takes kind from
 * the caller. Every branch returns in.a0_2.a.
 */
package app.ui;

import a.CloseIcons;
import app.auth3.AuthScreensKt;
import app.auth3.ForgotPasswordUiState;
import app.auth3.ForgotPasswordViewModel;
import app.buybutton.BuyButtonState;
import app.collect.DisplayMode;
import app.dispatch2.ButtonScope;
import app.dispatch2.ColumnScope;
import app.form.ui.FormComposables;
import app.functions.ClientSecretResolver;
import app.functions.ContentState;
import app.functions.Hashes;
import app.functions.IconState;
import app.functions.LayoutState;
import app.functions.ListEntry;
import app.functions.ResolverState;
import app.home2.NotificationSettingsKt;
import app.range.ButtonStyle;
import app.range.StyledContent;
import app.sheets.BuyButtonSheet;
import app.sheets.PaymentMethodSpec;
import app.sheets.PaymentMethodViews;
import app.summary.ExpensesKt;
import app.ui.compose.ButtonComposable;
import app.ui.finance.FinanceScreens;
import app.ui.screens.ModifierExtensions;
import app.ui.screens.ScreenScope;
import app.ui.sheet.SheetContent;
import app.ui2.BrandComposables;
import app.ui3.ListComposables;
import app.ui3.ResourceMessage;
import com.stripe.android.model.LinkBrand;
import kotlin.jvm.functions.Function1;
import lp.ComposeLayoutHelper;

import java.util.List;

public final class SwitchingComposableLambda implements xn.d_2 {
    /**
     * Selects the branch in invoke; values 0 to 24 have their own case and any other value falls
     * to the default.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * Fixes kind 3, pairing a ButtonScope with a LinkBrand for BrandComposables.h.
     */
    public SwitchingComposableLambda(ButtonScope p0, LinkBrand p1, int flags) {
        this.kind = 3;
        DisplayMode mode = DisplayMode.DEFAULT;
        this.first = p0;
        this.second = p1;
        this.flags = flags;
    }

    /**
     * Fixes kind 17. p1 is not stored, and flags here become the first argument of
     * DaysBeforeSelector rather than the source of the last one.
     */
    public SwitchingComposableLambda(int flags, int p1, Function1 p2, xn.a_2 p3) {
        this.kind = 17;
        this.flags = flags;
        this.first = p2;
        this.second = p3;
    }

    /**
     * General form: the caller must give first and second of the types the chosen case casts to,
     * or invoke throws ClassCastException.
     */
    public SwitchingComposableLambda(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            // The changed argument is only unboxed here and in every case; a non-Integer value
            // throws ClassCastException.
            case 0: {
                ((Integer) changed).intValue();
                // Bit 0 of flags is set before j1.p_2.K, so flags 4 are passed on as 5.
                StyledText.a((ButtonStyle) this.first, (xn.d_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 1: {
                ((Integer) changed).intValue();
                ExpensesKt.itemList((List) this.first, (Function1) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 2: {
                ((Integer) changed).intValue();
                ModifierExtensions.b((z1.q_2) this.first, (Function1) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 3: {
                ((Integer) changed).intValue();
                DisplayMode mode = DisplayMode.DEFAULT;
                BrandComposables.h((ButtonScope) this.first, (LinkBrand) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 4: {
                ((Integer) changed).intValue();
                // Both arguments are cast to the same type, sf.b_2.
                FormComposables.f((sf.b_2) this.first, (sf.b_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 5: {
                ((Integer) changed).intValue();
                ButtonComposable.a((ButtonStyle) this.first, (t1.d_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 6: {
                ((Integer) changed).intValue();
                ComposeLayoutHelper.n((ColumnScope) this.first, (LinkBrand) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 7: {
                ((Integer) changed).intValue();
                // Cases 7 and 8 differ only in passing one j1.p1_2 to j1.p_2.a or an array of them
                // to j1.p_2.b.
                j1.p_2.a((j1.p1_2) this.first, (xn.d_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 8: {
                ((Integer) changed).intValue();
                j1.p_2.b((j1.p1_2[]) this.first, (xn.d_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 9: {
                ((Integer) changed).intValue();
                AuthScreensKt.EmailStep((ForgotPasswordUiState) this.first, (ForgotPasswordViewModel) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 10: {
                ((Integer) changed).intValue();
                // Cases 10 and 11 both call SheetContent with a z1.q_2 first, and differ in the
                // second type, rh.z0_2 versus rh.r0_2.
                SheetContent.s((z1.q_2) this.first, (rh.z0_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 11: {
                ((Integer) changed).intValue();
                SheetContent.e((z1.q_2) this.first, (rh.r0_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 12: {
                ((Integer) changed).intValue();
                o0.d_2.a((StyledContent) this.first, (List) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 13: {
                ((Integer) changed).intValue();
                // From here to case 16, the z1.q_2 comes second, after a state object.
                CloseIcons.a((IconState) this.first, (z1.q_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 14: {
                ((Integer) changed).intValue();
                ComposeLayoutHelper.i((LayoutState) this.first, (z1.q_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 15: {
                ((Integer) changed).intValue();
                Hashes.g((ContentState) this.first, (z1.q_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 16: {
                ((Integer) changed).intValue();
                ClientSecretResolver.d((ResolverState) this.first, (z1.q_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 17: {
                ((Integer) changed).intValue();
                // The last argument is the constant j1.p_2.K(385), independent of flags, which are
                // passed first instead.
                NotificationSettingsKt.DaysBeforeSelector(this.flags, (Function1) this.first, (xn.a_2) this.second, (j1.f0_2) composer, j1.p_2.K(385));
                return in.a0_2.a;
            }
            // Unlike the other cases, bit 0 is set after j1.p_2.K rather than before it, and the
            // call goes to a method on first with second as its argument.
            case 18: {
                ((Integer) changed).intValue();
                ((t1.d_2) this.first).f(this.second, (j1.f0_2) composer, j1.p_2.K(this.flags) | 1);
                return in.a0_2.a;
            }
            case 19: {
                ((Integer) changed).intValue();
                // Cases 19 and 20 both take a ScreenScope first.
                ClientSecretResolver.a((ScreenScope) this.first, (t1.d_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 20: {
                ((Integer) changed).intValue();
                BuyButtonSheet.L((ScreenScope) this.first, (BuyButtonState) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 21: {
                ((Integer) changed).intValue();
                // Here the z1.q_2 follows a PaymentMethodSpec, as in cases 13 to 16.
                PaymentMethodViews.o((PaymentMethodSpec) this.first, (z1.q_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 22: {
                ((Integer) changed).intValue();
                // first must hold a String here.
                FinanceScreens.SectionHeader((String) this.first, (xn.a_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 23: {
                ((Integer) changed).intValue();
                // Cases 23 and 24 both call ListComposables with a z1.q_2 second.
                ListComposables.v((ListEntry) this.first, (z1.q_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            case 24: {
                ((Integer) changed).intValue();
                ListComposables.C((ResourceMessage) this.first, (z1.q_2) this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
            // Any kind above 24 or below 0 ends here, calling a on first with second. The typed
            // constructors only fix 3 or 17, so other values come from the general constructor.
            default: {
                ((Integer) changed).intValue();
                ((z.q1_2) this.first).a(this.second, (j1.f0_2) composer, j1.p_2.K(this.flags | 1));
                return in.a0_2.a;
            }
        }
    }
}
