/*
 * Stores up to three captured objects, an int named changed and a kind code, then makes one
 * composable call chosen by kind when invoked with a composer and flags. Each constructor decides
 * which captured value goes in first, second and third. Several constructors fix kind themselves,
 * and the rest take it from the caller. In most cases the call gets j1.p_2.K(changed | 1) as its
 * final flags. Every path through invoke returns in.a0_2.a.
 */
package app.ui;

import android.view.View;

import app.ui.compose.aa_2;
import app.ui.compose.t7_2;

import kotlin.jvm.functions.Function1;

// kind selects which composable call is made with the captured values.
public final class ComposableInvoker implements xn.d_2 {
    /**
     * Int captured at construction. Most cases pass it to j1.p_2.K after OR'ing in 1. Kinds 2 and
     * 12 pass it raw as a trailing argument, kind 10 passes it as a middle argument, and kind 21
     * passes it as vj.v_2.z's first argument.
     */
    public final int changed;
    /**
     * The three slots are cast per case, so their meaning depends on kind. Slot names don't always
     * follow call order: case 17 passes first, third, second.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    /**
     * Values 0 to 26 select a matching case. Any other value, including 27 and negatives, runs the
     * default branch.
     */
    public final int kind;

    /**
     * The caller sets kind, so the runtime types of first, second and third must match the casts
     * in that kind's case. Otherwise invoke throws ClassCastException.
     */
    public ComposableInvoker(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes kind 21, the only case that reads the flags argument of invoke instead of deriving
     * flags from changed.
     */
    public ComposableInvoker(int changed, g2.m_2 first, z1.i_2 third, z1.q_2 second) {
        this.kind = 21;
        this.changed = changed;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case casts composerArg to j1.f0_2 before calling, so invoke fails for any other
        // composer type.
        switch (this.kind) {
            case 0: {
                HostState state = (HostState) first;
                z1.q_2 modifier = (z1.q_2) second;
                xn.e_2 content = (xn.e_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                Hosts.host(state, modifier, content, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 1: {
                Function1 callback = (Function1) first;
                xn.d_2 content = (xn.d_2) second;
                xn.a_2 action = (xn.a_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                an.r0_2.g(callback, content, action, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 2: {
                z1.q_2 modifier = (z1.q_2) second;
                c0.c_2 state = (c0.c_2) first;
                Function1 callback = (Function1) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                // Unlike most cases, changed is not merged into the flags here. The flags come
                // from K(1), and changed follows them as a separate last argument.
                c0.h_2.b(modifier, state, callback, composer, j1.p_2.K(1), changed);
                break;
            }
            case 3: {
                c0.c_2 state = (c0.c_2) first;
                z1.q_2 modifier = (z1.q_2) second;
                t1.d_2 content = (t1.d_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                c0.h_2.a(state, modifier, content, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 4: {
                ff.w_2 model = (ff.w_2) first;
                xn.a_2 firstAction = (xn.a_2) second;
                xn.a_2 secondAction = (xn.a_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                ff.a_2.a(model, firstAction, secondAction, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 5: {
                ff.i0_2 model = (ff.i0_2) first;
                xn.a_2 firstAction = (xn.a_2) second;
                xn.a_2 secondAction = (xn.a_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                ff.a_2.d(model, firstAction, secondAction, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 6: {
                View view = (View) first;
                x3.c_2 state = (x3.c_2) second;
                xn.a_2 action = (xn.a_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                g1.y5_2.l(view, state, action, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 7: {
                t7_2 state = (t7_2) first;
                z1.q_2 modifier = (z1.q_2) second;
                xn.e_2 content = (xn.e_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                g1.y5_2.d(state, modifier, content, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 8: {
                aa_2 state = (aa_2) first;
                j1.z0_2 value = (j1.z0_2) second;
                t1.d_2 content = (t1.d_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                h1.i_2.f(state, value, content, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 9: {
                xn.a_2 firstAction = (xn.a_2) first;
                xn.a_2 secondAction = (xn.a_2) second;
                jm.i_2 model = (jm.i_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                jm.d_2.c(firstAction, secondAction, model, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 10: {
                j0.i_2 state = (j0.i_2) first;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                // Flags come from the constant 1 alone. changed goes to k0.n_2.d between the two
                // untyped captured values.
                int flags = j1.p_2.K(1);
                k0.n_2.d(state, second, changed, third, composer, flags);
                break;
            }
            case 11: {
                k0.u0_2 provider = (k0.u0_2) first;
                t1.d_2 content = (t1.d_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                int flags = j1.p_2.K(changed | 1);
                // Calls a method on the captured provider object rather than a static helper. The
                // second slot is passed uncast.
                provider.b(second, content, composer, flags);
                break;
            }
            case 12: {
                oi.n0_2 model = (oi.n0_2) first;
                xn.a_2 firstAction = (xn.a_2) second;
                xn.a_2 secondAction = (xn.a_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                // Same shape as case 2: K(1) as flags, with the raw changed value after it.
                zn.a_2.c(model, firstAction, secondAction, composer, j1.p_2.K(1), changed);
                break;
            }
            case 13: {
                nj.y_2 model = (nj.y_2) first;
                nj.n_2 state = (nj.n_2) second;
                xn.a_2 action = (xn.a_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                nj.h_2.i(model, state, action, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 14: {
                xn.a_2 firstAction = (xn.a_2) first;
                xn.a_2 secondAction = (xn.a_2) second;
                String text = (String) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                // Argument order is reversed compared with the neighbouring cases: flags and
                // composer come first, then the text, then both actions.
                nj.h_2.b(j1.p_2.K(changed | 1), composer, text, firstAction, secondAction);
                break;
            }
            case 15: {
                o0.o1_2 holder = (o0.o1_2) first;
                Object[] keys = (Object[]) second;
                Function1 callback = (Function1) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                holder.b(keys, callback, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 16: {
                androidx.lifecycle.d0_2 owner = (androidx.lifecycle.d0_2) first;
                p6.c_2 state = (p6.c_2) second;
                Function1 callback = (Function1) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                lp.d_2.f(owner, state, callback, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 17: {
                String firstText = (String) first;
                String secondText = (String) third;
                z1.q_2 modifier = (z1.q_2) second;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                // The strings come from first and third and go before the modifier held in second.
                w9.a_2.d(firstText, secondText, modifier, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 18: {
                r0.g_2 state = (r0.g_2) first;
                v0.d_2 value = (v0.d_2) second;
                xn.a_2 action = (xn.a_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                t0.i_2.c(state, value, action, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 19: {
                t1.d_2 content = (t1.d_2) first;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                // Here 1 is OR'ed after K rather than before. For changed = 4 this computes K(4) |
                // 1, not K(5), so the two forms are not interchangeable.
                int flags = j1.p_2.K(changed) | 1;
                // second and third are passed uncast to the captured content object's own i
                // method.
                content.i(second, third, composer, flags);
                break;
            }
            case 20: {
                z1.q_2 modifier = (z1.q_2) second;
                j1.o1_2 values = (j1.o1_2) first;
                t1.d_2 content = (t1.d_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                pp.c_2.H(modifier, values, content, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 21: {
                g2.m_2 image = (g2.m_2) first;
                z1.i_2 alignment = (z1.i_2) third;
                z1.q_2 modifier = (z1.q_2) second;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                // The only case that uses changedArg. It must be an Integer, or the cast throws.
                int flags = (Integer) changedArg;
                // U gets bit 0 of the flags and whether the low two bits differ from 2. For flags
                // = 2 the second argument is false, and for flags = 3 it is true. When U returns
                // false, X runs instead of the call.
                if (composer.U(flags & 1, (flags & 3) != 2)) {
                    // Passes the fixed value 3072 as flags instead of deriving them from changed.
                    vj.v_2.z(changed, image, alignment, modifier, composer, 3072);
                } else {
                    composer.X();
                }
                // Returns directly because this case does not break to the shared return below.
                return in.a0_2.a;
            }
            case 22: {
                String text = (String) first;
                xn.a_2 action = (xn.a_2) third;
                z1.q_2 modifier = (z1.q_2) second;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                vj.d3_2.a(text, action, modifier, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 23: {
                vj.f0_2 model = (vj.f0_2) first;
                lj.n_2 state = (lj.n_2) third;
                z1.q_2 modifier = (z1.q_2) second;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                vj.p3_2.h(model, state, modifier, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 24: {
                w1.c_2 holder = (w1.c_2) first;
                t1.d_2 content = (t1.d_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                int flags = j1.p_2.K(changed | 1);
                // Same pattern as case 11, using the holder's own b method.
                holder.b(second, content, composer, flags);
                break;
            }
            case 25: {
                z1.q_2 modifier = (z1.q_2) second;
                xn.a_2 action = (xn.a_2) first;
                t1.d_2 content = (t1.d_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                xm.r_2.i(modifier, action, content, composer, j1.p_2.K(changed | 1));
                break;
            }
            case 26: {
                z0.i_2 state = (z0.i_2) first;
                z1.d_2 alignment = (z1.d_2) second;
                t1.d_2 content = (t1.d_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                q3.b_2.b(state, alignment, content, composer, j1.p_2.K(changed | 1));
                break;
            }
            // Also reached by any kind that has no case above.
            default: {
                zm.e_2 model = (zm.e_2) first;
                xn.a_2 firstAction = (xn.a_2) second;
                xn.a_2 secondAction = (xn.a_2) third;
                j1.f0_2 composer = (j1.f0_2) composerArg;
                zm.f_2.d(model, firstAction, secondAction, composer, j1.p_2.K(changed | 1));
                break;
            }
        }
        return in.a0_2.a;
    }

    /**
     * Fixes kind 8 with typed state, value and content slots.
     */
    public ComposableInvoker(aa_2 first, j1.z0_2 second, t1.d_2 third, int changed) {
        this.kind = 8;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes kind 10. changed is stored for use as a middle argument, not as flag bits.
     */
    public ComposableInvoker(j0.i_2 first, Object second, int changed, Object third, int flags) {
        this.kind = 10;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.third = third;
    }

    /**
     * Caller-chosen kind with second typed as a modifier. This fits the cases that cast second to
     * z1.q_2.
     */
    public ComposableInvoker(Object first, Object third, z1.q_2 second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fixes kind 12. Only the last int parameter is stored in changed.
     */
    public ComposableInvoker(oi.n0_2 first, xn.a_2 second, xn.a_2 third, int flags, int changed) {
        this.kind = 12;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes kind 2. The modifier comes first in the parameter list, but it is stored in second,
     * matching case 2's casts. Only the last int is stored.
     */
    public ComposableInvoker(z1.q_2 second, c0.c_2 first, Function1 third, int flags, int changed) {
        this.kind = 2;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Caller-chosen kind with the modifier first, matching cases such as 20 and 25 that cast
     * second to z1.q_2.
     */
    public ComposableInvoker(z1.q_2 second, Object first, t1.d_2 third, int changed, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }
}
