/*
 * Holds three captured values and an integer kind, and on each two-argument invoke casts them to
 * the types the chosen branch expects, then hands them, with p1 as the composer, to another
 * function. Many branches run their body only when composer.U accepts the low bits of p2, and call
 * composer.X() otherwise. Branches that only delegate pass a fixed hex constant through j1.p_2.K
 * and ignore p2. Some branches keep a value across calls: they read composer.R(), rebuild the
 * value when a key changed or the read equals j1.j_2.a, and store it with composer.p0. Kind 10
 * builds a kind 11 instance of this class, and kind 8 alone treats p1 as a Float instead of a
 * composer.
 */
package app.ui

import app.ui.b1
import app.ui.d_2
import app.ui.f_2
import app.ui.j3_2
import app.ui.m_2
import app.ui.o1_2
import app.ui.y_2
import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Shared composable lambda body; [kind] selects which variant runs with the three captured arguments.
 */
class SwitchLambda2(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int
) : xn.d_2 {

    // The fourth argument is accepted but not used.
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, ignored: Int, kind: Int) : this(arg1, arg2, arg3, kind)

    /**
     * The casts depend on kind, so arg1, arg2, arg3, p1 and p2 must match the chosen branch or a
     * ClassCastException is thrown; every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val title = arg1 as xn.d_2?
                val body = arg2 as xn.d_2?
                val test = arg3 as t1.d_2
                val composer = p1 as j1.f0_2
                val additionalBottomPadding = p2 as Int
                // For example, p2 of 2 gives (2 and 1) = 0 and (2 and 3) == 2, so the second
                // argument is false, while p2 of 3 gives 1 and true; when composer.U returns
                // false, only composer.X() runs.
                if (composer.U(additionalBottomPadding and 1, (additionalBottomPadding and 3) != 2)) {
                    // Column layout node
                    val measurePolicy = h0.v_2.a(h0.i_2.c, z1.b_2.y, composer, 0)
                    val compositeKeyHash = j1.p_2.s(composer)
                    val localMap = composer.m()
                    val materialized = z1.a_2.c(composer, z1.n_2.a)
                    val constructor = z2.h_2.b
                    // The node setup keeps a fixed order: composer.i0(), then
                    // composer.l(constructor) when composer.S is true or composer.s0() when it is
                    // false, then the measure policy, the local map, the hash step and last the
                    // materialized modifier.
                    composer.i0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, measurePolicy, z2.h_2.f)
                    j1.p_2.I(composer, localMap, z2.h_2.e)
                    val setHash = z2.h_2.g
                    // The hash step runs only when composer.S is true or composer.R() differs from
                    // compositeKeyHash, so an unchanged hash skips f_2.s.
                    if (composer.S || composer.R() != compositeKeyHash) {
                        f_2.s(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    j1.p_2.I(composer, materialized, z2.h_2.d)
                    // Both title branches call composer.e0 with a key and then composer.q(false),
                    // so the call sequence is the same either way and only the key differs:
                    // -97968969 for a null title, -97968968 otherwise. A null title leaves
                    // titleContent null.
                    val titleContent: t1.d_2?
                    if (title == null) {
                        composer.e0(-97968969)
                        composer.q(false)
                        titleContent = null
                    } else {
                        composer.e0(-97968968)
                        titleContent = t1.e_2.e(1737550099, d_2(0, title), composer)
                        composer.q(false)
                    }
                    // body follows the same pattern with keys -97547524 and -97547523; bodyContent
                    // stays null when body is null, and m_2.a receives both contents, null or not.
                    var bodyContent: t1.d_2? = null
                    if (body == null) {
                        composer.e0(-97547524)
                        composer.q(false)
                    } else {
                        composer.e0(-97547523)
                        bodyContent = t1.e_2.e(1265552690, d_2(1, body), composer)
                        composer.q(false)
                    }
                    m_2.a(titleContent, bodyContent, composer, 6)
                    im.c_2.w(0, test, composer, composer, true)
                } else {
                    composer.X()
                }
                Unit
            }
            1 -> {
                // counter.value must be a g2.t_2; its a field goes through g2.t_2.e, and the
                // content is built by b1 from coroutineScope and innerPadding with 0 as the third
                // argument.
                val counter: j1.k2_2 = arg1 as j1.z0_2
                val coroutineScope = arg2 as h0.p1_2
                val innerPadding = arg3 as t1.d_2
                val modifier = p1 as j1.f0_2
                val keepScreenOn = p2 as Int
                if (modifier.U(
                        keepScreenOn and 1,
                        (keepScreenOn and 3) != 2
                    )
                ) {
                    j1.p_2.a(
                        o1_2.a.a(g2.t_2.e((counter.value as g2.t_2).a)),
                        t1.e_2.e(-869936862, b1(coroutineScope, innerPadding, 0), modifier),
                        modifier,
                        56
                    )
                } else modifier.X()
                Unit
            }
            2 -> {
                val modifier = arg1 as z1.q_2
                val verticalArrangement = arg2 as b0.a2_2
                val content = arg3 as t1.d_2
                val composer = p1 as j1.f0_2
                val i = p2 as Int
                if (composer.U((i and 1), ((i and 3) != 2))) {
                    // modifier passes through h0.c_2.B with 0f, j3_2.c and 1, then h0.c_2.H, then
                    // b0.p_2.u with verticalArrangement and true. The result, not the original
                    // modifier, is what z1.a_2.c materializes below.
                    val modifier2 = h0.c_2.B(modifier, 0f, j3_2.c, 1)
                    val modifier3 = b0.p_2.u(
                        h0.c_2.H(modifier2),
                        verticalArrangement,
                        true
                    )
                    // Column layout node
                    val measurePolicy = h0.v_2.a(h0.i_2.c, z1.b_2.y, composer, 0)
                    val compositeKeyHash = j1.p_2.s(composer)
                    val localMap = composer.m()
                    val materialized = z1.a_2.c(composer, modifier3)
                    val constructor = z2.h_2.b
                    composer.i0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, measurePolicy, z2.h_2.f)
                    j1.p_2.I(composer, localMap, z2.h_2.e)
                    val setHash = z2.h_2.g
                    if (composer.S || composer.R() != compositeKeyHash) {
                        f_2.s(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    j1.p_2.I(composer, materialized, z2.h_2.d)
                    val xVar = h0.x_2.a

                    // content runs inside the node only after the setup calls, receiving h0.x_2.a
                    // and 6, and composer.q(true) comes after content returns.
                    content.a(xVar, composer, 6)
                    composer.q(true)
                } else {
                    composer.X()
                }
                Unit
            }
            3 -> {
                val viewModel = arg1 as xn.e_2
                val modifier = arg2 as z1.q_2
                val onTermsClicked = arg3 as Function1<String?, Unit?>
                val composer = p1 as j1.f0_2

                // Kinds 3 to 7 only cast and forward without reading p2, and each passes its own
                // fixed constant through j1.p_2.K, such as 0x1 here and 0x31 for kind 4.
                a4.m_2.c(viewModel, modifier, onTermsClicked, composer, j1.p_2.K(0x1))
                Unit
            }
            4 -> {
                val code = arg1 as String
                val onActivate = arg2 as xn.a_2
                val onExplicitOpen = arg3 as bn.g_2
                val composer = p1 as j1.f0_2
                bn.a_2.c(code, onActivate, onExplicitOpen, composer, j1.p_2.K(0x31))
                Unit
            }
            5 -> {
                val state = arg1 as ch.l
                val modifier = arg2 as z1.q_2
                val onDismissRequest = arg3 as xn.a_2
                val composer = p1 as j1.f0_2

                ch.b_2.d(state, modifier, onDismissRequest, composer, j1.p_2.K(0x1))
                Unit
            }
            6 -> {
                val currentPassword = arg1 as String
                val state = arg2 as rg.d1
                val onAction = arg3 as Function1<Any?, Unit>
                val composer = p1 as j1.f0_2

                ch.b_2.s(currentPassword, state, onAction, composer, j1.p_2.K(0x1))
                Unit
            }
            7 -> {
                val dismiss = arg1 as Function1<Any?, Unit>
                val clearError = arg2 as Function1<Any?, Unit>
                val onAction = arg3 as Function1<Any?, Unit>
                val composer = p1 as j1.f0_2

                ch.b_2.r(dismiss, clearError, onAction, composer, j1.p_2.K(0x1))
                Unit
            }
            8 -> {
                val overscrollState = arg1 as Ref.FloatRef
                val scrollState = arg2 as d0.h3_2
                val pullRefreshState = arg3 as d0.f3_2
                val delta = p1 as Float

                // overscrollState carries a running total across calls and is subtracted from the
                // incoming delta first. With element 3 and delta 10, the value 7 enters
                // scrollState.d, and that result goes through scrollState.h.
                val preferredDelta = scrollState.h(scrollState.d(delta - overscrollState.element))
                val nestedState = pullRefreshState.a
                // The preferred delta goes through nestedState.c with nestedState.k and 1, then
                // scrollState.g and scrollState.d, and whatever that chain returns counts as
                // consumed.
                val consumedDelta = scrollState.d(
                    scrollState.g(
                        nestedState.c(
                            nestedState.k,
                            preferredDelta,
                            1
                        )
                    )
                )
                // Adding the consumed amount makes the next call subtract it from its delta; with
                // a total of 3 and consumedDelta 4, the total becomes 7.
                overscrollState.element += consumedDelta
                Unit
            }
            9 -> {
                val modifier = arg1 as z1.q_2
                val verticalAlignment = arg2 as z1.c_2
                val newContent = arg3 as t1.d_2
                val composer = p1 as j1.f0_2

                // Like kinds 3 to 7, this branch and kinds 12 to 14, 16, 17, 20 to 25, 27, 28 and
                // the fallback ignore p2 and forward to a single function with a fixed K constant.
                dj.b1.s(modifier, verticalAlignment, newContent, composer, j1.p_2.K(0x181))
                Unit
            }
            10 -> {
                val receiver = arg1 as AutocompleteActivity
                val onBackPressed = arg2 as dj.f0_2
                val onResult = arg3 as dj.e0_2
                val composer = p1 as j1.f0_2
                val changed = p2 as Int

                val tag = AutocompleteActivity.P
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val navigationHandler = yk.a_2.c(null, composer, 0x3)
                    // Kotlin's or on booleans does not short-circuit, so composer.i runs for all
                    // three values on every pass. The effect is rebuilt as a new y_2 when any of
                    // them reports true or composer.R() returns j1.j_2.a, and is stored with
                    // composer.p0.
                    val invalid = composer.i(receiver) or composer.i(onBackPressed) or composer.i(navigationHandler)
                    var effect = composer.R()
                    if (invalid || effect === j1.j_2.a) {
                        effect = y_2(receiver, onBackPressed, navigationHandler, null, 0x19)
                        composer.p0(effect)
                    }
                    j1.p_2.f(composer, Unit, effect as xn.d_2)
                    // onBack is cached the same way but keyed only on receiver, so a change to
                    // onBackPressed or navigationHandler alone keeps the stored dj.y_2.
                    val receiverChanged = composer.i(receiver)
                    var onBack = composer.R()
                    if (receiverChanged || onBack === j1.j_2.a) {
                        onBack = dj.y_2(receiver, 0x2)
                        composer.p0(onBack)
                    }
                    lp.l.d(
                        false,
                        onBack as xn.a_2,
                        composer,
                        0x0,
                        0x1
                    )
                    // The content for onResult.v is a kind 11 instance built from
                    // navigationHandler, receiver and onResult, so kind 11 receives onResult as
                    // its arg3 even though it names that value onBackPressed.
                    onResult.v(
                        t1.e_2.e(-1690993354, SwitchLambda2(navigationHandler, receiver, onResult, 11), composer),
                        composer,
                        6
                    )
                } else {
                    composer.X()
                }
                Unit
            }
            11 -> {
                val navigationHandler = arg1 as yk.i_2
                val receiver = arg2 as AutocompleteActivity
                val onBackPressed = arg3 as dj.e0_2
                val composer = p1 as j1.f0_2
                val changed = p2 as Int

                val tag = AutocompleteActivity.P
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // viewModel is read from receiver.O.value on each pass and must be a dj.a1_2;
                    // composer.i(viewModel) decides whether the stored back handler is reused.
                    val viewModel = receiver.O.value as dj.a1_2
                    val viewModelChanged = composer.i(viewModel)
                    var originalBackHandler = composer.R()
                    if (viewModelChanged || originalBackHandler === j1.j_2.a) {
                        // a3.u_2 builds the handler from viewModel, its class, the name
                        // onBackPressed and the JVM descriptor onBackPressed()V, which denotes a
                        // method taking no arguments and returning void, plus the constants 0 and
                        // 15.
                        originalBackHandler = a3.u_2(
                            0x0,
                            viewModel,
                            dj.a1_2::class.java,
                            "onBackPressed",
                            "onBackPressed()V",
                            0,
                            15
                        )
                        composer.p0(originalBackHandler)
                    }
                    // gf.a_2.d receives navigationHandler, the cached handler and a content built
                    // by dj.z_2 from receiver and kind 10's onResult, with the constants 0x6008
                    // and 0x6.
                    gf.a_2.d(
                        navigationHandler,
                        null,
                        0.0f,
                        (originalBackHandler as xn.a_2),
                        t1.e_2.e(
                            -1329885986,
                            dj.z_2(receiver, onBackPressed, 0x0),
                            composer
                        ),
                        composer,
                        0x6008,
                        0x6
                    )
                } else {
                    composer.X()
                }
                Unit
            }
            12 -> {
                val viewModel = arg1 as dj.a1_2
                val onNavigate = arg2 as dj.s1_2
                // Despite its name, arg3 must be an Int or null here, and the same holds for arg3
                // in kind 13.
                val onBackPressed = arg3 as Int?
                val composer = p1 as j1.f0_2

                dj.b1.i(viewModel, onNavigate, onBackPressed, composer, j1.p_2.K(0x1))
                Unit
            }
            13 -> {
                val viewModel = arg1 as dj.a1_2
                val onResult = arg2 as dj.e0_2
                val onBackPressed = arg3 as Int?
                val composer = p1 as j1.f0_2

                dj.b1.h(viewModel, onResult, onBackPressed, composer, j1.p_2.K(0xc01))
                Unit
            }
            14 -> {
                val selectPhoneNumber = arg1 as hn.a_2
                val onBackPressed = arg2 as dj.s1_2
                val country = arg3 as String
                val composer = p1 as j1.f0_2

                dj.b1.d(selectPhoneNumber, onBackPressed, country, composer, j1.p_2.K(0x1))
                Unit
            }
            15 -> {
                val inputValue = arg1 as String
                val modifier = arg2 as gh.a_2
                val onInputChanged = arg3 as Function1<String?, Unit?>
                val composer = p1 as j1.f0_2
                val changed = p2 as Int

                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Only the a and h fields of modifier are forwarded, with true in third place,
                    // null in sixth, and the fixed constants 0x180 and 0x20.
                    vj.v_2.w(
                        inputValue,
                        modifier.a,
                        true,
                        onInputChanged,
                        modifier.h,
                        null,
                        composer,
                        0x180,
                        0x20
                    )
                } else {
                    composer.X()
                }
                Unit
            }
            16 -> {
                val tag = arg1 as androidx.lifecycle.d0_2
                val handler = arg2 as Function1<Any?, Unit>
                val callback = arg3 as xn.a_2
                val composer = p1 as j1.f0_2

                h1.i_2.c(tag, handler, callback, composer, j1.p_2.K(0x1))
                Unit
            }
            17 -> {
                val modifier = arg1 as xk.h2_2
                val style = arg2 as xk.o3_2
                val mobileFont = arg3 as hh.g_2
                // p1 is cast to the composer type under the name labelTextResourceId and passed in
                // fourth place, the slot other branches use for the composer.
                val labelTextResourceId = p1 as j1.f0_2

                lp.l.j(modifier, style, mobileFont, labelTextResourceId, j1.p_2.K(0x9))
                Unit
            }
            18 -> {
                val placeholder = arg1 as hh.g_2
                val textFieldValue = arg2 as xk.o3_2
                val transformation = arg3 as e2.z_2
                val composer = p1 as j1.f0_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // The first argument negates placeholder.g, so a true g passes false;
                    // placeholder.d and placeholder.f fill the second and fourth places around
                    // textFieldValue.
                    lp.l.e(
                        !placeholder.g,
                        placeholder.d,
                        textFieldValue,
                        placeholder.f,
                        transformation,
                        composer,
                        0x6000
                    )
                } else {
                    composer.X()
                }
                Unit
            }
            19 -> {
                val modifier = arg1 as jh.j_2
                val shape = arg2 as xk.y1_2
                val transformation = arg3 as e2.z_2
                val composer = p1 as j1.f0_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // enabled negates modifier.m, so when m is true the first argument to
                    // xk.q0_2.m is false.
                    val enabled = !modifier.m
                    val shapes = (composer.k(bh.i_2.d) as bh.d_2).b
                    // z1.n_2.a goes through h0.a2_2.s with 328 and then through a3.w0_2.v with the
                    // string verification_otp_tag.
                    val otpModifier = a3.w0_2.v(
                        h0.a2_2.s(z1.n_2.a, 328),
                        "verification_otp_tag"
                    )
                    val colorsLocal = bh.i_2.c
                    // composer.k(colorsLocal) is read five times. color4 and color5 both come from
                    // field c, one through the colors instance and one through a fresh read.
                    // xk.z1_2 takes the fields in the order g, m, c, b, c, not in the order of the
                    // variable numbers.
                    val color1 = (composer.k(colorsLocal) as bh.c_2).g
                    val color2 = (composer.k(colorsLocal) as bh.c_2).m
                    val color3 = (composer.k(colorsLocal) as bh.c_2).b
                    val colors = composer.k(colorsLocal) as bh.c_2
                    // spacing fills both the sixth and seventh arguments, while the one-space
                    // string, 1.5f and the three trailing integers are fixed.
                    val spacing = 8.0f
                    val color4 = colors.c
                    val color5 = (composer.k(colorsLocal) as bh.c_2).c
                    xk.q0_2.m(
                        enabled,
                        shape,
                        otpModifier,
                        shapes,
                        null,
                        spacing,
                        spacing,
                        " ",
                        xk.z1_2(color1, color2, color4, color3, color5),
                        1.5f,
                        transformation,
                        composer,
                        819659200,
                        6,
                        0x10
                    )
                } else {
                    composer.X()
                }
                Unit
            }
            20 -> {
                val content = arg1 as String
                val onDismissRequest = arg2 as xn.a_2
                val navigationHandler = arg3 as jm.c_2
                val composer = p1 as j1.f0_2

                jm.d_2.a(content, onDismissRequest, navigationHandler, composer, j1.p_2.K(0x1))
                Unit
            }
            21 -> {
                val content = arg1 as z1.q_2
                val sideEffect = arg2 as List<*>
                val result = arg3 as Function1<Boolean?, Unit?>
                val composer = p1 as j1.f0_2

                kh.j_2.b(
                    content,
                    sideEffect,
                    result,
                    composer,
                    j1.p_2.K(0x7)
                )
                Unit
            }
            22 -> {
                val modifier = arg1 as sf.c_2
                val currencies = arg2 as kh.q_2
                val newContent = arg3 as z1.q_2
                val composer = p1 as j1.f0_2

                kh.j_2.p(
                    modifier,
                    currencies,
                    newContent,
                    composer,
                    j1.p_2.K(0x1b1)
                )
                Unit
            }
            23 -> {
                val paymentMethodClick = arg1 as xn.a_2
                val linkAction = arg2 as xn.a_2
                val onCloseClick = arg3 as km.e_2
                val composer = p1 as j1.f0_2

                km.f_2.a(paymentMethodClick, linkAction, onCloseClick, composer, j1.p_2.K(0x1))
                Unit
            }
            24 -> {
                val name = arg1 as String
                val onClick = arg2 as String
                val navigate = arg3 as String
                val content = p1 as j1.f0_2
                mm.j_2.d(name, onClick, navigate, content, j1.p_2.K(0x1b7))
                Unit
            }
            25 -> {
                val status = arg1 as Int?
                val onResetWallet = arg2 as Function1<Any?, Unit>
                val onBackPressed = arg3 as xn.a_2
                val composer = p1 as j1.f0_2

                mm.j_2.a(status, onResetWallet, onBackPressed, composer, j1.p_2.K(0x181))
                Unit
            }
            26 -> {
                val walletCancellation = arg1 as nm.r_2
                val customer = arg2 as em.f_2
                val resetInProgress = arg3 as j1.z0_2
                val content = p1 as j1.f0_2
                val changed = p2 as Int

                if (content.U(changed and 1, (changed and 3) != 2)) {
                    val has = content.i(walletCancellation)
                    val value = content.i(customer)
                    val onValueChange = content.R()

                    // Both composer.i calls run on every pass because or does not short-circuit.
                    // The action is rebuilt as an an.n0_2 when walletCancellation or customer
                    // changed or composer.R() returned j1.j_2.a. resetInProgress is captured but
                    // not checked, so a new resetInProgress alone keeps the old action.
                    val dismissDialog = if (has or value || onValueChange === j1.j_2.a) {
                        val newState = an.n0_2(walletCancellation, customer, resetInProgress, 18)
                        content.p0(newState)
                        newState
                    } else onValueChange

                    // The cached action goes first to g1.y5_2.m together with nm.a_2.a; the
                    // remaining slots get null or false and two fixed trailing constants.
                    g1.y5_2.m(dismissDialog as xn.a_2, null, false, null, null, null, nm.a_2.a, content, 0x30000000, 0x1fe)
                } else {
                    content.X()
                }
                Unit
            }
            27 -> {
                val innerPadding = arg1 as h0.p1_2
                val walletCancellation = arg2 as nm.r_2
                val customer = arg3 as lm.r_2
                val modifier = p1 as j1.f0_2

                nm.a_2.g(innerPadding, walletCancellation, customer, modifier, j1.p_2.K(0x1))
                Unit
            }
            28 -> {
                val card = arg1 as z1.q_2
                val modifier = arg2 as z0.n0_2
                val color = arg3 as t1.d_2
                val composer = p1 as j1.f0_2

                o0.s_2.f(card, modifier, color, composer, j1.p_2.K(0x181))
                Unit
            }
            else -> {
                // Any kind other than 0 to 28, such as 29 or -1, reaches this branch, and arg1
                // must be an Int or null.
                val keySet = arg1 as Int?
                val add = arg2 as xn.a_2
                val spread = arg3 as xn.a_2

                om.b_2.a(keySet, add, spread, p1 as j1.f0_2, j1.p_2.K(0x1))
                Unit
            }
        }
    }
}
