/*
 * Runs one of many coroutine bodies in a single class, chosen by caseIndex. create builds a fresh
 * instance that carries the same inputs into captured and subject; invoke calls create and then
 * starts the copy with the unit value. invokeSuspend runs the selected body as a state machine.
 * Before each call that is passed this continuation, the body sets stage, returns the
 * COROUTINE_SUSPENDED sentinel if that call suspends, and on resume uses stage to pick up after
 * that call. A resume with a stage the body never sets throws IllegalStateException.
 */
package app.dispatch

import app.dispatch.a1_2
import app.dispatch.b1
import app.dispatch.d1
import app.dispatch.d4_2
import app.dispatch.q2_2
import app.dispatch.r2_2
import app.dispatch.y2_2
import app.dispatch.z2_2
import android.content.Context
import android.util.Log
import android.view.View
import app.collect.q4_2
import app.collect.y4_2
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.dalvitra.finanzas.directo.R
import com.dalvitra.finanzas.ui.widget.DalvitraWidgetReceiver
import rh.l6_2
import rh.s6_2
import java.util.concurrent.CancellationException

/**
 * Coroutine body shared by several call sites; [caseIndex] picks which body runs,
 * [stage] holds the resume point (or, for case 23, a stored count).
 */
class PaymentOptionsState : on.i_2, xn.d_2 {

    /**
     * Set once by each constructor and read by create, invoke and invokeSuspend to choose a
     * branch. In invokeSuspend, indices 0 to 28 have their own branch, and any other value runs
     * the final else branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Second input, fixed at construction. Its runtime type depends on caseIndex, and each branch
     * casts it to the type that its create line passes in. The var subject below holds the first
     * input, or the lambda receiver, and some bodies overwrite it to keep a local alive across a
     * suspension.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var subject: Any? = null

    /**
     * Resume label for invokeSuspend: 0 means not started, and 1, 2 or 3 name the suspension point
     * to continue after. Case 23 never suspends, so it stores its count here instead.
     */
    @JvmField
    var stage = 0

    /**
     * Used only for case 8. The value kept in subject is later passed to the liveData's i once j
     * has finished.
     */
    constructor(source: androidx.lifecycle.l0_2, value: Any?, completion: mn.c_2?) : super(2, completion) {
        caseIndex = 8
        captured = source
        subject = value
    }

    /**
     * The argument order (value, then extra) maps value to subject and extra to captured. The
     * create lines that pass subject first and captured second rely on this order.
     */
    constructor(value: Any?, extra: Any?, completion: mn.c_2?, index: Int) : super(2, completion) {
        caseIndex = index
        subject = value
        captured = extra
    }

    /**
     * Leaves subject null. For cases 0, 5, 11, 13, 26 and 28, create fills subject with the lambda
     * receiver right after construction. Case 24 reads only captured.
     */
    constructor(extra: Any?, completion: mn.c_2?, index: Int) : super(2, completion) {
        caseIndex = index
        captured = extra
    }

    /**
     * Case 23 reuses stage to hold count, so create has to copy stage rather than reset it.
     */
    constructor(key: String, count: Int, completion: mn.c_2?) : super(2, completion) {
        caseIndex = 23
        stage = count
        captured = key
    }

    /**
     * The cases that read their receiver from the lambda argument (0, 5, 11, 13, 23, 26, 28) store
     * value into subject. The other cases ignore value and copy this instance's subject and
     * captured. Any index above 28 builds an instance with index 29, which invokeSuspend runs
     * through its else branch.
     */
    override fun create(value: Any?, completion: mn.c_2): mn.c_2 {
        when (caseIndex) {
            0 -> {
                val copy = PaymentOptionsState(captured as d1, completion, 0)
                copy.subject = value
                return copy
            }
            1 -> return PaymentOptionsState(subject as no.z0_2, captured as z2_2, completion, 1)
            2 -> return PaymentOptionsState(subject as j1.w1_2, captured as View, completion, 2)
            3 -> return PaymentOptionsState(subject as a4.s_2, captured as f2.c_2, completion, 3)
            4 -> return PaymentOptionsState(subject as ai.a_2, captured as String, completion, 4)
            5 -> {
                val copy = PaymentOptionsState(captured as androidx.lifecycle.c_2, completion, 5)
                copy.subject = value
                return copy
            }
            6 -> return PaymentOptionsState(subject as androidx.lifecycle.x_2, captured as d0.n3_2, completion, 6)
            7 -> return PaymentOptionsState(subject as androidx.lifecycle.x_2, captured as ui.b_2, completion, 7)
            // Case 8 keeps the value in subject through the dedicated constructor, not through the
            // lambda argument.
            8 -> return PaymentOptionsState(captured as androidx.lifecycle.l0_2, subject, completion)
            9 -> return PaymentOptionsState(subject as f0.j_2, captured as f0.f_2, completion, 9)
            10 -> return PaymentOptionsState(subject as f0.j_2, captured as f0.g_2, completion, 10)
            11 -> {
                val copy = PaymentOptionsState(captured as b4.c0_2, completion, 11)
                copy.subject = value
                return copy
            }
            12 -> return PaymentOptionsState(subject as bj.s_2, captured as pi.b_2, completion, 12)
            13 -> {
                val copy = PaymentOptionsState(captured as c6.c_2, completion, 13)
                copy.subject = value
                return copy
            }
            14 -> return PaymentOptionsState(subject as Context, captured as DalvitraWidgetReceiver, completion, 14)
            15 -> return PaymentOptionsState(subject as yk.i_2, captured as j1.z0_2, completion, 15)
            16 -> return PaymentOptionsState(
                subject as Function1<*, *>,
                captured as Function1<*, *>,
                completion,
                16
            )
            17 -> return PaymentOptionsState(subject as cj.y_2, captured as rg.i0_2, completion, 17)
            18 -> return PaymentOptionsState(subject as PaymentOptionsActivity, captured as yk.i_2, completion, 18)
            19 -> return PaymentOptionsState(subject as PaymentSheetActivity, captured as yk.i_2, completion, 19)
            20 -> return PaymentOptionsState(subject as qj.z_2, captured as cj.h4_2, completion, 20)
            21 -> return PaymentOptionsState(subject as yj.c_2, captured as y4_2, completion, 21)
            22 -> return PaymentOptionsState(subject as y4_2, captured as String, completion, 22)
            23 -> {
                // Reads count from stage. For example, an instance built with count 3 yields a
                // copy whose stage is 3, and that is the number case 23 later writes.
                val count = stage
                val copy = PaymentOptionsState(captured as String, count, completion)
                copy.subject = value
                return copy
            }
            // Case 24 carries only captured over, because its body builds its own holder and saves
            // it into subject itself.
            24 -> return PaymentOptionsState(captured as d.i_2, completion, 24)
            25 -> return PaymentOptionsState(subject as d0.m_2, captured as d0.n0_2, completion, 25)
            26 -> {
                val copy = PaymentOptionsState(captured as d0.d2_2, completion, 26)
                copy.subject = value
                return copy
            }
            27 -> return PaymentOptionsState(subject as d0.g2_2, captured as xn.d_2, completion, 27)
            28 -> {
                val copy = PaymentOptionsState(captured as mo.i_2, completion, 28)
                copy.subject = value
                return copy
            }
            else -> return PaymentOptionsState(subject as d0.n0_2, captured as d0.b3, completion, 29)
        }
    }

    /**
     * Builds a new instance for the receiver and runs it from stage 0 with the unit value. A few
     * cases override what the body returns.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        when (caseIndex) {
            // The case 0 body either suspends or throws, so it never finishes normally, and invoke
            // returns the sentinel without checking the body's result.
            0 -> {
                (create(receiver as r2_2, completion as mn.c_2) as PaymentOptionsState).invokeSuspend(`in`.a0_2.a)
                return nn.a_2.COROUTINE_SUSPENDED
            }
            // Case 1 never finishes normally, and case 21 returns the sentinel on its first run,
            // so both report the sentinel no matter what the body returned.
            1, 21 -> {
                (create(receiver as ko.y_2, completion as mn.c_2) as PaymentOptionsState).invokeSuspend(`in`.a0_2.a)
                return nn.a_2.COROUTINE_SUSPENDED
            }
            13 -> return (create(receiver as i6.l, completion as mn.c_2) as PaymentOptionsState)
                .invokeSuspend(`in`.a0_2.a)
            // Case 23 finishes in one run, so the unit value is returned directly.
            23 -> {
                val copy = create(receiver as t5.b_2, completion as mn.c_2) as PaymentOptionsState
                val unit = `in`.a0_2.a
                copy.invokeSuspend(unit)
                return unit
            }
            else -> return (create(receiver as ko.y_2, completion as mn.c_2) as PaymentOptionsState)
                .invokeSuspend(`in`.a0_2.a)
        }
    }

    /**
     * Each branch follows the same frame. At stage 0 it passes result to d8.s_2.G, does its work,
     * sets stage, then makes a call that receives this continuation. If that call returns the
     * sentinel, the branch returns the sentinel too. On a later resume with a matching stage, it
     * passes result to d8.s_2.G and continues after that call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Used only in the else branch as the positive sign next to -1.0f.
        val unitScale = 1.0f
        // Normal return value (unit). A branch replaces it with the sentinel when its last call
        // suspends.
        var outcome: Any? = `in`.a0_2.a
        when (caseIndex) {
            // Two resume points are legal: 0 for the first run and 1 after the suspension. After
            // either one, the branch ends by throwing androidx.fragment.app.y_2, so it has no
            // normal completion.
            0 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val session = subject as r2_2
                    val owner = captured as d1
                    // subject is reassigned before stage becomes 1, so the session is still
                    // available if the body is resumed.
                    subject = session
                    stage = 1
                    // ko.k is built from zn.a_2.M(this). The calls run in the order s, then the
                    // handle store, then u, then r, and only r's result decides whether to
                    // suspend.
                    val continuation = ko.k(1, zn.a_2.M(this))
                    continuation.s()
                    val inputService = owner.n
                    val input = inputService.a
                    input.a()
                    // The handle built from inputService and its a field is stored into
                    // inputService.b after input.a() has run on that same field.
                    val handle = q3.g0_2(inputService, input)
                    inputService.b.set(handle)
                    // Registers b1(1, session, owner) through u on the object created above.
                    continuation.u(b1(1, session, owner))
                    if (continuation.r() === suspended) {
                        return suspended
                    }
                }
                throw androidx.fragment.app.y_2()
            }
            // Hands the flow in subject a y2_2 collector that wraps captured, through b. Both the
            // non-suspending return and a stage-1 resume end in the throw below, so this body
            // never returns normally.
            1 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val flow: no.h_2 = subject as no.z0_2
                    val collector = y2_2(0, captured as z2_2)
                    stage = 1
                    if (flow.b(collector, this) === suspended) {
                        return suspended
                    }
                }
                throw androidx.fragment.app.y_2()
            }
            // Every exit clears the view's composition-context tag: normal completion, a throw on
            // resume, or a throw during the first run. It clears the tag only while d4_2.a(view)
            // is still this recomposer, so a different one set in the meantime is left in place.
            2 -> {
                val recomposer = subject as j1.w1_2
                val view = captured as View
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        d8.s_2.G(result)
                    } catch (e: Throwable) {
                        if (d4_2.a(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                } else {
                    d8.s_2.G(result)
                    try {
                        stage = 1
                        // Waits through no.q0_2.m on recomposer.v with an am.b_2 built from 2 and
                        // 3. stage is set to 1 first, so a resume lands in the stage-1 branch
                        // above.
                        val joined = no.q0_2.m(recomposer.v, am.b_2(2, 3, null), this)
                        // A non-sentinel result is replaced by unit before the comparison, so only
                        // an actual sentinel from the call leads to suspension.
                        if ((if (joined !== suspended) outcome else joined) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        if (d4_2.a(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                }
                if (d4_2.a(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return outcome
            }
            // Passes the a4.s_2 state and an a1_2 handler built from 5 and captured to lp.l.s, and
            // returns the sentinel only if that call suspends.
            3 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val state = subject as a4.s_2
                    val handler = a1_2(5, captured as f2.c_2)
                    stage = 1
                    if (lp.l.s(state, handler, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    // The a4.s_2 input's c field is cast to dl.i_2 before h is called with the
                    // string key in captured.
                    val store = (subject as ai.a_2).c as dl.i_2
                    val key = captured as String
                    stage = 1
                    if (store.h(key, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Runs block.b with a fresh androidx.lifecycle.l0_2 built from block.a and the
            // receiver scope's z(). Then it invokes block.d, but only once block.b has finished:
            // right away if it did not suspend, or on the stage-1 resume if it did.
            5 -> {
                val block = captured as androidx.lifecycle.c_2
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val scope = subject as ko.y_2
                    val liveDataScope = androidx.lifecycle.l0_2(block.a as androidx.lifecycle.h_2, scope.z())
                    val body = block.b as xn.d_2
                    stage = 1
                    if (body.invoke(liveDataScope, this) === suspended) {
                        return suspended
                    }
                }
                (block.d as a1.m2_2).invoke()
                return outcome
            }
            // Cases 6 and 7 differ only in the lifecycle state (RESUMED here, STARTED there) and
            // in the type of the action in captured. Each passes an androidx.lifecycle.q0_2 built
            // from the lifecycle's m field, the state and the action to ko.b0_2.K, using the
            // context taken from po.n_2.a.r.
            6 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val lifecycle = (subject as androidx.lifecycle.x_2).m
                    val action = captured as d0.n3_2
                    stage = 1
                    val state = androidx.lifecycle.t_2.RESUMED
                    val dispatcher: ro.e_2 = ko.m0_2.a
                    if (ko.b0_2.K(po.n_2.a.r, androidx.lifecycle.q0_2(lifecycle, state, action, null, 0), this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            7 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val lifecycle = (subject as androidx.lifecycle.x_2).m
                    val action = captured as ui.b_2
                    stage = 1
                    // Same flow as case 6, but the q0_2 block is given STARTED instead of RESUMED.
                    val state = androidx.lifecycle.t_2.STARTED
                    val dispatcher: ro.e_2 = ko.m0_2.a
                    if (ko.b0_2.K(po.n_2.a.r, androidx.lifecycle.q0_2(lifecycle, state, action, null, 0), this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Reads liveData from the captured l0_2's a field, and the value applied afterwards is
            // the one in subject.
            8 -> {
                val liveData = (captured as androidx.lifecycle.l0_2).a
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    stage = 1
                    // The run returns early when the call suspends. Otherwise the value is applied
                    // right after the call.
                    if (liveData.j(this) === suspended) {
                        return suspended
                    }
                }
                liveData.i(subject)
                return outcome
            }
            // Cases 9 and 10 both call b on the f0.j_2 in subject. They differ only in whether the
            // interaction passed is an f0.f_2 or an f0.g_2.
            9 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val interactions = subject as f0.j_2
                    val interaction = captured as f0.f_2
                    stage = 1
                    if (interactions.b(interaction, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Same as case 9, with an f0.g_2 interaction instead.
            10 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val interactions = subject as f0.j_2
                    val interaction = captured as f0.g_2
                    stage = 1
                    if (interactions.b(interaction, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Loops while ko.b0_2.w(scope) holds. Each pass waits on b4.d_2.o through the j1.p_2
            // of this continuation's context, then compares the popup's anchor position with the
            // last one seen. popup.O is refilled in place by getLocationOnScreen, so it always
            // holds the position from the previous check.
            11 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                val scope: ko.y_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the frame wait has just finished, so the same position check as in
                    // the loop body runs here before the loop continues.
                    scope = subject as ko.y_2
                    d8.s_2.G(result)
                    val popup = captured as b4.c0_2
                    val location = popup.O
                    if (popup.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.y.getLocationOnScreen(location)
                        // Only a change in x or y calls p. For example, a stored (10, 20) and a
                        // new (10, 25) calls p, while an unchanged (10, 20) does not.
                        if (oldX != location[0] || oldY != location[1]) {
                            popup.p()
                        }
                    }
                } else {
                    d8.s_2.G(result)
                    scope = subject as ko.y_2
                }
                while (ko.b0_2.w(scope)) {
                    val onFrame = b4.d_2.o
                    // The scope is saved in subject before suspending, because the stage-1 branch
                    // reads it back from there.
                    subject = scope
                    stage = 1
                    // Throws ClassCastException when this continuation's context holds an element
                    // under the q2_2.m key.
                    if (context.O(q2_2.m) != null) {
                        throw ClassCastException()
                    }
                    if (j1.p_2.v(context).N(onFrame, this) === suspended) {
                        outcome = suspended
                        break
                    }
                    // Re-position the popup whenever its anchor moved on screen.
                    val popup = captured as b4.c0_2
                    val location = popup.O
                    // A detached popup skips the position check, and its stored location is left
                    // unchanged until the next frame.
                    if (!popup.isAttachedToWindow) {
                        continue
                    }
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.y.getLocationOnScreen(location)
                    if (oldX == location[0] && oldY == location[1]) {
                        continue
                    }
                    popup.p()
                }
                return outcome
            }
            // Loads through one of two providers, then hands the outcome to viewModel.v through
            // ko.b0_2.K. Stage 1 resumes after the load. Stages 2 and 3 resume after the success
            // or failure handoff and simply return unit.
            12 -> {
                val viewModel = subject as bj.s_2
                val resultContext = viewModel.v
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2 && label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        d8.s_2.G(result)
                        return outcome
                    }
                    d8.s_2.G(result)
                    // On resume the load result arrives wrapped in in.n_2, and its m field is
                    // unwrapped. On the first run the direct return value of f is used as is.
                    loaded = (result as `in`.n_2).m
                } else {
                    d8.s_2.G(result)
                    val loader: pi.i_2
                    // viewModel.m chooses between provider r and provider s. The !! throws if the
                    // chosen provider's get returns null.
                    if (viewModel.m) {
                        val provided = viewModel.r.get()!!
                        loader = provided as pi.i_2
                    } else {
                        val provided = viewModel.s.get()!!
                        loader = provided as pi.i_2
                    }
                    val request = captured as pi.b_2
                    stage = 1
                    loaded = loader.f(request, this)
                    if (loaded === suspended) {
                        outcome = suspended
                        return outcome
                    }
                }
                // A null from in.n_2.a means success, and the value is cast to be.n0_2. Otherwise
                // the returned throwable is handed on. The final argument of w_2 (2 or 3) matches
                // the stage set before the handoff.
                val failure = `in`.n_2.a(loaded)
                if (failure == null) {
                    val response = loaded as be.n0_2
                    val onSuccess = androidx.lifecycle.w_2(viewModel, response, null, 2)
                    stage = 2
                    if (ko.b0_2.K(resultContext, onSuccess, this) !== suspended) {
                        return outcome
                    }
                } else {
                    val onFailure = androidx.lifecycle.w_2(viewModel, failure, null, 3)
                    stage = 3
                    if (ko.b0_2.K(resultContext, onFailure, this) !== suspended) {
                        return outcome
                    }
                }
                outcome = suspended
                return outcome
            }
            // Removes the entry keyed by zn.a_2.A of the captured c6.c_2's a field from
            // sessions.a. None of its calls receive this continuation, so it finishes in one run
            // and returns unit.
            13 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val sessions = subject as i6.l
                    val key = zn.a_2.A((captured as c6.c_2).a)
                    stage = 1
                    // A missing key yields null and skips the cleanup. For a present entry, the
                    // cleanup passes entry.c to lp.l.v, sets entry.b to false and calls h(null) on
                    // entry.l_2.
                    val entry = sessions.a.remove(key) as c6.l?
                    if (entry != null) {
                        lp.l.v(entry.c)
                        entry.b.set(false)
                        entry.l_2.h(null)
                    }
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Passes the receiver and its b field to c on a c6.m0_2 built from the context. A
            // CancellationException, on the first run or on resume, ends the body quietly with
            // unit.
            14 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                var error: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        d8.s_2.G(result)
                        return outcome
                    } catch (e: CancellationException) {
                        return outcome
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    d8.s_2.G(result)
                    val appContext = subject as Context
                    val receiver = captured as DalvitraWidgetReceiver
                    try {
                        val manager = c6.m0_2(appContext)
                        val widget = receiver.b
                        stage = 1
                        // stage is set to 1 before c is called, so a suspension here resumes in
                        // the stage-1 branch, which handles errors the same way.
                        if (manager.c(receiver, widget, this) === suspended) {
                            outcome = suspended
                        }
                        return outcome
                    } catch (e: CancellationException) {
                        return outcome
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                Log.e("GlanceAppWidget", "Error in Glance App Widget", error)
                return outcome
            }
            // Calls c on the yk.i_2 in subject only when the captured j1.z0_2's value is non-null.
            // Otherwise it completes at once with unit.
            15 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    if ((captured as j1.z0_2).value as xn.e_2? != null) {
                        val sheetState = subject as yk.i_2
                        stage = 1
                        if (sheetState.c(this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            // Calls the subject function with this continuation. Only after it has finished,
            // without suspending or on resume, is the captured function invoked with rg.g_2.a.
            16 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    @Suppress("UNCHECKED_CAST")
                    val action = subject as Function1<Any?, Any?>
                    stage = 1
                    if (action.invoke(this) === suspended) {
                        return suspended
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (captured as Function1<Any?, Any?>).invoke(rg.g_2.a)
                return outcome
            }
            // Calls d on the subject's a field with the captured rg.i0_2 request, and returns the
            // sentinel only if that call suspends.
            17 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val repository = (subject as cj.y_2).a
                    val request = captured as rg.i0_2
                    stage = 1
                    if (repository.d(request, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Cases 18 and 19 differ only in the flow read from u() (X here, Z there) and the
            // first argument of cj.k0_2 (0 here, 1 there). Both hand the flow a cm.o_2 wrapping
            // the handler. The first run returns the sentinel whatever b returned, and only a
            // stage-1 resume returns unit.
            18 -> {
                val activity = subject as PaymentOptionsActivity
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val flow = activity.u().X
                    val handler = cj.k0_2(0, activity, captured as yk.i_2)
                    stage = 1
                    // The return value of b is not checked; the next line sets the sentinel
                    // unconditionally.
                    flow.b(cm.o_2(handler, 7), this)
                    outcome = suspended
                }
                return outcome
            }
            // Same shape as case 18, for the sheet activity's Z flow.
            19 -> {
                val activity = subject as PaymentSheetActivity
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val flow = activity.u().Z
                    val handler = cj.k0_2(1, activity, captured as yk.i_2)
                    stage = 1
                    flow.b(cm.o_2(handler, 7), this)
                    outcome = suspended
                }
                return outcome
            }
            // Feeds the d field of the qj.z_2 in subject to no.q0_2.f. The handler is a cj.f4_2
            // bound to the captured cj.h4_2 method handleCvcCompletionState, which the descriptor
            // string names as taking a CvcCompletionState.
            20 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val completionStates = (subject as qj.z_2).d
                    val handler = cj.f4_2(
                        2,
                        captured as cj.h4_2,
                        cj.h4_2::class.java,
                        "handleCvcCompletionState",
                        "handleCvcCompletionState(Lcom/stripe/android/paymentsheet/paymentdatacollection/cvcrecollection/CvcCompletionState;)V",
                        4,
                        0
                    )
                    stage = 1
                    if (no.q0_2.f(completionStates, handler, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // The first run hands the events of subject.y.h to b with a q4_2 built from captured
            // and 3, then always returns the sentinel. A stage-1 resume throws whatever t6.d_2.i
            // builds from the result, so this body has no normal completion.
            21 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throw t6.d_2.i(result)
                }
                d8.s_2.G(result)
                val events = (subject as yj.c_2).y.h
                val collector = q4_2(captured as y4_2, 3)
                stage = 1
                events.b(collector, this)
                return suspended
            }
            // Three steps. First it awaits interactor.i (resumes at stage 1). Next it looks up the
            // chosen payment method and reports its code. Last it runs c6.l0_2 on interactor.d
            // through ko.b0_2.K, resuming at stage 2, after which it only returns unit.
            22 -> {
                val interactor = subject as y4_2
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        d8.s_2.G(result)
                        return outcome
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val beforeSelect = interactor.i
                    stage = 1
                    @Suppress("UNCHECKED_CAST")
                    if ((beforeSelect as Function1<Any?, Any?>).invoke(this) === suspended) {
                        outcome = suspended
                        return outcome
                    }
                }
                val paymentMethodId = captured as String
                // stage becomes 2 before the lookup. The lookup does not suspend, and the only
                // suspension that can follow is the K call.
                stage = 2
                // A null state skips the lookup, the report and the K call, and the body returns
                // unit.
                val state = (interactor.h.c.m as no.b1).value as uj.e_2?
                var selection: Any?
                if (state != null) {
                    // Linear search for the first s6_2 whose m equals paymentMethodId. For
                    // example, with ids a and b and a target of b, the loop checks a, then stops
                    // at b. With a target of c, the iterator runs out and match is null.
                    val iterator = state.m.iterator()
                    var match: Any?
                    do {
                        if (!iterator.hasNext()) {
                            match = null
                            break
                        }
                        match = iterator.next()
                    } while ((match as s6_2).m != paymentMethodId)
                    val method = match as s6_2?
                    if (method != null) {
                        val details: l6_2? = method.q
                        // The report runs only when a match exists and both its q field and that
                        // field's m code are non-null. It calls j on the reporter with a vh.d_2
                        // built from the code, then fj.a_2.l with an fj.w_2 built from the
                        // reporter's a field and the code.
                        if (details != null) {
                            val code = details.m
                            if (code != null) {
                                val reporter = interactor.b
                                reporter.j(vh.d_2(code))
                                fj.a_2.l(reporter, fj.w_2(reporter.a, code))
                            }
                        }
                    }
                    selection = ko.b0_2.K(interactor.d, c6.l0_2(interactor, state, paymentMethodId, null), this)
                    // This check uses the same sentinel as suspended. Any non-sentinel result of K
                    // is folded into unit.
                    if (selection !== nn.a_2.COROUTINE_SUSPENDED) {
                        selection = outcome
                    }
                } else {
                    selection = outcome
                }
                if (selection !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
            // Writes two preference entries in one run: the count from stage under cm.s_2.k and
            // the captured string under cm.s_2.l_2. For example, a count of 3 and the key x write
            // 3 and then x.
            23 -> {
                val preferences = subject as t5.b_2
                d8.s_2.G(result)
                val countKey = cm.s_2.k
                val count = stage
                preferences.e(countKey, Integer.valueOf(count))
                preferences.e(cm.s_2.l_2, captured as String)
                return outcome
            }
            // Returns unit immediately when n() on the captured d.i_2 is false. Otherwise it hands
            // onBack a progress flow and, once onBack has finished, checks the holder's m field.
            24 -> {
                val backInstance = captured as d.i_2
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                val collected: kotlin.jvm.internal.t_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    collected = subject as kotlin.jvm.internal.t_2
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    if (!backInstance.n()) {
                        return outcome
                    }
                    collected = kotlin.jvm.internal.t_2()
                    val onBack = backInstance.d
                    // The !! throws if the channel in field e is null. no.d_2 is built from that
                    // channel and true.
                    val channel = backInstance.e!!
                    val events = no.d_2(channel, true)
                    val progressAction = d.h_2(collected, null, 0)
                    val progress = no.m_2(events, progressAction)
                    // The holder is kept in subject across the suspension, so the check after
                    // onBack reads the same object the progress action received.
                    subject = collected
                    stage = 1
                    if (onBack.invoke(progress, this) === suspended) {
                        return suspended
                    }
                }
                // If the holder's m field is still false after onBack has returned, this throws
                // "You must collect the progress flow".
                if (!collected.m) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                return outcome
            }
            // Resume accepts stage 1 or 2, although this body itself sets only stage 1.
            25 -> {
                val node = subject as d0.m_2
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val velocity = (captured as d0.n0_2).a
                    val scaled: Long
                    // n1() picks the sign. With a velocity v, x3.q_2.f receives -1.0f and v when
                    // n1() is true, and 1.0f and v otherwise.
                    if (node.n1()) {
                        scaled = x3.q_2.f(-1.0f, velocity)
                    } else {
                        scaled = x3.q_2.f(1.0f, velocity)
                    }
                    // A node whose W is Vertical takes x3.q_2.c of the scaled value; any other
                    // orientation takes x3.q_2.b.
                    val amount = if (node.W == d0.h2_2.Vertical) x3.q_2.c(scaled) else x3.q_2.b(scaled)
                    stage = 1
                    if (d0.m_2.m1(node, amount, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Loops while the scope's context passes ko.b0_2.x. Each pass receives an event from
            // dragLogic.g at stage 1, then processes it through d0.d2_2.c at stage 2. Every way
            // out of the body resets dragLogic.h to null: loop end, a throw from a call, or a
            // throw on resume.
            26 -> {
                val dragLogic = captured as d0.d2_2
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                val scope: ko.y_2
                var event: Any? = null
                // Resuming at stage 1 already holds a received event; stages 0 and 2 go back to receiving.
                var hasEvent = false
                if (label != 0) {
                    if (label == 1) {
                        scope = subject as ko.y_2
                        try {
                            d8.s_2.G(result)
                        } catch (e: Throwable) {
                            dragLogic.h = null
                            throw e
                        }
                        event = result
                        hasEvent = true
                    } else {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        scope = subject as ko.y_2
                        try {
                            d8.s_2.G(result)
                        } catch (e: Throwable) {
                            dragLogic.h = null
                            throw e
                        }
                    }
                } else {
                    d8.s_2.G(result)
                    scope = subject as ko.y_2
                }
                try {
                    while (true) {
                        if (!hasEvent) {
                            if (!ko.b0_2.x(scope.z())) {
                                break
                            }
                            val events = dragLogic.g
                            subject = scope
                            stage = 1
                            // The received event is also the value passed to a later stage-1
                            // resume, which is why the resume branch stores result into event.
                            event = events.b(this)
                            if (event === suspended) {
                                return suspended
                            }
                        }
                        hasEvent = false
                        val dragEvent = event as d0.z1_2
                        // Reads two distances from dragLogic.c.e0, one for d0.e2_2.a and one for
                        // d0.e2_2.b, and passes them with the target from dragLogic.a.
                        val firstDistance = dragLogic.c.e0(d0.e2_2.a)
                        val secondDistance = dragLogic.c.e0(d0.e2_2.b)
                        val target = dragLogic.a
                        subject = scope
                        stage = 2
                        if (d0.d2_2.c(dragLogic, target, dragEvent, firstDistance, secondDistance, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    dragLogic.h = null
                    throw e
                }
                // Reached only when the scope check fails. The catch above covers the throwing
                // exits.
                dragLogic.h = null
                return outcome
            }
            // Calls f on the a field of the d0.g2_2 in subject, with UserInput priority and the
            // captured block, and returns the sentinel only if that call suspends.
            27 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val scrollable = (subject as d0.g2_2).a
                    val priority = b0.j1_2.UserInput
                    val block = captured as xn.d_2
                    stage = 1
                    if (scrollable.f(priority, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Starts ko.b0_2.z on the receiver scope with a cm.l built from 2 and 1, and keeps the
            // returned ko.e1_2 in subject. It then receives one value from the captured channel
            // through b. Unlike the other cases, it returns the received value instead of unit.
            28 -> {
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                val job: ko.e1_2
                var received: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = subject as ko.e1_2
                    try {
                        d8.s_2.G(result)
                        received = result
                    } catch (e: Throwable) {
                        // h(null) runs on the job on every exit: after a successful receive, when
                        // the receive throws, and when a stage-1 resume throws.
                        job.h(null)
                        throw e
                    }
                } else {
                    d8.s_2.G(result)
                    job = ko.b0_2.z(subject as ko.y_2, null, cm.l(2, 1, null), 3)
                    try {
                        val channel: mo.u_2 = captured as mo.i_2
                        subject = job
                        stage = 1
                        received = channel.b(this)
                        if (received === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        job.h(null)
                        throw e
                    }
                }
                job.h(null)
                return received
            }
            else -> {
                // Handles index 29 and any other unmatched index. It scrolls the captured d0.b3's
                // Z through b, passing false, by the offset from x3.q_2.f of a sign and the
                // event's a field.
                val suspended = nn.a_2.COROUTINE_SUSPENDED
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d8.s_2.G(result)
                } else {
                    d8.s_2.G(result)
                    val velocityEvent = subject as d0.n0_2
                    // The sign is -1.0f when the event's b flag is set, and 1.0f otherwise.
                    val sign = if (velocityEvent.b) -1.0f else unitScale
                    val scrollState = (captured as d0.b3).Z
                    val offset = x3.q_2.f(sign, velocityEvent.a)
                    stage = 1
                    if (scrollState.b(offset, false, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
