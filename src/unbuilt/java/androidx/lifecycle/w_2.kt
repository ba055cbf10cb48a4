/*
 * Runs one of thirty suspend-lambda bodies, chosen by the integer case index fixed at
 * construction, against values captured in the fields n and o. Callers invoke the instance with
 * two arguments. invoke builds a fresh copy through create and then calls invokeSuspend on that
 * copy, so the original instance is only a template. The bodies update view-model state flows
 * through compare-and-set retry loops, write preference or saved-state entries, report analytics
 * events, build multipart image parts and widget layout messages, open an HTTP stream, or block on
 * a launched coroutine.
 */
package androidx.lifecycle

import android.net.Uri
import androidx.glance.session.SessionWorker
import app.collect.h4_2
import app.collect.y4_2
import com.stripe.android.common.taptoadd.TapToAddActivity
import com.dalvitra.finanzas.ui.widget.DalvitraWidgetReceiver
import app.auth2.x1_2
import app.ui.compose.k8_2
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import rh.ga_2
import rh.l8_2
import rh.o5
import rh.s6_2

/** Several suspend lambda bodies in one class; [m] selects which body runs. */
class w_2 : on.i_2, xn.d_2 {
    /**
     * Case index that picks both the constructor shape used by create and the body run by
     * invokeSuspend; it never changes after construction.
     */
    @JvmField
    val m: Int

    /**
     * First captured value; for the cases that take an argument, create fills it with the first
     * value passed to invoke, otherwise it is copied from the template.
     */
    @JvmField
    var n: Any? = null

    /**
     * Second captured value, fixed at construction and shared unchanged by every copy that create
     * makes.
     */
    @JvmField
    val o: Any?

    constructor(boundArg: Any?, initArg: Any?, completion: mn.c_2?, caseIndex: Int) : super(2, completion) {
        // Keeps both captured values, for cases whose bodies need n from the template rather than
        // from the invoke argument.
        m = caseIndex
        n = boundArg
        o = initArg
    }

    /**
     * Leaves n null so that create can assign the invoke argument to it afterwards.
     */
    constructor(initArg: Any?, completion: mn.c_2?, caseIndex: Int) : super(2, completion) {
        m = caseIndex
        o = initArg
    }

    /**
     * Used only for case 24, where o holds the block to run and m is forced to 24.
     */
    constructor(block: xn.d_2, completion: mn.c_2?) : super(2, completion) {
        m = 24
        o = block as on.i_2
    }

    /**
     * Builds the copy that invoke runs, so each call works on its own instance and the template's
     * fields are never touched by a body.
     */
    override fun create(value: Any?, completion: mn.c_2): mn.c_2 =
        when (m) {
            // For these cases the first invoke argument becomes n of the copy, while o is carried
            // over.
            0, 6, 7, 9, 11, 12, 13, 14, 18, 21, 25, 26, 27 -> w_2(o, completion, m).also { it.n = value }
            24 -> w_2((o as on.i_2) as xn.d_2, completion).also { it.n = value }
            // These cases ignore the invoke argument and copy n and o from the template as they
            // are.
            1, 2, 3, 4, 5, 8, 10, 15, 16, 17, 19, 20, 22, 23, 28 -> w_2(n, o, completion, m)
            else -> w_2(n, o, completion, 29)
        }

    /**
     * The second argument must be a mn.c_2 completion, because create casts it.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val lambda = create(first, second as mn.c_2) as w_2
        return when (m) {
            // These bodies produce a value, such as a part list, a preferences result, a built
            // message or a stream, so that value is returned; every other case returns `in`.a0_2.a
            // whatever its body yields.
            5, 6, 7, 24, 26, 27 -> lambda.invokeSuspend(`in`.a0_2.a)
            else -> {
                lambda.invokeSuspend(`in`.a0_2.a)
                `in`.a0_2.a
            }
        }
    }

    /**
     * Each branch first passes the resumed result to d8.s_2.G, then works on the captured n and o;
     * the value of unit is what most branches return.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = `in`.a0_2.a
        return when (m) {
            0 -> {
                d8.s_2.G(result)
                val lifecycleCoroutineScope = n as ko.y_2
                val lifecycleScope = o as x_2
                val lifecycle = lifecycleScope.m
                // A lifecycle whose state d is INITIALIZED or later is handed the scope through a;
                // for an earlier state the scope's context is passed to ko.b0_2.j instead.
                if (lifecycle.d.compareTo(t_2.INITIALIZED) >= 0) {
                    lifecycle.a(lifecycleScope)
                } else {
                    ko.b0_2.j(lifecycleCoroutineScope.z(), null)
                }
                unit
            }

            1 -> {
                d8.s_2.G(result)
                val viewModel = n as bj.s_2
                val intent = o as ga_2
                // Wraps the intent in bj.b_2 and reports it with mask 4, so the trailing argument
                // is left at its default.
                bj.s_2.q(viewModel, bj.b_2(intent), intent, null, 4)
                unit
            }

            2 -> {
                d8.s_2.G(result)
                val viewModel = n as bj.s_2
                val intentResult = o as be.n0_2
                val intent = intentResult.h()
                val reportedOutcome = intentResult.m
                // Without a reported outcome, derive it from the intent status and next action
                val outcome = if (reportedOutcome != 0) {
                    reportedOutcome
                } else {
                    val status = intent.c()
                    // A null status maps to -1 and ends in outcome 0. Otherwise the status ordinal
                    // is looked up in the switch map, and the slot number picks the outcome below.
                    when (if (status == null) -1 else be.m0_2.`$SwitchMap$com$stripe$android$model$StripeIntent$Status`[status.ordinal]) {
                        // Slot 1 with no i() value gives outcome 2. With a value, the next-action
                        // type decides: null or slots 1 to 8 give 3, slots 9 to 14 give 1, and any
                        // other slot throws.
                        1 -> if (intent.i() == null) {
                            2
                        } else {
                            val nextActionType = intentResult.h().j()
                            when (if (nextActionType != null) be.m0_2.`$SwitchMap$com$stripe$android$model$StripeIntent$NextActionType`[nextActionType.ordinal] else -1) {
                                -1, 1, 2, 3, 4, 5, 6, 7, 8 -> 3
                                9, 10, 11, 12, 13, 14 -> 1
                                else -> throw androidx.fragment.app.y_2()
                            }
                        }

                        2 -> 3
                        3 -> 2
                        4, 5, 6 -> 1
                        // Slot 7 gives outcome 1 only when D()?.q?.q is exactly true; a null
                        // anywhere in that chain gives 0.
                        7 -> if (intentResult.h().D()?.q?.q == true) 1 else 0
                        else -> 0
                    }
                }
                // Outcome 1 wraps the intent, 2 builds a detailed failure, 3 uses the fixed value
                // bj.a_2.m, and 4 builds a timeout failure. Any other value, including 0, builds
                // an unknown-error failure. For example, reported outcome 0 and a null status give
                // 0 and so the "unknownIntentOutcomeError" code.
                val paymentResult: bj.d_2 = when (outcome) {
                    1 -> bj.b_2(intentResult.h())
                    2 -> {
                        val failureMessage = intentResult.f()
                        val codeIntent = intentResult.h()
                        // Error code, decline code and detail are read from E on an o5 intent or
                        // from y on an l8_2 intent; each is null when that object is null, and any
                        // other intent type throws.
                        val errorCode = when (codeIntent) {
                            is o5 -> codeIntent.E?.n
                            is l8_2 -> codeIntent.y?.m
                            else -> throw androidx.fragment.app.y_2()
                        }
                        val declineIntent = intentResult.h()
                        val declineCode = when (declineIntent) {
                            is o5 -> declineIntent.E?.o
                            is l8_2 -> declineIntent.y?.n
                            else -> throw androidx.fragment.app.y_2()
                        }
                        val detailIntent = intentResult.h()
                        val errorDetail = when (detailIntent) {
                            is o5 -> detailIntent.E?.t?.m
                            is l8_2 -> detailIntent.y?.s?.m
                            else -> throw androidx.fragment.app.y_2()
                        }
                        bj.c_2(lf.d_2(failureMessage, "failedIntentOutcomeError", errorCode, declineCode, errorDetail))
                    }

                    3 -> bj.a_2.m
                    4 -> bj.c_2(
                        lf.d_2(a1.f_2.n("Payment fails due to time out. \n", intentResult.f()), "timedOutIntentOutcomeError")
                    )

                    else -> bj.c_2(
                        lf.d_2(a1.f_2.n("Payment fails due to unknown error. \n", intentResult.f()), "unknownIntentOutcomeError")
                    )
                }
                // The chosen result is reported with the intent, with mask 4 leaving the trailing
                // argument at its default.
                bj.s_2.q(viewModel, paymentResult, intentResult.h(), null, 4)
                unit
            }

            3 -> {
                d8.s_2.G(result)
                val viewModel = n as bj.s_2
                val th = o as Throwable
                // A thrown error is reported with no intent; mask 6 leaves both trailing arguments
                // at their defaults.
                bj.s_2.q(viewModel, bj.c_2(th), null, null, 6)
                unit
            }

            4 -> {
                d8.s_2.G(result)
                val viewModel = n as bn.g_2
                val text = o as String?
                val state = viewModel.p
                // The text is applied only when it is non-null and ho.o_2.m0 accepts the current a
                // value.
                if (text != null && ho.o_2.m0((state.value as bn.f_2).a)) {
                    while (true) {
                        val current = state.value
                        // Compare-and-set retry: i succeeds only if the value is still current, so
                        // a concurrent update makes the loop read the new value and try again
                        // rather than overwrite it.
                        if (state.i(current, bn.f_2.a(current as bn.f_2, text, null, null, false, null, 124))) break
                    }
                }
                unit
            }

            5 -> {
                d8.s_2.G(result)
                val viewModel = o as bn.g_2
                (n as bn.f_2).d.mapIndexedNotNull { index, item ->
                    val uri = item as Uri
                    // Builds one multipart part per URI; the list of parts is the value this case
                    // returns.
                    val contentResolver = viewModel.n.contentResolver
                    var type = contentResolver.getType(uri)
                    var mimeType = "image/jpeg"
                    if (type != null) {
                        // Only JPEG and PNG are kept as reported; any other type, or none at all,
                        // falls back to image/jpeg.
                        if (type != "image/jpeg" && type != "image/png") {
                            type = null
                        }
                        if (type != null) {
                            mimeType = type
                        }
                    }
                    // The file extension follows the chosen type: png for image/png, jpg for
                    // everything else.
                    val extension = if (mimeType == "image/png") "png" else "jpg"
                    val stream = contentResolver.openInputStream(uri)
                    if (stream != null) {
                        // Reads the whole stream into memory in 8192-byte chunks until read
                        // returns -1; use closes the stream even if a read throws.
                        val bytes = stream.use { input ->
                            val output = ByteArrayOutputStream(Math.max(8192, input.available()))
                            val buffer = ByteArray(8192)
                            var read = input.read(buffer)
                            while (read >= 0) {
                                output.write(buffer, 0, read)
                                read = input.read(buffer)
                            }
                            output.toByteArray()
                        }
                        val requestBody = dp.h0_2.c(dp.i0_2.Companion, bytes, d8.s_2.v(mimeType), 0, 6)
                        // The index is the URI's position in the source list, so skipped URIs
                        // leave gaps: with two URIs where the first cannot be opened, the one part
                        // is named captura_1.jpg.
                        val name = "captura_$index.$extension"
                        // The header value is assembled as form-data with the field name "images"
                        // and this filename, both appended through f7.u_2.g.
                        val disposition = a1.f_2.p("form-data; name=")
                        f7.u_2.g(disposition, "images")
                        disposition.append("; filename=")
                        f7.u_2.g(disposition, name)
                        val headersBuilder = dp.r_2()
                        headersBuilder.c("Content-Disposition", disposition.toString())
                        val headers = headersBuilder.d()
                        // The part headers may carry neither Content-Type nor Content-Length;
                        // either one throws, since those values come from the request body.
                        if (headers.a("Content-Type") != null) {
                            throw IllegalArgumentException("Unexpected header: Content-Type")
                        }
                        if (headers.a("Content-Length") != null) {
                            throw IllegalArgumentException("Unexpected header: Content-Length")
                        }
                        dp.y_2(headers, requestBody)
                    } else {
                        // A URI whose stream cannot be opened yields null, which mapIndexedNotNull
                        // drops from the result.
                        null
                    }
                }
            }

            6 -> {
                d8.s_2.G(result)
                val preferences = (n as t5.b_2).g()
                val receivers = o as ArrayList<*>
                // First stores the set of all receiver class names under one key, then stores one
                // entry per receiver that maps its name to its provider's class name.
                preferences.e(
                    c6.m0_2.g, jn.l.Z0(receivers.map { receiver -> (receiver as DalvitraWidgetReceiver).javaClass.name })
                )
                receivers.forEach { receiver ->
                    val myReceiver = receiver as DalvitraWidgetReceiver
                    val providerKeys = c6.m0_2.d
                    // Class.getCanonicalName returns null for local and anonymous classes, and
                    // such a receiver or provider aborts the write with IllegalArgumentException.
                    val receiverName = myReceiver.javaClass.canonicalName ?: throw IllegalArgumentException(
                        "no receiver name"
                    )
                    val key = c6.g0_2.a(providerKeys, receiverName)
                    preferences.f(
                        key, myReceiver.b.javaClass.canonicalName ?: throw IllegalArgumentException(
                            "no provider name"
                        )
                    )
                }
                // The value of h() is what this case returns.
                preferences.h()
            }

            7 -> {
                d8.s_2.G(result)
                val current = n as e6.e_2
                val builder = current.b(5) as androidx.glance.appwidget.protobuf.p_2
                // When builder's m is not the current message, c() is called and current is copied
                // into n, so the edits below start from current's contents.
                if (builder.m != current) {
                    builder.c()
                    androidx.glance.appwidget.protobuf.p_2.d(builder.n, current)
                }
                val layoutState = o as c6.v0_2
                val configBuilder = builder as e6.d_2
                // Stores the value from p() through m, then calls l(); each call that changes n is
                // preceded by c().
                val nextIndex = (configBuilder.n as e6.e_2).p()
                configBuilder.c()
                e6.e_2.m(configBuilder.n as e6.e_2, nextIndex)
                configBuilder.c()
                e6.e_2.l(configBuilder.n as e6.e_2)
                // Adds one entry of layout config and index for each layout in b whose index is
                // also in e; layouts whose index is not in e are skipped.
                for (entry in layoutState.b.entries) {
                    val layoutConfig = entry.key as e6.i_2
                    val layoutIndex = (entry.value as Number).toInt()
                    if (layoutState.e.contains(layoutIndex)) {
                        val layoutBuilder = e6.g_2.o()
                        layoutBuilder.c()
                        e6.g_2.k(layoutBuilder.n as e6.g_2, layoutConfig)
                        layoutBuilder.c()
                        e6.g_2.l(layoutBuilder.n as e6.g_2, layoutIndex)
                        configBuilder.c()
                        e6.e_2.k(configBuilder.n as e6.e_2, layoutBuilder.a() as e6.g_2)
                    }
                }
                // The value built by a() is what this case returns.
                configBuilder.a()
            }

            8 -> {
                d8.s_2.G(result)
                val viewModel = n as h4_2
                val ise = o as IllegalStateException
                // Reports the exception wrapped in xh.x_2 together with se.a_2.b of it and
                // xh.t_2.a.
                h4_2.F(
                    viewModel,
                    xh.x_2(ise, se.a_2.b(ise), xh.t_2.a),
                )
                unit
            }

            9 -> {
                val viewModel = o as h4_2
                val savedStateHandle = viewModel.p
                val state = viewModel.a0
                val event = n as xh.d0_2
                d8.s_2.G(result)
                // xh.c0_2 does nothing, xh.b0_2 marks "processing" and sets state to kj.u_2.b,
                // xh.a0_2 may navigate and then reports its payload, and any other event type
                // throws.
                when (event) {
                    is xh.c0_2 -> Unit
                    is xh.b0_2 -> {
                        viewModel.b0 = viewModel.b0
                        savedStateHandle.c(true, "processing")
                        state.k(null, kj.u_2.b)
                        if (state.value !is kj.u_2) {
                            viewModel.b0 = viewModel.b0
                            savedStateHandle.c(true, "processing")
                            state.k(null, kj.u_2.b)
                        }
                    }

                    is xh.a0_2 -> {
                        val selection = viewModel.x.value as oh.f0_2?
                        if (selection != null) {
                            val navigationHandler = viewModel.y
                            // Navigates only when there is a current selection and the top screen
                            // equals lj.i_2.m; L(null) runs before the new screen from H is
                            // pushed.
                            if ((navigationHandler.h.n.invoke() as lj.s_2) == lj.i_2.m) {
                                viewModel.L(null)
                                navigationHandler.e(viewModel.H(selection, viewModel.M))
                            }
                        }
                        // The event's payload is reported whether or not navigation happened.
                        h4_2.F(viewModel, event.a)
                    }

                    else -> throw androidx.fragment.app.y_2()
                }
                unit
            }

            10 -> {
                d8.s_2.G(result)
                val sheetViewModel = n as y4_2
                val customerHolder = sheetViewModel.h
                val paymentMethod = o as s6_2?
                val customerState = (customerHolder.c.m as no.b1).value as uj.e_2?
                val updatedState = if (customerState != null) uj.e_2.f(customerState, null, paymentMethod?.m, 1) else null
                // Saves the customer state copied with the new payment method's m under
                // "customer_info"; a missing customer state saves null. The callback g then
                // receives a kj.p_2 built from the same method.
                customerHolder.b.c(updatedState, "customer_info")
                (sheetViewModel.g as (Any?) -> Any?).invoke(kj.p_2(paymentMethod, null, null, 6))
                unit
            }

            11 -> {
                val preferences = n as t5.b_2
                d8.s_2.G(result)
                val settings = o as em.a_2
                // Copies the five settings fields into five preference keys, one field per key, in
                // a to e order.
                preferences.e(
                    cm.s_2.d, settings.a
                )
                preferences.e(
                    cm.s_2.e, settings.b
                )
                preferences.e(
                    cm.s_2.f, settings.c
                )
                preferences.e(
                    cm.s_2.g, settings.d
                )
                preferences.e(
                    cm.s_2.h, settings.e
                )
                unit
            }

            12 -> {
                val controller = o as dj.s1_2
                val event = n as dj.y0_2
                d8.s_2.G(result)
                // Turns the event into dj.m_2 or dj.n_2 and sets it under "AutocompleteEvent" on
                // the handle reached through controller.a; any other event type throws, and a null
                // at any step skips the write.
                when (event) {
                    is dj.x0_2 -> {
                        dj.m_2(event.a)
                    }

                    is dj.w0_2 -> {
                        dj.n_2(event.a)
                    }

                    else -> throw androidx.fragment.app.y_2()
                }.let {
                    (controller.a?.a()?.u?.value as a1_2?)?.c(it, "AutocompleteEvent")
                }
                val navController = controller.a
                // Calls dj.s1_2.a only when a controller is present and its d() returns false.
                if (navController != null && !navController.d()) {
                    dj.s1_2.a(controller)
                }
                unit
            }

            13 -> {
                val fieldValues = n as Map<*, *>
                d8.s_2.G(result)
                val viewModel = o as dj.r1_2
                val state = viewModel.r
                // Changes nothing unless the state is dj.o1_2.
                if (state.value as dj.p1_2 is dj.o1_2) {
                    val values = fieldValues.mapValues { (it.value as cl.a_2).a }
                    // Map equality compares every key and value. Values equal to q leave s
                    // unchanged and set the flag true; any difference stores the new map in s and
                    // sets the flag false.
                    val unchanged = values == viewModel.q
                    if (!unchanged) {
                        viewModel.s = values
                    }
                    state.k(null, dj.o1_2(unchanged))
                }
                unit
            }

            14 -> {
                val activityResult = n as x1_2
                d8.s_2.G(result)
                val tapToAddActivity = o as TapToAddActivity
                // -1 is Activity.RESULT_OK, and the result data is the activity's own intent with
                // the result added as an extra.
                tapToAddActivity.setResult(
                    -1,
                    tapToAddActivity.intent.putExtra("extra_activity_result", activityResult)
                )
                tapToAddActivity.finish()
                unit
            }

            15 -> {
                d8.s_2.G(result)
                val tapToAddActivity = n as TapToAddActivity
                val barStyle = o as c.z_2
                // Passes the same style for both style arguments.
                c.l.a(tapToAddActivity, barStyle, barStyle)
                unit
            }

            16 -> {
                d8.s_2.G(result)
                val reported = o as j1.z0_2
                // Two guards stop a repeat event: the local flag, and the saved-state key. The
                // flag is set to true even when the key shows the event was already sent.
                if (!(reported.value as Boolean)) {
                    val interactor = (n as l8.g_2).n as ef.c0_2
                    val handle = interactor.h
                    if (handle.a("HAS_REPORTED_TAP_TO_ADD_BUTTON_SHOWN") != true) {
                        val eventReporter = interactor.g
                        fj.a_2.l(eventReporter, fj.y_2(eventReporter.a, 0))
                        handle.c(true, "HAS_REPORTED_TAP_TO_ADD_BUTTON_SHOWN")
                    }
                    reported.value = true
                }
                unit
            }

            17 -> {
                d8.s_2.G(result)
                val reporter = n as ej.h_2
                val event = o as ej.f_2
                // The event and its c() value are mapped through b, and the result goes to a.
                reporter.a.a(reporter.b.a(event, event.c()))
                unit
            }

            18 -> {
                val mode = n as df.p_2
                d8.s_2.G(result)
                val state = (o as c9.j_2).h as no.b1
                // Retries until the compare-and-set succeeds. The confirm state keeps its a and
                // sets its flag to whether the mode is not df.n_2; a null confirm state stays
                // null.
                while (true) {
                    val current = state.value
                    val currentState = current as ff.w_2
                    val confirmState = currentState.d
                    val updatedConfirmState = if (confirmState != null) ff.v_2(confirmState.a, mode !is df.n_2) else null
                    if (state.i(
                            current,
                            ff.w_2(currentState.a, currentState.b, currentState.c, updatedConfirmState, currentState.e)
                        )
                    ) break
                }
                unit
            }

            19 -> {
                d8.s_2.G(result)
                if ((n as fj.a_2).f.get() != null) {
                    throw ClassCastException()
                }
                unit
            }

            20 -> {
                d8.s_2.G(result)
                val eventReporter = n as fj.a_2
                // Builds the event from the given value and from h applied to the current
                // selection in i, which may be null, then sends it through b.
                eventReporter.b.a(
                    eventReporter.d.a(
                        o as rf.a_2, fj.a_2.h(eventReporter, eventReporter.i.get() as oh.f0_2?)
                    )
                )
                unit
            }

            21 -> {
                val screen = n as lj.s_2
                d8.s_2.G(result)
                val tracker = o as fj.e_2
                val shownHandle = tracker.a
                val eventReporter = tracker.b
                // Some screens report nothing, two report a fixed event, and lj.o_2 sets the flag
                // true and clears both saved form keys. Form screens may report a shown event; any
                // other screen type throws.
                when (screen) {
                    is lj.i_2, is lj.r_2, is lj.k, is lj.h_2 -> Unit
                    is lj.j_2 -> fj.a_2.l(eventReporter, fj.j_2(eventReporter.a, 3))
                    is lj.p_2 -> fj.a_2.l(eventReporter, fj.l(6))
                    is lj.o_2 -> {
                        tracker.c(true)
                        shownHandle.c(null, "previously_shown_payment_form")
                        shownHandle.c(null, "previously_interacted_payment_form")
                    }

                    is lj.q_2 -> tracker.c(false)
                    is lj.f_2, is lj.e_2 -> {
                        // A form-shown event is sent only when the code differs from the stored
                        // one. For example, stored "card" and code "card" sends nothing, but a new
                        // code is reported and stored.
                        val paymentMethodCode = tracker.c.n.q()
                        if ((shownHandle.a("previously_shown_payment_form") as String?) != paymentMethodCode) {
                            eventReporter.s(paymentMethodCode)
                            shownHandle.c(paymentMethodCode, "previously_shown_payment_form")
                        }
                        tracker.c(false)
                    }

                    else -> throw androidx.fragment.app.y_2()
                }
                unit
            }

            22 -> {
                d8.s_2.G(result)
                val sheetState = n as k8_2
                // The callback runs with sheetState.a() only while the sheet is not yet Settled.
                if ((sheetState.a.i as j1.i1_2).value as g1.l8_2 != g1.l8_2.Settled) {
                    (o as (Any?) -> Any?).invoke(sheetState.a())
                }
                unit
            }

            23 -> {
                d8.s_2.G(result)
                // A null list is replaced by jn.s_2.m before being passed to d.
                val challengeView = n as ge.v_2
                val items = o as List<*>?
                challengeView.d(items ?: jn.s_2.m)
                unit
            }

            24 -> {
                d8.s_2.G(result)
                // The scope's context must hold an element under mn.d_2.m; the !! throws if it is
                // absent.
                val interceptor = (n as ko.y_2).z().O(mn.d_2.m)!! as mn.e_2
                val deferred = ko.b0_2.b()
                // Starts the block undispatched on that interceptor, with fg.h_2 linking the
                // block's outcome to the deferred.
                ko.b0_2.y(ko.z0_2.m, interceptor, ko.z_2.UNDISPATCHED, fg.h_2(deferred, (o as on.i_2) as xn.d_2, null))
                // Block until the launched block completes, waiting again after an interrupt
                while (!deferred.Q()) {
                    try {
                        // Any value from ko.b0_2.D ends the case at once. After an
                        // InterruptedException the loop checks the deferred again and waits once
                        // more.
                        return ko.b0_2.D(interceptor, b_2(deferred, null, 29))
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                // Reached once Q() reports the deferred complete; the value of D() is returned.
                deferred.D()
            }

            25 -> {
                val text = n as String
                d8.s_2.G(result)
                val screenModel = o as hh.p_2
                val state = screenModel.z
                // Retries the compare-and-set until the copy with the new text replaces the value
                // it was built from.
                while (true) {
                    val current = state.value
                    if (state.i(current, hh.g_2.a(current as hh.g_2, false, null, false, null, text, 255))) break
                }
                unit
            }

            26 -> {
                d8.s_2.G(result)
                val sessions = n as i6.l
                val worker = o as SessionWorker
                // Returns the entry in a for the worker's key x, or null when none is stored.
                sessions.a[worker.x] as c6.l?
            }

            27 -> {
                d8.s_2.G(result)
                val request = o as l8.h_2
                val stream: Any? = try {
                    val connection = URL(request.n as String).openConnection() as HttpURLConnection
                    connection.doInput = true
                    connection.connect()
                    // Only HTTP 200 gives the input stream; any other status gives null.
                    if (connection.responseCode == 200) connection.inputStream else null
                } catch (e: Throwable) {
                    // Any exception from opening or connecting is passed to d8.s_2.k, and its
                    // result takes the stream's place.
                    d8.s_2.k(e)
                }
                // When `in`.n_2.a returns a value for the stream result, that value is passed to
                // the request's callback through c.
                val failure = `in`.n_2.a(stream)
                if (failure != null) {
                    ((request.o as fk.d_2) as fk.c_2).c(failure)
                }
                // A value of type `in`.m_2 becomes null, so the caller receives either a stream or
                // null.
                if (stream !is `in`.m_2) stream else null
            }

            28 -> {
                d8.s_2.G(result)
                // Changes the state only when i is set on o's current value; the compare-and-set
                // loop then retries until its copy is stored.
                if (((o as j1.z0_2).value as jm.a_2).i) {
                    val state = (n as jm.c_2).q
                    while (true) {
                        val current = state.value
                        if (state.i(
                                current,
                                jm.a_2.a(current as jm.a_2, null, null, null, null, false, null, null, false, 255)
                            )
                        ) break
                    }
                }
                unit
            }

            else -> {
                d8.s_2.G(result)
                val query = n as String
                // An empty query is ignored; a non-empty one is passed to r.
                if (query.length > 0) {
                    (o as jm.c_2).r(
                        query
                    )
                }
                unit
            }
        }
    }
}
