/*
 * Works as a one-argument function returning Unit that either registers navigation destinations
 * (kind 0) or forwards a Boolean result (kind 1). The nine state fields are untyped because the
 * two constructors store different types in them. The kind-0 constructor fills them with
 * functions, callbacks and an h1_2, while the kind-1 constructor puts j1.z0_2 states in all nine.
 * Each constructor fixes kind, so invoke's casts always match what that constructor stored. A
 * caller chooses the behaviour only through the constructor's parameter types.
 */
package app.ui2

import app.payment.ui.e1_2
import app.payment.ui.f1_2
import app.payment.ui.g1_2
import app.payment.ui.h1_2

/** Navigation lambdas: kind 0 builds the Link navigation graph, kind 1 handles a boolean result. */
class NavHostContent : (Any?) -> Any? {
    /**
     * Only the constructors set this: 1 for the j1.z0_2 constructor and 0 for the function
     * constructor. invoke treats any value other than 0 as kind 1.
     */
    @JvmField val kind: Int
    @JvmField val firstState: Any?
    @JvmField val onNavigate: (Any?) -> Any?
    @JvmField val secondState: Any?
    @JvmField val thirdState: Any?
    @JvmField val fourthState: Any?
    @JvmField val fifthState: Any?
    @JvmField val sixthState: Any?
    @JvmField val seventhState: Any?
    @JvmField val eighthState: Any?
    @JvmField val ninthState: Any?

    constructor(
        firstState: j1.z0_2,
        onNavigate: (Any?) -> Any?,
        secondState: j1.z0_2,
        thirdState: j1.z0_2,
        fourthState: j1.z0_2,
        fifthState: j1.z0_2,
        sixthState: j1.z0_2,
        seventhState: j1.z0_2,
        eighthState: j1.z0_2,
        ninthState: j1.z0_2,
    ) {
        kind = 1
        this.firstState = firstState
        this.onNavigate = onNavigate
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val listAction = firstState as (Any?) -> Any?
                val settingsAction = this.secondState as (Any?) -> Any?
                val walletConfig = fifthState as xn.a_2
                val configurationManager = ninthState as h1_2
                val trackerCallback = sixthState as xn.a_2
                val appConfig = seventhState as xn.a_2
                val adAction = thirdState as (Any?) -> Any?
                val defaultViewType = fourthState as (Any?) -> Any?
                val skipOnboarding = eighthState as xn.a_2
                val navGraphBuilder = p1 as w6.u_2

                // Seven destinations are added in this order, each with a route from a .d.a()
                // call, a null second argument and 254. Six of them get settingsAction and four
                // get walletConfig, so those two values are shared across several screens.
                pn.b_2.d(navGraphBuilder, rg.z0_2.d.a(), null, PickerScreen.startContent, 254)
                // AnimatedContentLambdas kind 0 gets onNavigate, listAction and settingsAction as
                // its primary, secondary and state, in that order.
                pn.b_2.d(navGraphBuilder, rg.c1.d.a(), null, t1.d_2(AnimatedContentLambdas(onNavigate, listAction, settingsAction, 0), true, -97036008), 254)
                pn.b_2.d(navGraphBuilder, e1_2.d.a(), null, t1.d_2(RouteLambda(0, settingsAction), true, -663948041), 254)
                pn.b_2.d(navGraphBuilder, f1_2.d.a(), null, t1.d_2(PaymentDetailsLambda(walletConfig, settingsAction, configurationManager, trackerCallback, appConfig), true, -1230860074), 254)
                pn.b_2.d(navGraphBuilder, g1_2.d.a(), null, t1.d_2(WalletScreenLambda(walletConfig, settingsAction, onNavigate, adAction, defaultViewType, skipOnboarding), true, -1797772107), 254)
                // The two ScrollAction destinations differ only in their kind argument (0 and 1),
                // their route and their key.
                pn.b_2.d(navGraphBuilder, rg.b1.d.a(), null, t1.d_2(ScrollAction(walletConfig, settingsAction, 0), true, 1930283156), 254)
                pn.b_2.d(navGraphBuilder, rg.a1_2.d.a(), null, t1.d_2(ScrollAction(walletConfig, settingsAction, 1), true, 1363371123), 254)
            }
            else -> {
                val state = this.firstState as j1.z0_2
                val navController = this.secondState as j1.z0_2
                val uiState = this.thirdState as j1.z0_2
                val authState = this.fourthState as j1.z0_2
                val errorState = this.fifthState as j1.z0_2
                val onToggleMfaFromResend = this.sixthState as j1.z0_2
                val onResetSentFromResend = this.seventhState as j1.z0_2
                val onClearResetErrorFromResend = this.eighthState as j1.z0_2
                val onClearSignInErrorFromResend = this.ninthState as j1.z0_2
                val it = p1 as Boolean
                // state is set to false before ym.d0_2.b runs, so that call already sees the false
                // value.
                state.value = false
                // onNavigate is the only value passed that is not a j1.z0_2 state, and the Boolean
                // result goes last.
                ym.d0_2.b(onNavigate, navController, uiState, authState, errorState, onToggleMfaFromResend, onResetSentFromResend, onClearResetErrorFromResend, onClearSignInErrorFromResend, it)
            }
        }
        return Unit
    }

    constructor(
        onNavigate: (Any?) -> Any?,
        firstState: (Any?) -> Any?,
        secondState: (Any?) -> Any?,
        fifthState: xn.a_2,
        ninthState: h1_2,
        sixthState: xn.a_2,
        seventhState: xn.a_2,
        thirdState: (Any?) -> Any?,
        fourthState: (Any?) -> Any?,
        eighthState: xn.a_2,
    ) {
        kind = 0
        this.onNavigate = onNavigate
        this.firstState = firstState
        this.secondState = secondState
        this.fifthState = fifthState
        this.ninthState = ninthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.eighthState = eighthState
    }
}
