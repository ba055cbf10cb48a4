/*
 * Defines one class that implements a one-argument function; an integer kind, fixed at
 * construction, chooses which branch of invoke runs. Each constructor stores three captured
 * references. Invoke casts them, together with the argument, to the types that the chosen branch
 * expects, so a kind paired with wrongly typed values fails at the cast rather than at
 * construction. The branches work with placeables, graphics layers, scroll deltas, draw scopes,
 * lifecycle and navigation observers, list and menu builders, text values and analytics events, as
 * their local names state. Kind 23 hands the argument to applyEdit, which dispatches on a
 * command's ordinal to move the selection, insert text or step through undo and redo stacks. Most
 * branches return the same unit value; kinds 4, 10, 11, 18, 21, 24, 25 and 26 return a built
 * object instead.
 */
package app.ui

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.textclassifier.TextClassification

import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.dalvitra.finanzas.directo.R

import app.ui.compose.aa_2
import app.ui.compose.k8_2
import app.ui.compose.l8_2

import kotlin.jvm.internal.Ref

import rh.f7_2

/**
 * Shared one-argument function; [kind] selects which body runs and
 * [first], [second] and [third] hold the values it works on.
 */
class ComposeLambda : (Any?) -> Any? {
    @JvmField
    val first: Any?;
    @JvmField
    val second: Any?;
    @JvmField
    val third: Any?;
    /**
     * Fixed at construction. Invoke handles values 0 through 28 explicitly, and every other value,
     * including negative ones, falls through to the final else branch that records an analytics
     * event.
     */
    @JvmField
    val kind: Int;

    /**
     * Fixes kind 5 and discards its second parameter. The three stored values line up with the
     * casts in branch 5: scrolling logic in first, job in second, scroll scope in third.
     */
    constructor(first: d0.y_2?, ignored: d0.b4_2?, second: ko.e1_2?, third: d0.f3_2?) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * General form: the caller picks kind, so the three values must already have the types that
     * kind's branch casts to, or invoke fails at the first cast.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 6, keeping the previous-value ref, the scroll scope and the velocity ref, and
     * discarding the fourth argument.
     */
    constructor(first: Ref.FloatRef?, second: d0.p2_2?, third: Ref.FloatRef?, ignored: d0.c0_2?) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The parameters are stored crosswise: the first parameter goes into third and the third into
     * first. This matches branches 1, 13 and 14, which read the measure scope from third and the
     * placeable from first.
     */
    constructor(third: x2.a1_2?, second: z1.p_2?, first: x2.n1_2?, kind: Int) {
        this.kind = kind;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    /**
     * Fixes kind 0 and swaps the last two parameters. For ComposeLambda(p, d, a), first is p,
     * third is d (read as density) and second is a (read as the anchor placeable).
     */
    constructor(first: x2.n1_2?, second: x2.a1_2?, third: x2.n1_2?) {
        this.kind = 0;
        this.first = first;
        this.third = second;
        this.second = third;
    }

    /**
     * Used only by kind 23. The captured command's ordinal picks the edit, the captured key input
     * supplies insertion, history and callbacks, and the argument is the selection state. It
     * always returns the shared unit value. The captured boolean ref is written only by ordinals
     * 44 and 45, and an ordinal outside 0 to 48 throws.
     */
    private fun applyEdit(arg: Any?): Any? {
        val command = first as o0.m0_2;
        val keyInput = second as o0.b1;
        val consumed = third as Ref.BooleanRef;
        val selection = arg as z0.g0_2;
        // Receives the value popped by undo (46) or redo (47). It stays null in every other branch
        // and when the relevant stack cannot supply an entry, and in that case keyInput.k is not
        // called.
        var restored: q3.z_2? = null;
        when (command.ordinal) {
            // Ordinals 0 and 1 mirror each other. They do nothing on empty text. When
            // k3.s0_2.c(selection.f) holds, they call i or m respectively. Otherwise f() picks
            // which end offset the selection collapses onto, and branch 1 takes the opposite end
            // from branch 0.
            0 -> {
                // Most movement branches null e.a first. Branches 4 to 7, 10, 11, 13, 14, 27 to 32
                // and 37 to 40 do not.
                selection.e.a = null;
                if (selection.g.n.length > 0) {
                    if (k3.s0_2.c(selection.f)) {
                        selection.i();
                    } else if (selection.f()) {
                        // Passing the same offset twice makes the range empty. For a range with
                        // ends 2 and 7, branch 0 gives q(2, 2) or q(7, 7), depending on f().
                        val start = k3.s0_2.f(selection.f);
                        selection.q(start, start);
                    } else {
                        val end = k3.s0_2.e(selection.f);
                        selection.q(end, end);
                    }
                }
            }
            1 -> {
                selection.e.a = null;
                if (selection.g.n.length > 0) {
                    if (k3.s0_2.c(selection.f)) {
                        selection.m();
                    } else if (selection.f()) {
                        val end = k3.s0_2.e(selection.f);
                        selection.q(end, end);
                    } else {
                        val start = k3.s0_2.f(selection.f);
                        selection.q(start, start);
                    }
                }
            }
            // Ordinals 2 and 3 choose between the nullable results of d() and e() based on f(), in
            // opposite order. When the chosen result is null, the selection is left unchanged.
            2 -> {
                val cache = selection.e;
                cache.a = null;
                val text = selection.g.n;
                if (text.length > 0) {
                    if (selection.f()) {
                        cache.a = null;
                        if (text.length > 0) {
                            val target = selection.d();
                            if (target != null) {
                                val offset = target.toInt();
                                selection.q(offset, offset);
                            }
                        }
                    } else {
                        cache.a = null;
                        if (text.length > 0) {
                            val target = selection.e();
                            if (target != null) {
                                val offset = target.toInt();
                                selection.q(offset, offset);
                            }
                        }
                    }
                }
            }
            3 -> {
                val cache = selection.e;
                cache.a = null;
                val text = selection.g.n;
                if (text.length > 0) {
                    if (selection.f()) {
                        cache.a = null;
                        if (text.length > 0) {
                            val target = selection.e();
                            if (target != null) {
                                val offset = target.toInt();
                                selection.q(offset, offset);
                            }
                        }
                    } else {
                        cache.a = null;
                        if (text.length > 0) {
                            val target = selection.d();
                            if (target != null) {
                                val offset = target.toInt();
                                selection.q(offset, offset);
                            }
                        }
                    }
                }
            }
            // Ordinals 4 to 7 each call one selection method directly, with no empty-text guard
            // and no clearing of e.a.
            4 -> selection.j();
            5 -> selection.l();
            6 -> selection.o();
            7 -> selection.n();
            // Ordinals 8 and 9 pick between o and n according to f(), mirrored against each other,
            // and skip empty text.
            8 -> {
                selection.e.a = null;
                if (selection.g.n.length > 0) {
                    if (selection.f()) {
                        selection.o();
                    } else {
                        selection.n();
                    }
                }
            }
            9 -> {
                selection.e.a = null;
                if (selection.g.n.length > 0) {
                    if (selection.f()) {
                        selection.n();
                    } else {
                        selection.o();
                    }
                }
            }
            // Ordinals 10 and 11 pass -1 or +1 with layout c to g and collapse onto the returned
            // offset. They do nothing while c is null or the text is empty.
            10 -> {
                if (selection.g.n.length > 0) {
                    val layout = selection.c;
                    if (layout != null) {
                        val offset = selection.g(layout, -1);
                        selection.q(offset, offset);
                    }
                }
            }
            11 -> {
                if (selection.g.n.length > 0) {
                    val layout = selection.c;
                    if (layout != null) {
                        val offset = selection.g(layout, 1);
                        selection.q(offset, offset);
                    }
                }
            }
            // Two ordinals that are accepted deliberately but change nothing.
            12, 48 -> {
            }
            // Ordinals 13 and 14 work like 10 and 11, but use lineLayout i and method h instead of
            // c and g.
            13 -> {
                if (selection.g.n.length > 0) {
                    val lineLayout = selection.i;
                    if (lineLayout != null) {
                        val offset = selection.h(lineLayout, -1);
                        selection.q(offset, offset);
                    }
                }
            }
            14 -> {
                if (selection.g.n.length > 0) {
                    val lineLayout = selection.i;
                    if (lineLayout != null) {
                        val offset = selection.h(lineLayout, 1);
                        selection.q(offset, offset);
                    }
                }
            }
            // Collapses the selection at offset 0; ordinal 16 collapses at the text length
            // instead, so for "abc" it calls q(3, 3).
            15 -> {
                selection.e.a = null;
                if (selection.g.n.length > 0) {
                    selection.q(0, 0);
                }
            }
            16 -> {
                selection.e.a = null;
                val text = selection.g;
                if (text.n.length > 0) {
                    val length = text.n.length;
                    selection.q(length, length);
                }
            }
            // Ordinals 17 to 19 act on keyInput.b rather than on the selection state.
            17 -> keyInput.b.d(false);
            18 -> keyInput.b.p();
            19 -> keyInput.b.f();
            // Ordinals 20 to 25 ask selection.a for a command list, using mk.d_2 codes 18 to 23 in
            // order (ordinal 20 uses 18, ordinal 25 uses 23). They forward the list to keyInput.a
            // only when one is returned.
            20 -> {
                val commands = selection.a(mk.d_2(18));
                if (commands != null) {
                    keyInput.a(commands);
                }
            }
            21 -> {
                val commands = selection.a(mk.d_2(19));
                if (commands != null) {
                    keyInput.a(commands);
                }
            }
            22 -> {
                val commands = selection.a(mk.d_2(20));
                if (commands != null) {
                    keyInput.a(commands);
                }
            }
            23 -> {
                val commands = selection.a(mk.d_2(21));
                if (commands != null) {
                    keyInput.a(commands);
                }
            }
            24 -> {
                val commands = selection.a(mk.d_2(22));
                if (commands != null) {
                    keyInput.a(commands);
                }
            }
            25 -> {
                val commands = selection.a(mk.d_2(23));
                if (commands != null) {
                    keyInput.a(commands);
                }
            }
            // Spans the whole text; for "hello" this calls q(0, 5).
            26 -> {
                selection.e.a = null;
                val text = selection.g;
                if (text.n.length > 0) {
                    selection.q(0, text.n.length);
                }
            }
            // Ordinals 27 to 42 repeat earlier branches and then call p: 27 and 28 call i or m
            // without branch 0 and 1's guards, 29 to 34 match 10, 11, 13, 14, 15 and 16, 35
            // matches 3, 36 matches 2, 37 to 40 match 4 to 7, and 41 and 42 match 8 and 9. p runs
            // even when the text is empty.
            27 -> {
                selection.i();
                selection.p();
            }
            28 -> {
                selection.m();
                selection.p();
            }
            29 -> {
                if (selection.g.n.length > 0) {
                    val layout = selection.c;
                    if (layout != null) {
                        val offset = selection.g(layout, -1);
                        selection.q(offset, offset);
                    }
                }
                selection.p();
            }
            30 -> {
                if (selection.g.n.length > 0) {
                    val layout = selection.c;
                    if (layout != null) {
                        val offset = selection.g(layout, 1);
                        selection.q(offset, offset);
                    }
                }
                selection.p();
            }
            31 -> {
                if (selection.g.n.length > 0) {
                    val lineLayout = selection.i;
                    if (lineLayout != null) {
                        val offset = selection.h(lineLayout, -1);
                        selection.q(offset, offset);
                    }
                }
                selection.p();
            }
            32 -> {
                if (selection.g.n.length > 0) {
                    val lineLayout = selection.i;
                    if (lineLayout != null) {
                        val offset = selection.h(lineLayout, 1);
                        selection.q(offset, offset);
                    }
                }
                selection.p();
            }
            33 -> {
                selection.e.a = null;
                if (selection.g.n.length > 0) {
                    selection.q(0, 0);
                }
                selection.p();
            }
            34 -> {
                selection.e.a = null;
                val text = selection.g;
                if (text.n.length > 0) {
                    val length = text.n.length;
                    selection.q(length, length);
                }
                selection.p();
            }
            35 -> {
                val cache = selection.e;
                cache.a = null;
                val text = selection.g.n;
                if (text.length > 0) {
                    if (selection.f()) {
                        cache.a = null;
                        if (text.length > 0) {
                            val target = selection.e();
                            if (target != null) {
                                val offset = target.toInt();
                                selection.q(offset, offset);
                            }
                        }
                    } else {
                        cache.a = null;
                        if (text.length > 0) {
                            val target = selection.d();
                            if (target != null) {
                                val offset = target.toInt();
                                selection.q(offset, offset);
                            }
                        }
                    }
                }
                selection.p();
            }
            36 -> {
                val cache = selection.e;
                cache.a = null;
                val text = selection.g.n;
                if (text.length > 0) {
                    if (selection.f()) {
                        cache.a = null;
                        if (text.length > 0) {
                            val target = selection.d();
                            if (target != null) {
                                val offset = target.toInt();
                                selection.q(offset, offset);
                            }
                        }
                    } else {
                        cache.a = null;
                        if (text.length > 0) {
                            val target = selection.e();
                            if (target != null) {
                                val offset = target.toInt();
                                selection.q(offset, offset);
                            }
                        }
                    }
                }
                selection.p();
            }
            37 -> {
                selection.j();
                selection.p();
            }
            38 -> {
                selection.l();
                selection.p();
            }
            39 -> {
                selection.o();
                selection.p();
            }
            40 -> {
                selection.n();
                selection.p();
            }
            41 -> {
                selection.e.a = null;
                if (selection.g.n.length > 0) {
                    if (selection.f()) {
                        selection.o();
                    } else {
                        selection.n();
                    }
                }
                selection.p();
            }
            42 -> {
                selection.e.a = null;
                if (selection.g.n.length > 0) {
                    if (selection.f()) {
                        selection.n();
                    } else {
                        selection.o();
                    }
                }
                selection.p();
            }
            // Unlike ordinals 0 and 1, it ignores f() and the c check. For f equal to (2L shl 32)
            // or 7L, the end is 7 and it calls q(7, 7).
            43 -> {
                selection.e.a = null;
                if (selection.g.n.length > 0) {
                    val range = selection.f;
                    // Collapse the selection onto its end offset (low 32 bits).
                    val end = (range and 0xffffffffL).toInt();
                    selection.q(end, end);
                }
            }
            // When keyInput.e is false, a newline is handed to keyInput.a as a command built by
            // q3.a_2 with "\n" and 1. When e is true, nothing is inserted; the boolean ref instead
            // records the result of state.n.r.b for offset l_2.
            44 -> {
                if (!keyInput.e) {
                    keyInput.a(y9.d_2.G(q3.a_2("\n", 1)));
                } else {
                    val state = keyInput.a.x;
                    val offset = keyInput.l_2;
                    consumed.element = state.n.r.b(offset);
                }
            }
            // The tab case mirrors the newline case. With e true it writes false to the boolean
            // ref rather than inserting anything.
            45 -> {
                if (!keyInput.e) {
                    keyInput.a(y9.d_2.G(q3.a_2("\t", 1)));
                } else {
                    consumed.element = false;
                }
            }
            // Before undoing, the current h, g and f values are pushed through history.a. The undo
            // stack is a chain of l8.b_2 nodes, with n as the next node and o as the value. An
            // entry is popped only when it has a predecessor, so a single remaining entry is never
            // removed. The popped value moves onto the redo chain b, and the predecessor's value
            // becomes the restored value.
            46 -> {
                val history = keyInput.h;
                history?.a(q3.z_2.a(selection.h, selection.g, selection.f, 4));
                val undoManager = keyInput.h;
                if (undoManager != null) {
                    val undoEntry = undoManager.a;
                    if (undoEntry != null) {
                        val previous = undoEntry.n as l8.b_2?;
                        if (previous != null) {
                            undoManager.a = previous;
                            // c is a running total of text lengths on the undo chain. Undo
                            // subtracts the popped entry's length and redo adds it back; popping a
                            // 12-character entry from 30 leaves 18.
                            undoManager.c -= (undoEntry.o as q3.z_2).a.n.length;
                            val undoneValue = undoEntry.o as q3.z_2;
                            val redoStack = undoManager.b;
                            undoManager.b = l8.b_2(15, redoStack, undoneValue);
                            restored = previous.o as q3.z_2;
                        }
                    }
                    if (restored != null) {
                        keyInput.k.invoke(restored);
                    }
                }
            }
            // Redo pops the head of b, pushes it back onto a, adds its length to c, and restores
            // that same popped value. Undo instead restores the new top, because the head of a
            // stands for the current state.
            47 -> {
                val undoManager = keyInput.h;
                if (undoManager != null) {
                    val redoEntry = undoManager.b;
                    if (redoEntry != null) {
                        undoManager.b = redoEntry.n as l8.b_2?;
                        val redoneValue = redoEntry.o as q3.z_2;
                        val undoStack = undoManager.a;
                        undoManager.a = l8.b_2(15, undoStack, redoneValue);
                        val length = undoManager.c;
                        undoManager.c = redoneValue.a.n.length + length;
                        restored = redoEntry.o as q3.z_2;
                    }
                    if (restored != null) {
                        keyInput.k.invoke(restored);
                    }
                }
            }
            else -> throw androidx.fragment.app.y_2();
        }
        // Whichever ordinal ran, the shared unit value is returned, so callers learn nothing from
        // the return value and must read the boolean ref instead.
        return `in`.a0_2.a;
    }

    /**
     * Dispatches on kind; each branch casts the captured fields and the argument before using
     * them, so a wrong pairing fails with a cast exception inside that branch.
     */
    override fun invoke(arg: Any?): Any? {
        val unit = `in`.a0_2.a;
        when (this.kind) {
            0 -> {
                val placeable = this.first as x2.n1_2;
                val density = this.third as x2.a1_2;
                val anchorPlaceable = this.second as x2.n1_2;
                val scope = arg as x2.m1_2;
                // Chooses between spacings b and c by comparing the placeable's m against twice
                // density.m0(x0_2.a). The anchor is placed at the origin and the other placeable
                // to its right. With anchor width 40, m0(spacing) of 8 and n of 20, the second
                // placeable lands at x 48, y -10.
                val spacing = if (placeable.m > density.m0(x0_2.a) * 2) x0_2.b else x0_2.c;
                x2.m1_2.l(scope, anchorPlaceable, 0, 0);
                val anchorWidth = anchorPlaceable.m;
                x2.m1_2.l(scope, placeable, density.m0(spacing) + anchorWidth, -placeable.n / 2);
                return unit;
            }
            1 -> {
                val measureScope: x2.z_2 = this.third as x2.a1_2;
                val node = this.second as h2_2;
                val placeable = this.first as x2.n1_2;
                val scope = arg as x2.m1_2;
                // c0() on the measure scope decides between computing the offset from node.A.k().c
                // of the state value and using node.A.A(). The offset goes onto the axis named by
                // node.C, and the other axis stays at 0.
                val offset: Float = if (measureScope.c0()) {
                    node.A.k().c((node.A.i as j1.v_2).value);
                } else {
                    node.A.A();
                };
                val orientation = node.C;
                val offsetX = if (orientation == d0.h2_2.Horizontal) offset else 0.0f;
                val offsetY = if (orientation == d0.h2_2.Vertical) offset else 0.0f;
                x2.m1_2.i(scope, placeable, zn.a_2.T(offsetX), zn.a_2.T(offsetY));
                return unit;
            }
            2 -> {
                val originState: j1.k2_2 = this.first as j1.z0_2;
                val scaleState = this.second as j1.k2_2;
                val alphaState = this.third as j1.k2_2;
                // The same scale value is handed to both g and h, alpha goes to c, and the origin
                // state's a goes to m.
                val layer = arg as g2.k0_2;
                layer.g((scaleState.value as Number).toFloat());
                layer.h((scaleState.value as Number).toFloat());
                layer.c((alphaState.value as Number).toFloat());
                layer.m((originState.value as g2.q0_2).a);
                return unit;
            }
            3 -> {
                val update = this.first as (Any?) -> Any?;
                val fragment = this.second as androidx.fragment.app.a0_2?;
                val context = this.third as Context?;
                val view = arg as View;
                // The view's binding tag is passed to update before any fragment work. For a view
                // that is not a ViewGroup, nothing else happens.
                val tag = view.getTag(R.id.binding_reference);
                update.invoke(tag as y7.a_2);
                val group: ViewGroup? = if (view is ViewGroup) view else null;
                if (group != null) {
                    // The fragment's own manager is preferred. When the fragment is null or t()
                    // returns null, the context's q() is used if the context is of that activity
                    // type. Otherwise null is passed on to l2_2.
                    var fragmentManager: androidx.fragment.app.s0_2? = fragment?.t();
                    if (fragmentManager == null) {
                        val activity: androidx.fragment.app.e0_2? =
                            if (context is androidx.fragment.app.e0_2) context else null;
                        fragmentManager = activity?.q();
                    }
                    a4.m_2.i(group, l2_2(2, fragmentManager));
                }
                return unit;
            }
            4 -> {
                val view = this.first as View;
                val context = this.second as Context;
                val boundsState = this.third as j1.z0_2;
                // The listener is built from the context and bounds state and registered on the
                // view on every invoke.
                val listener = cf.t_2(context, boundsState);
                view.addOnLayoutChangeListener(listener);
                // The returned object holds both the view and the listener that was just added.
                return cf.u_2(0, view, listener);
            }
            5 -> {
                val scrollingLogic = this.first as d0.y_2;
                val animationJob = this.second as ko.e1_2;
                val scrollScope = this.third as d0.f3_2;
                val delta = arg as Float;
                // C decides the sign applied to the incoming delta. The result passes through h
                // and e, then through target.c, and is converted back by e and g. Multiplying by
                // direction again gives consumedDelta the same sign convention as delta.
                val direction = if (scrollingLogic.C) 1.0f else -1.0f;
                val scaledDelta = direction * delta;
                val logic = scrollingLogic.B;
                val offset = logic.e(logic.h(scaledDelta));
                val target = scrollScope.a;
                val consumedDelta = logic.g(logic.e(target.c(target.k, offset, 1))) * direction;
                // Partial consumption cancels the job. For a delta of 10 of which 6 is consumed,
                // the job is cancelled with the message "... (6.0 < 10.0)".
                if (Math.abs(consumedDelta) < Math.abs(delta)) {
                    animationJob.h(ko.b0_2.a("Scroll animation cancelled because scroll was not consumed (" + consumedDelta + " < "
                            + delta + ")", null));
                }
                return unit;
            }
            6 -> {
                val previousValue = this.first as Ref.FloatRef;
                val scrollScope = this.second as d0.p2_2;
                val velocity = this.third as Ref.FloatRef;
                val animationScope = arg as z.h_2;
                // Works from the change since the last frame, not the absolute value.
                // previousValue and velocity are updated after the scroll scope consumes the
                // delta, so the next frame measures from the latest value.
                val delta = (animationScope.e.value as Number).toFloat() - previousValue.element;
                val consumedDelta = scrollScope.a(delta);
                previousValue.element = (animationScope.e.value as Number).toFloat();
                velocity.element = (animationScope.b() as Number).toFloat();
                // With previous value 100 and current value 110, the delta is 10. If 9.2 is
                // consumed, the 0.8 left over exceeds 0.5 and animationScope.a() is called.
                if (Math.abs(delta - consumedDelta) > 0.5f) {
                    animationScope.a();
                }
                return unit;
            }
            7 -> {
                val scope = this.first as ko.y_2;
                val target = this.second as yk.i_2;
                val activity = this.third as AddressElementActivity;
                val result = arg as dj.x_2;
                AddressElementActivity.K;
                // Passes a y_2 block built from target, activity and result to ko.b0_2.z on the
                // captured scope. The branch itself returns straight away.
                ko.b0_2.z(scope, null, y_2(target, activity, result, null, 24), 3);
                return unit;
            }
            8 -> {
                val scope = this.first as ko.y_2;
                val sheetState = this.second as g1.t6_2;
                val onDismiss = this.third as xn.a_2;
                val velocity = arg as Float;
                // The velocity goes into the o_2 block, and Y on the value returned by ko.b0_2.z
                // receives a g1.z3_2 built from the sheet state and onDismiss.
                ko.b0_2.z(scope, null, o_2(sheetState, velocity, null, 1), 3).Y(g1.z3_2(sheetState, onDismiss, 1));
                return unit;
            }
            9 -> {
                val labelSize = this.first as h1.z0_2;
                val padding = this.second as h0.p1_2;
                val alignment = this.third as z1.c_2;
                val drawScope = arg as z2.j0_2;
                // The label size is packed into a Long, with the width's float bits in the high 32
                // bits and the height's in the low 32 bits; both are unpacked with Float.fromBits.
                val packedSize = (labelSize.get() as f2.e_2).a;
                val labelWidth = Float.fromBits((packedSize shr 32).toInt());
                // A zero or negative label width skips the cutout and draws the outline directly.
                if (labelWidth > 0.0f) {
                    val gap = drawScope.e0(g1.k5_2.a);
                    val canvasScope = drawScope.m;
                    val startPadding = drawScope.e0(padding.b(drawScope.layoutDirection));
                    val endPadding = drawScope.e0(padding.d(drawScope.layoutDirection));
                    // alignment.a positions the label within the canvas width minus both paddings,
                    // and startPadding is then added back to get the label's absolute start.
                    val labelStart = alignment.a(zn.a_2.T(labelWidth),
                            zn.a_2.T(Float.fromBits((canvasScope.d() shr 32).toInt()) - startPadding - endPadding),
                            drawScope.layoutDirection) + startPadding;
                    // With label start 16, width 40 and gap 4, the center is 36, left is 12 and
                    // right is 60. On a canvas 50 wide, right is clamped to 50, and a negative
                    // left is clamped to 0.
                    val halfWidth = labelWidth / 2f;
                    val labelCenter = labelStart + halfWidth;
                    val rawLeft = labelCenter - halfWidth - gap;
                    val left = if (rawLeft < 0.0f) 0.0f else rawLeft;
                    val rawRight = labelCenter + halfWidth + gap;
                    val canvasWidth = Float.fromBits((canvasScope.d() shr 32).toInt());
                    val right = if (rawRight > canvasWidth) canvasWidth else rawRight;
                    val labelHeight = Float.fromBits((packedSize and 0xffffffffL).toInt());
                    val top = -labelHeight / 2f;
                    val bottom = labelHeight / 2f;
                    val drawContext = canvasScope.n;
                    // The value saved here is restored in the finally block, so the cutout cannot
                    // outlast this draw even when drawScope.b() throws.
                    val previousSize = drawContext.B();
                    drawContext.x().e();
                    try {
                        // Cut the label area out of the outline before drawing it.
                        (drawContext.n as k9.i_2).m(left, top, right, bottom, 0);
                        drawScope.b();
                    } finally {
                        t6.d_2.x(drawContext, previousSize);
                    }
                } else {
                    // Both paths call drawScope.b() exactly once.
                    drawScope.b();
                }
                return unit;
            }
            10 -> {
                val density = this.first as x3.c_2;
                val firstCallback = this.second as (Any?) -> Any?;
                val secondCallback = this.third as (Any?) -> Any?;
                val state = arg as l8_2;
                // Returns a new k8_2 built from the state argument and the captured values instead
                // of the unit value.
                return k8_2(state, density, firstCallback, secondCallback);
            }
            11 -> {
                val lifecycleOwner = this.first as androidx.lifecycle.d0_2;
                val onEvent = this.second as (Any?) -> Any?;
                val onDispose = this.third as xn.a_2;
                // The observer wraps onEvent and is added to the owner's o(). The returned h1.a_2
                // keeps onDispose, the owner and the observer together.
                val observer = a3.q3_2(1, onEvent);
                lifecycleOwner.o().a(observer);
                return h1.a_2(onDispose, lifecycleOwner, observer, 0);
            }
            12 -> {
                val label = this.first as String;
                val scope = this.second as ko.y_2;
                val state = this.third as aa_2;
                val semantics = arg as h3.a0_2;
                // Adds a semantics entry under key h3.m_2.c, pairing the captured label with an
                // action built from the scope and state.
                val action = an.r_2(23, scope, state);
                semantics.a(h3.m_2.c, h3.a_2(label, action));
                return unit;
            }
            13 -> {
                val measureScope: x2.z_2 = this.third as x2.a1_2;
                val node = this.second as h1.a0_2;
                val placeable = this.first as x2.n1_2;
                val scope = arg as x2.m1_2;
                // Same as branch 1, except that it uses m().d with the state read from i. It also
                // places through scope.h with m set to true for the duration of that one call
                // only.
                val offset: Float = if (measureScope.c0()) {
                    node.A.m().d((node.A.i as j1.v_2).value);
                } else {
                    node.A.A();
                };
                val orientation = node.C;
                val offsetX = if (orientation == d0.h2_2.Horizontal) offset else 0.0f;
                // Written inverted, but equivalent to branch 1's vertical check.
                val offsetY = if (orientation != d0.h2_2.Vertical) 0.0f else offset;
                scope.m = true;
                scope.h(placeable, zn.a_2.T(offsetX), zn.a_2.T(offsetY), 0.0f);
                scope.m = false;
                return unit;
            }
            14 -> {
                val measureScope: x2.z_2 = this.third as x2.a1_2;
                val node = this.second as h1.b0_2;
                val placeable = this.first as x2.n1_2;
                val scope = arg as x2.m1_2;
                val offset: Float = if (measureScope.c0()) {
                    node.A.l().c((node.A.j as j1.v_2).value);
                } else {
                    node.A.A();
                };
                // Mirrors the horizontal offset in right-to-left layouts: an offset of 30 becomes
                // x -30 when the direction is Rtl and node.C is Horizontal. Vertical offsets are
                // never negated.
                val sign = if (z2.m_2.x(node).M == x3.m_2.Rtl && node.C == d0.h2_2.Horizontal) -1.0f else 1.0f;
                val orientation = node.C;
                val offsetX = if (orientation == d0.h2_2.Horizontal) sign * offset else 0.0f;
                val offsetY = if (orientation != d0.h2_2.Vertical) 0.0f else offset;
                scope.m = true;
                scope.h(placeable, zn.a_2.T(offsetX), zn.a_2.T(offsetY), 0.0f);
                scope.m = false;
                return unit;
            }
            15 -> {
                val itemsState = this.first as j1.k2_2;
                val viewModel = this.second as im.n_2;
                val selectedState = this.third as j1.k2_2;
                val listScope = arg as j0.g_2;
                // The item count, a key factory built from h0.p2_2(11), content types and the item
                // content all come from the same snapshot of the list. The item content also
                // captures the view model and the selected state.
                val items = itemsState.value as List<*>;
                val keySelector = h0.p2_2(11);
                val count = items.size;
                val keyFactory = g1.m2_2(3, keySelector, items);
                val contentType = im.e_2(1, items);
                val itemContent = im.m_2(items, viewModel, selectedState, 0);
                // Registers count items first, then makes one further j0.g_2.a call with im.i_2.e.
                listScope.b(count, keyFactory, contentType, t1.d_2(itemContent, true, 802480018));
                j0.g_2.a(listScope, null, im.i_2.e, 3);
                return unit;
            }
            16 -> {
                val onFirstItem = this.first as xn.a_2;
                val onSecondItem = this.second as xn.a_2;
                val onThirdItem = this.third as xn.a_2;
                val item = arg as kh.x_2;
                // Runs exactly one callback, matched on the item's subtype. A kh.x_2 that is none
                // of the three subtypes throws.
                if (item is kh.v_2) {
                    onFirstItem.invoke();
                } else if (item is kh.u_2) {
                    onSecondItem.invoke();
                } else {
                    if (item !is kh.w_2) {
                        throw androidx.fragment.app.y_2();
                    }
                    onThirdItem.invoke();
                }
                return unit;
            }
            17 -> {
                val onOptionSelected = this.first as (Any?) -> Any?;
                val scope = this.second as ko.y_2;
                val afterSelection = this.third as (Any?) -> Any?;
                val option = arg as kh.f_2;
                // The selection callback runs synchronously before ch.h0_2, built with
                // afterSelection, is passed to ko.b0_2.z on the scope.
                onOptionSelected.invoke(option);
                ko.b0_2.z(scope, null, ch.h0_2(afterSelection, null, 2), 3);
                return unit;
            }
            18 -> {
                val viewModel = this.first as nj.y_2;
                val registryOwner = this.second as g.i_2?;
                val disposable = this.third as nj.n_2;
                // Throws a NullPointerException when no registry owner was captured.
                val owner = registryOwner!!;
                val configuration = viewModel.m;
                val instantDebits = configuration.a;
                val configValue = configuration.m;
                val launcher: qi.e_2;
                // The flag configuration.a decides between two registry keys and result callbacks.
                // The instant-debits launcher gets configuration.n and configValue; the other
                // launcher gets configValue and the SDK mode.
                if (instantDebits) {
                    val mode = configuration.n;
                    val callback = nj.m_2(1, viewModel, nj.y_2::class.java, "handleInstantDebitsResult",
                            "handleInstantDebitsResult(Lcom/stripe/android/payments/bankaccount/navigation/CollectBankAccountForInstantDebitsResult;)V",
                            0, 2);
                    val resultLauncher = owner.c()
                            .d("CollectBankAccountForInstantDebitsLauncher", CollectBankAccountContract(),
                            cj.i_2(8, callback));
                    launcher = qi.e_2(resultLauncher, mode, configValue);
                } else {
                    val callback = nj.m_2(1, viewModel, nj.y_2::class.java, "handleCollectBankAccountResult",
                            "handleCollectBankAccountResult(Lcom/stripe/android/payments/bankaccount/navigation/CollectBankAccountResultInternal;)V",
                            0, 3);
                    val resultLauncher = owner.c()
                            .d("CollectBankAccountLauncher", CollectBankAccountContract(),
                            bj.q_2(2, callback));
                    // Full mode only when the financial connections SDK is on the classpath.
                    val sdkMode: aj.b_2 = try {
                        Class.forName("com.stripe.android.dordevik.DordeVikSheet");
                        aj.b_2.Full;
                    } catch (e: Exception) {
                        aj.b_2.Lite;
                    };
                    launcher = qi.e_2(resultLauncher, configValue, sdkMode);
                }
                // The launcher is stored on the view model before the disposable wrapper is
                // returned, so the view model can reach it as soon as this call ends.
                viewModel.Q = launcher;
                return cf.u_2(6, disposable, viewModel);
            }
            19 -> {
                val onValueChange = this.first as (Any?) -> Any?;
                val valueState = this.second as j1.z0_2;
                val textState = this.third as j1.z0_2;
                val newValue = arg as q3.z_2;
                valueState.value = newValue;
                // The comparison uses the old text state, captured before it is overwritten. A
                // value whose text is unchanged, for example "abc" with only the cursor moved,
                // updates both states but does not call onValueChange.
                val unchanged = (textState.value as String?) == newValue.a.n;
                val annotatedText = newValue.a;
                textState.value = annotatedText.n;
                if (!unchanged) {
                    onValueChange.invoke(annotatedText.n);
                }
                return unit;
            }
            20 -> {
                val selectionState = this.first as o0.r0_2;
                val selectionRange = (this.second as q3.z_2).b;
                val offsetMapping = this.third as q3.s_2;
                val drawScope = arg as i2.d_2;
                val layoutResult = selectionState.d();
                if (layoutResult != null) {
                    val canvas = drawScope.g0().x();
                    val previewRange = (selectionState.A.value as k3.s0_2).a;
                    val deletionRange = (selectionState.B.value as k3.s0_2).a;
                    val textLayout = layoutResult.a;
                    val layoutInput = textLayout.a;
                    val multiParagraph = textLayout.b;
                    val paint = selectionState.y;
                    val selectionColor = selectionState.z;
                    // At most one highlight is painted. A non-empty preview range wins, then the
                    // deletion range, then the captured selection. Each range's ends are mapped
                    // through offsetMapping.s, and a range that maps to equal ends paints nothing.
                    if (!k3.s0_2.c(previewRange)) {
                        paint.e(selectionColor);
                        val start = offsetMapping.s(k3.s0_2.f(previewRange));
                        val end = offsetMapping.s(k3.s0_2.e(previewRange));
                        if (start != end) {
                            canvas.f(textLayout.h(start, end), paint);
                        }
                    } else if (!k3.s0_2.c(deletionRange)) {
                        val styleColor = layoutInput.b.b();
                        var textColor: g2.t_2? = g2.t_2(styleColor);
                        // A style color equal to the packed value 16L counts as absent and falls
                        // back to g2.t_2.b.
                        if (styleColor == 16L) {
                            textColor = null;
                        }
                        val baseColor = if (textColor != null) textColor.a else g2.t_2.b;
                        // The deletion highlight keeps the base color but scales its e() component
                        // by 0.2; a value of 1.0 becomes 0.2.
                        paint.e(g2.t_2.c(g2.t_2.e(baseColor) * 0.2f, 14, baseColor));
                        val start = offsetMapping.s(k3.s0_2.f(deletionRange));
                        val end = offsetMapping.s(k3.s0_2.e(deletionRange));
                        if (start != end) {
                            canvas.f(textLayout.h(start, end), paint);
                        }
                    } else if (!k3.s0_2.c(selectionRange)) {
                        paint.e(selectionColor);
                        val start = offsetMapping.s(k3.s0_2.f(selectionRange));
                        val end = offsetMapping.s(k3.s0_2.e(selectionRange));
                        if (start != end) {
                            canvas.f(textLayout.h(start, end), paint);
                        }
                    }
                    val layoutSize = textLayout.c;
                    // Clip when the text overflows its layout and overflow is not visible.
                    val clip = ((layoutSize shr 32).toInt() < multiParagraph.d || multiParagraph.c
                            || (layoutSize and 0xffffffffL).toInt() < multiParagraph.e)
                            && layoutInput.f != 3;
                    // The canvas is saved with e() only when clipping, and the matching o() call
                    // in the finally block is guarded by the same flag, so the two calls stay
                    // paired.
                    if (clip) {
                        // Builds bounds from a zero offset and a size whose width float bits are
                        // in the high 32 bits and height in the low 32 bits, taken from the
                        // layout's integer size.
                        val bounds = ic.b_2.h(0L,
                                ((layoutSize shr 32).toInt().toFloat().toRawBits().toLong() shl 32)
                                or ((layoutSize and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL));
                        canvas.e();
                        g2.r_2.p(canvas, bounds);
                    }
                    val spanStyle = layoutInput.b.a;
                    val decorationValue = spanStyle.m;
                    val foreground = spanStyle.a;
                    // Null decoration, shadow or draw style fields fall back to fixed defaults, so
                    // the paint calls always receive non-null values.
                    val decoration = decorationValue ?: w3.l.b;
                    val shadowValue = spanStyle.n;
                    val shadow = shadowValue ?: g2.m0_2.d;
                    val drawStyleValue = spanStyle.p;
                    val drawStyle: i2.e_2 = drawStyleValue ?: i2.g_2.a;
                    try {
                        val brush = foreground.c();
                        val unspecified = w3.n_2.a;
                        // A brush-based foreground is drawn with j, using the foreground's alpha,
                        // or 1.0 when it equals the unspecified value. Otherwise a solid color is
                        // drawn with i.
                        if (brush != null) {
                            multiParagraph.j(canvas, brush, if (foreground != unspecified) foreground.a() else 1.0f, shadow, decoration, drawStyle);
                        } else {
                            val color = if (foreground != unspecified) foreground.b() else g2.t_2.b;
                            multiParagraph.i(canvas, color, shadow, decoration, drawStyle);
                        }
                    } finally {
                        if (clip) {
                            canvas.o();
                        }
                    }
                }
                return unit;
            }
            21 -> {
                val previousMatched = this.first as Ref.BooleanRef;
                val target = this.second as k3.e_2;
                val replacementStyle = this.third as k3.i0_2?;
                val range = arg as k3.e_2;
                val result: k3.e_2;
                // previousMatched carries state across successive calls on the same instance. A
                // range is replaced only when the previous range equaled the target and this one
                // is a k3.i0_2 with the target's start and end. For the sequence target, then a
                // same-span style, only the second call returns a replacement.
                if (previousMatched.element) {
                    val item = range.a;
                    val end = range.c;
                    val start = range.b;
                    if (item is k3.i0_2 && start == target.b && end == target.c) {
                        result = k3.e_2(start, end,
                                replacementStyle
                                ?: k3.i0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, 65535));
                    } else {
                        result = range;
                    }
                } else {
                    result = range;
                }
                // Updated after the decision, so it describes the range just seen and is used by
                // the next call.
                previousMatched.element = target == range;
                return result;
            }
            22 -> {
                val editProcessor = this.first as l8.c_2;
                val onValueChange = this.second as (Any?) -> Any?;
                val sessionRef = this.third as Ref.ObjectRef<*>;
                val commands = arg as List<*>;
                // The session is read from the ref at call time, so a session stored in the ref
                // after construction is still used.
                val session = sessionRef.element as q3.g0_2?;
                // The commands are applied first. The session then receives the new value with
                // null as its first argument, and onValueChange is called last, whether or not a
                // session exists.
                val newValue = editProcessor.d(commands);
                if (session != null) {
                    session.a(null, newValue);
                }
                onValueChange.invoke(newValue);
                return unit;
            }
            23 -> {
                return this.applyEdit(arg);
            }
            24 -> {
                val navController = this.first as w6.i_2;
                val callback = this.second as om.p0_2;
                val onDispose = this.third as xn.a_2;
                val observer = androidx.lifecycle.u_2(2, callback, onDispose);
                // Adds the observer to navController.t.j; the returned cf.u_2 pairs the controller
                // with that observer.
                navController.t.j.a(observer);
                return cf.u_2(9, navController, observer);
            }
            25 -> {
                val lifecycleOwner = this.first as androidx.lifecycle.d0_2;
                val targetState = this.second as androidx.lifecycle.s_2;
                val state = this.third as j1.z0_2;
                val observer = androidx.lifecycle.u_2(3, targetState, state);
                lifecycleOwner.o().a(observer);
                return cf.u_2(10, lifecycleOwner, observer);
            }
            26 -> {
                val lifecycleOwner = this.first as androidx.lifecycle.d0_2;
                val state = this.second as p6.c_2;
                val onResult = this.third as (Any?) -> Any?;
                // The empty ref is shared by the observer and the returned h1.a_2, so both work
                // with whatever value the observer later stores in it.
                val observerRef = Ref.ObjectRef<Any?>();
                val observer = p6.a_2(state, observerRef, onResult);
                lifecycleOwner.o().a(observer);
                return h1.a_2(lifecycleOwner, observer, observerRef);
            }
            27 -> {
                val layoutState: j1.k2_2 = this.first as j1.z0_2;
                val text = this.second as k3.g_2;
                val uriHandler = this.third as a3.l1_2;
                val position = arg as f2.b_2;
                val layout = layoutState.value as k3.p0_2?;
                if (layout != null) {
                    // Maps the position to a text offset through layout.b.g. Nothing happens until
                    // the layout state holds a layout.
                    val offset = layout.b.g(position.a);
                    val annotation = jn.l.z0(text.b(offset, offset)) as k3.e_2?;
                    // Only an annotation tagged exactly "URL" is handed to the URI handler; other
                    // annotations at that offset are ignored.
                    if (annotation != null && annotation.d == "URL") {
                        uriHandler.a(annotation.a as String);
                    }
                }
                return unit;
            }
            28 -> {
                val contextMenu = this.first as r0.c_2;
                val context = this.second as Context?;
                val menuState = this.third as r0.g_2;
                val menuBuilder = arg as c0.d_2;
                val components: Any? = contextMenu.a;
                val size = (components as Collection<*>).size;
                // Walks the components in order. Types other than r0.d_2, r0.h_2 and r0.f_2 add
                // nothing to the menu.
                for (index in 0 until size) {
                    val component = (components as List<*>)[index] as r0.b_2;
                    if (component is r0.d_2) {
                        val label = jl.v_2(27, component);
                        val leadingIcon: t1.d_2?;
                        // A c value of 0 means the item is added with no leading icon.
                        if (component.c == 0) {
                            leadingIcon = null;
                        } else {
                            val iconContent = g1.e5(3, component);
                            leadingIcon = t1.d_2(iconContent, true, -1930700965);
                        }
                        c0.d_2.b(menuBuilder, label, leadingIcon, k0.v0_2(25, component, menuState), 6);
                    } else if (component is r0.h_2) {
                        // Text classification items are added only on API 28 and above with a
                        // non-null context; otherwise they are skipped.
                        if (Build.VERSION.SDK_INT >= 28) {
                            if (context != null) {
                                val actionIndex = component.c;
                                val classification: TextClassification = component.b;
                                // A negative index uses the classification itself, with its own
                                // icon if it has one. Otherwise the action at that index in
                                // classification.actions is used.
                                if (actionIndex < 0) {
                                    val label = jl.v_2(28, classification);
                                    val icon: Drawable? = classification.icon;
                                    val leadingIcon: t1.d_2?;
                                    if (icon != null) {
                                        val iconContent = g1.e5(4, icon);
                                        leadingIcon = t1.d_2(iconContent, true, -1123224187);
                                    } else {
                                        leadingIcon = null;
                                    }
                                    c0.d_2.b(menuBuilder, label, leadingIcon, k0.v0_2(26, context, classification), 6);
                                } else {
                                    val action: RemoteAction = classification.actions[actionIndex];
                                    val isPrimary = actionIndex == 0;
                                    val label = jl.v_2(29, action);
                                    val leadingIcon: t1.d_2?;
                                    // The action at index 0 always gets an icon; actions at later
                                    // indices get one only when shouldShowIcon() returns true.
                                    if (!isPrimary && !action.shouldShowIcon()) {
                                        leadingIcon = null;
                                    } else {
                                        val iconContent = g1.e5(5, action);
                                        leadingIcon = t1.d_2(iconContent, true, -1261173016);
                                    }
                                    c0.d_2.b(menuBuilder, label, leadingIcon, ng.m0_2(17, action), 6);
                                }
                            }
                        }
                    } else if (component is r0.f_2) {
                        // Adds c0.b_2.b directly to the builder's list rather than going through
                        // c0.d_2.b.
                        menuBuilder.a.add(c0.b_2.b);
                    }
                }
                return unit;
            }
            else -> {
                val viewModel = this.first as uh.y0_2;
                val intent = this.second as rh.r_2;
                val params = this.third as rf.k;
                val pair = arg as `in`.n_2;
                val analytics = viewModel.h;
                // The payment method id is null when the intent has no payment method, and that
                // null is passed into the event.
                val paymentMethod: f7_2? = intent.o;
                val paymentMethodId = paymentMethod?.m;
                val details = viewModel.w(pair.m, params);
                val event = uh.a_2.c(analytics, PaymentAnalyticsEvent.SetupIntentConfirm, null, paymentMethodId, null, details, 26);
                // The event, built for SetupIntentConfirm from the analytics object and the
                // details computed by viewModel.w, is handed to viewModel.f.a. The branch returns
                // the unit value.
                viewModel.f.a(event);
                return unit;
            }
        }
    }
}
