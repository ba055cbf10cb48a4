/*
 * Packs the arguments of one of eleven composable calls into one function object, so that a later
 * call with two arguments runs the stored call. Six constructors fill the same six fields. The
 * field m picks the branch. The fields p, q and r hold three arguments whose types vary by branch,
 * n holds a boolean and o holds an int. invoke casts the stored objects to the types its branch
 * needs, casts its first argument to j1.f0_2, and returns in.a0_2.a from every branch.
 */
package app.ui;

import app.actions.FixedExpenseScreenKt;
import app.summary.ExpensesKt;
import com.stripe.android.model.LinkBrand;
import kotlin.jvm.functions.Function1;

import java.time.YearMonth;
import java.util.List;
import java.util.Set;

public final class g1_2 implements xn.d_2 {
    /**
     * The fixed-kind constructors set 5, 10, 7 or 3, and the two general ones take it from their
     * last argument; any value outside 0 to 9, including 10, runs the default branch.
     */
    public final int m;
    /**
     * p, q and r are untyped, so a wrong type shows up only as a ClassCastException inside invoke,
     * not at construction.
     */
    public final Object p;
    public final boolean n;
    public final Object q;
    public final Object r;
    /**
     * Most branches pass o | 1 through j1.p_2.K, so o = 6 arrives as 7; case 3 passes o as its own
     * argument with K(1), case 9 hands o to vj.v_2.z, and the default passes it last beside
     * K(3073).
     */
    public final int o;

    /**
     * Same effect as the constructor taking the boolean first; only the parameter order differs.
     */
    public g1_2(Object first, boolean flag, Object second, Object third, int flags, int kind) {
        this.m = kind;
        this.p = first;
        this.n = flag;
        this.q = second;
        this.r = third;
        this.o = flags;
    }

    // Each value of m selects the composable call this instance stands for.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.m) {
            case 0:
                j3.a_2 value = (j3.a_2) this.p;
                z1.q_2 modifier = (z1.q_2) this.q;
                w1_2 style = (w1_2) this.r;
                ((Integer) changedArg).getClass();
                h1_2.b(this.n, value, modifier, style, (j1.f0_2) composerArg, j1.p_2.K(this.o | 1));
                return in.a0_2.a;
            case 1:
                YearMonth yearMonth = (YearMonth) this.p;
                xn.a_2 action = (xn.a_2) this.q;
                xn.a_2 action2 = (xn.a_2) this.r;
                ((Integer) changedArg).getClass();
                ExpensesKt.monthHeader(yearMonth, this.n, action, action2, (j1.f0_2) composerArg, j1.p_2.K(this.o | 1));
                return in.a0_2.a;
            case 2:
                bf.b_2 model = (bf.b_2) this.p;
                cf.s_2 options = (cf.s_2) this.q;
                xn.a_2 action3 = (xn.a_2) this.r;
                ((Integer) changedArg).getClass();
                cf.w0_2.a(this.n, model, options, action3, (j1.f0_2) composerArg, j1.p_2.K(this.o | 1));
                return in.a0_2.a;
            case 3:
                xk.o3_2 element = (xk.o3_2) this.p;
                hh.h_2 appearance = (hh.h_2) this.q;
                e2.z_2 focusRequester = (e2.z_2) this.r;
                ((Integer) changedArg).getClass();
                lp.d_2.a(this.n, element, appearance, this.o, focusRequester, (j1.f0_2) composerArg, j1.p_2.K(1));
                return in.a0_2.a;
            case 4:
                LinkBrand linkBrand = (LinkBrand) this.p;
                xn.a_2 action4 = (xn.a_2) this.q;
                t1.d_2 content = (t1.d_2) this.r;
                ((Integer) changedArg).getClass();
                jh.a_2.g(this.n, linkBrand, action4, content, (j1.f0_2) composerArg, j1.p_2.K(this.o | 1));
                return in.a0_2.a;
            case 5:
                xn.a_2 action5 = (xn.a_2) this.p;
                xn.a_2 action6 = (xn.a_2) this.q;
                xn.a_2 action7 = (xn.a_2) this.r;
                ((Integer) changedArg).getClass();
                FixedExpenseScreenKt.confirmationSheet(action5, action6, action7, this.n, (j1.f0_2) composerArg, j1.p_2.K(this.o | 1));
                return in.a0_2.a;
            case 6:
                ph.r_2 fieldElement = (ph.r_2) this.p;
                Set set = (Set) this.q;
                xk.r1_2 identifier = (xk.r1_2) this.r;
                ((Integer) changedArg).getClass();
                fieldElement.a(this.n, set, identifier, (j1.f0_2) composerArg, j1.p_2.K(this.o | 1));
                return in.a0_2.a;
            case 7:
                pk.q0_2 sectionElement = (pk.q0_2) this.p;
                xk.r1_2 identifier2 = (xk.r1_2) this.r;
                // q and r swap roles compared with cases 6 and 8: r is the identifier and q the
                // modifier, matching how the kind-7 constructor stores them.
                z1.q_2 modifier2 = (z1.q_2) this.q;
                ((Integer) changedArg).getClass();
                d8.s_2.a(this.n, sectionElement, identifier2, modifier2, (j1.f0_2) composerArg, j1.p_2.K(this.o | 1));
                return in.a0_2.a;
            case 8:
                qh.a_2 formElement = (qh.a_2) this.p;
                Set set2 = (Set) this.q;
                xk.r1_2 identifier3 = (xk.r1_2) this.r;
                ((Integer) changedArg).getClass();
                formElement.a(this.n, set2, identifier3, (j1.f0_2) composerArg, j1.p_2.K(this.o | 1));
                return in.a0_2.a;
            case 9:
                vj.o_2 source = (vj.o_2) this.p;
                Function1 callback = (Function1) this.r;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The low two bits of changed feed U: changed = 2 gives (0, false) and changed = 3
                // gives (1, true); when U returns false, X runs instead of either branch.
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    // Each branch opens with e0 and its own key and closes with q(false); the true
                    // branch reads q as a List, while the false branch passes o and none of the
                    // stored objects.
                    if (this.n) {
                        composer.e0(1694465003);
                        vj.v_2.d(source, (List) this.q, callback, composer, 0);
                        composer.q(false);
                    } else {
                        composer.e0(1694717498);
                        vj.v_2.z(this.o, null, z1.b_2.q, z1.n_2.a, composer, 3504);
                        composer.q(false);
                    }
                } else {
                    composer.X();
                }
                return in.a0_2.a;
            default:
                ((Integer) changedArg).getClass();
                // Reached for kind 10 and any unmatched kind; the casts follow the order in which
                // the kind-10 constructor stores its model, state and content.
                vj.v_2.E((yj.c_2) this.p, (b0.a2_2) this.q, this.n, (t1.d_2) this.r, (j1.f0_2) composerArg, j1.p_2.K(3073), this.o);
                return in.a0_2.a;
        }
    }

    public g1_2(xn.a_2 first, xn.a_2 second, xn.a_2 third, boolean flag, int flags) {
        this.m = 5;
        this.p = first;
        this.q = second;
        this.r = third;
        this.n = flag;
        this.o = flags;
    }

    public g1_2(yj.c_2 model, b0.a2_2 state, boolean flag, t1.d_2 content, int changed, int flags) {
        this.m = 10;
        this.p = model;
        this.q = state;
        this.n = flag;
        this.r = content;
        this.o = flags;
    }

    public g1_2(boolean flag, Object first, Object second, Object third, int flags, int kind) {
        this.m = kind;
        this.n = flag;
        this.p = first;
        this.q = second;
        this.r = third;
        this.o = flags;
    }

    public g1_2(boolean flag, pk.q0_2 element, xk.r1_2 identifier, z1.q_2 modifier, int flags) {
        this.m = 7;
        this.n = flag;
        this.p = element;
        this.r = identifier;
        this.q = modifier;
        this.o = flags;
    }

    /**
     * Unlike the other constructors, o holds an index here, which case 3 passes without the | 1.
     */
    public g1_2(boolean flag, xk.o3_2 element, hh.h_2 appearance, int index, e2.z_2 focusRequester, int changed) {
        this.m = 3;
        this.n = flag;
        this.p = element;
        this.q = appearance;
        this.o = index;
        this.r = focusRequester;
    }
}
