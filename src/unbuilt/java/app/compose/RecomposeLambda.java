/*
 * Deferred re-run of one of thirteen calls, picked by kind, each taking four values, a j1.f0_2
 * composer and flags. The four values sit in the untyped slots first to fourth and are cast back
 * on each invoke, so the stored types must match what the chosen branch expects, or invoke fails
 * with ClassCastException. Most branches pass j1.p_2.K(changedFlags | 1); kind 10 instead calls j
 * on the content it holds. Every branch returns Unit.INSTANCE.
 */
package app.compose;

import app.compose.g0_2;

import app.ui.compose.aa_2;
import app.ui.compose.fa_2;
import app.ui.compose.k6_2;
import app.ui.compose.l3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.sheets.y2_2;

public final class RecomposeLambda implements xn.d_2 {
    /**
     * Kinds 0 to 11 have their own branches; any other value runs the default branch, which calls
     * vm.h_2.a.
     */
    public final int kind;
    /**
     * The slot order does not always follow the callee's parameter order; for example, kind 2
     * passes first, third, second and fourth to fh.g_2.a.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Captured at construction; each invoke derives the callee's flags from it, so the second
     * invoke argument only has to be an Integer.
     */
    public final int changedFlags;

    /**
     * General constructor taking kind directly; the caller must place values in the slots that the
     * chosen kind's branch casts.
     */
    public RecomposeLambda(int changedFlags, int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    UiMarker marker = (UiMarker) this.first;
                    xn.a_2 leadingAction = (xn.a_2) this.second;
                    xn.a_2 trailingAction = (xn.a_2) this.third;
                    z1.q_2 modifier = (z1.q_2) this.fourth;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    g0_2.a(marker, leadingAction, trailingAction, modifier, composer, j1.p_2.K(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    rh.j_2 target = (rh.j_2) this.first;
                    String firstText = (String) this.second;
                    String secondText = (String) this.third;
                    t1.d_2 content = (t1.d_2) this.fourth;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    ff.a_2.b(target, firstText, secondText, content, composer, j1.p_2.K(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    fh.a_2 state = (fh.a_2) this.first;
                    String text = (String) this.third;
                    xn.a_2 action = (xn.a_2) this.second;
                    z1.q_2 modifier = (z1.q_2) this.fourth;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    fh.g_2.a(state, text, action, modifier, composer, j1.p_2.K(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Kind 3 passes first, fourth, second and third: the two strings sit in first
                    // and fourth, the two actions in second and third.
                    String firstText = (String) this.first;
                    String secondText = (String) this.fourth;
                    xn.a_2 firstAction = (xn.a_2) this.second;
                    xn.a_2 secondAction = (xn.a_2) this.third;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    fh.g_2.b(firstText, secondText, firstAction, secondAction, composer, j1.p_2.K(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Kind 4 passes second, fourth, first and third, the same order as the kind-4
                    // constructor's parameters.
                    xn.a_2 action = (xn.a_2) this.second;
                    z1.q_2 modifier = (z1.q_2) this.fourth;
                    b4.y_2 target = (b4.y_2) this.first;
                    t1.d_2 content = (t1.d_2) this.third;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    g1.i_2.d(action, modifier, target, content, composer, j1.p_2.K(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    g1.g1_2 firstState = (g1.g1_2) this.first;
                    k6_2 secondState = (k6_2) this.second;
                    fa_2 thirdState = (fa_2) this.third;
                    t1.d_2 content = (t1.d_2) this.fourth;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    l3_2.b(firstState, secondState, thirdState, content, composer, j1.p_2.K(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    b4.g0_2 route = (b4.g0_2) this.first;
                    t1.d_2 header = (t1.d_2) this.second;
                    aa_2 state = (aa_2) this.third;
                    t1.d_2 content = (t1.d_2) this.fourth;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    h1.i_2.b(route, header, state, content, composer, j1.p_2.K(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    t1.d_2 content = (t1.d_2) this.first;
                    String title = (String) this.second;
                    String body = (String) this.third;
                    z1.q_2 modifier = (z1.q_2) this.fourth;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    kh.j_2.v(content, title, body, modifier, composer, j1.p_2.K(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Kind 8 passes first, third, fourth and second: the two Function1 callbacks
                    // in third and fourth come before the action in second.
                    kh.r0_2 state = (kh.r0_2) this.first;
                    Function1 firstCallback = (Function1) this.third;
                    Function1 secondCallback = (Function1) this.fourth;
                    xn.a_2 action = (xn.a_2) this.second;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    kh.j_2.A(state, firstCallback, secondCallback, action, composer, j1.p_2.K(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Boolean flag = (Boolean) this.first;
                    androidx.lifecycle.d0_2 owner = (androidx.lifecycle.d0_2) this.third;
                    Function1 callback = (Function1) this.fourth;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = j1.p_2.K(this.changedFlags | 1);
                    // second is passed uncast, so kind 9 accepts any value in that slot; first is
                    // cast to Boolean, which a null value also passes.
                    lp.d_2.e(flag, this.second, owner, callback, composer, flags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    t1.d_2 content = (t1.d_2) this.first;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // Here the flags are j1.p_2.K(changedFlags) with bit 0 set afterwards, whereas
                    // the other branches set bit 0 before calling K; for example, changedFlags 4
                    // gives K(4) | 1. content.j receives the other three slots uncast.
                    int flags = j1.p_2.K(this.changedFlags) | 1;
                    content.j(this.second, this.third, this.fourth, composer, flags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    String firstText = (String) this.first;
                    String secondText = (String) this.second;
                    String thirdText = (String) this.third;
                    String fourthText = (String) this.fourth;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    y2_2.b(firstText, secondText, thirdText, fourthText, composer, j1.p_2.K(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    String firstText = (String) this.first;
                    String secondText = (String) this.third;
                    Function1 callback = (Function1) this.fourth;
                    xn.a_2 action = (xn.a_2) this.second;
                    j1.f0_2 composer = (j1.f0_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // In the default branch, first and third are strings, fourth is a Function1
                    // and second an action, passed as first, third, fourth and second.
                    vm.h_2.a(firstText, secondText, callback, action, composer, j1.p_2.K(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind 6; the parameter order matches the order the branch passes the slots.
     */
    public RecomposeLambda(b4.g0_2 first, t1.d_2 second, aa_2 third, t1.d_2 fourth, int changedFlags) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 2; the string lands in third and the action in second, as the branch's casts
     * expect.
     */
    public RecomposeLambda(fh.a_2 first, String third, xn.a_2 second, z1.q_2 fourth, int changedFlags) {
        this.kind = 2;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind comes from the caller; this layout, with an action in second and a Function1 in fourth,
     * fits the slots read by kinds 8 and 9 and by the default branch.
     */
    public RecomposeLambda(Object first, Object third, Function1 fourth, xn.a_2 second, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 3, with the strings in first and fourth and the actions in second and third.
     */
    public RecomposeLambda(String first, String fourth, xn.a_2 second, xn.a_2 third, int changedFlags) {
        this.kind = 3;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 4; its parameter order is also the order in which the branch passes the slots to
     * g1.i_2.d.
     */
    public RecomposeLambda(xn.a_2 second, z1.q_2 fourth, b4.y_2 first, t1.d_2 third, int changedFlags) {
        this.kind = 4;
        this.second = second;
        this.fourth = fourth;
        this.first = first;
        this.third = third;
        this.changedFlags = changedFlags;
    }
}
