/*
 * Implements one two-argument callback whose behavior is picked by kind. Each body is fixed by the
 * constructor used. Branches 0, 3, 4, 5 and the else branch take a composer as p1: branches 0 and
 * 5 also read p2 as an Int, while 3, 4 and else forward the stored fields to a composable.
 * Branches 1 and 2 take a measure scope and constraints. They measure the top bar, snackbar, FAB,
 * bottom bar and main content, and they derive the FAB position and the snackbar offset. They
 * write padding into a shared state before measuring the main content, and they return a layout
 * result. The seven Any? fields plus alignment are set once, and each branch casts them back, so a
 * constructor's field mapping must match its branch's casts.
 */
package app.ui

import android.content.Context
import app.buybutton.BuyButtonState
import app.callbacks.PaymentSheetCallbacks
import app.ui3.Controller
import app.common.ControllerComposables
import app.ui3.FieldIdentifier
import app.forms.ButtonComposables
import app.lambdas.ButtonModifier
import app.summary.StateSetter
import app.sheets.PaymentActions
import app.payment.PaymentSheetSlot
import app.sheets.PaymentFormConfig
import app.sheets.PaymentFormState
import app.sheets.PaymentFormUi
import screen.ScreenViewModel
import app.sections.InfoSection
import app.slots.ScaffoldSlot
import app.theme3.AppThemeProvider

class ScaffoldSlotLambda : xn.d_2 {
    // Selects which of the merged lambda bodies runs in invoke
    @JvmField val kind: Int
    /**
     * In branches 0 to 2 this is the FAB position code; branches 3 and else pass it with its low
     * bit set, branch 4 passes it last, and branch 5 hands it to CardDetails.
     */
    @JvmField val alignment: Int
    /**
     * Shared slot whose type depends on kind; every branch casts it, so a wrong type throws
     * ClassCastException only when invoke runs.
     */
    @JvmField val content: Any?
    @JvmField val snackbarHost: Any?
    @JvmField val floatingActionButton: Any?
    @JvmField val insets: Any?
    @JvmField val bottomBar: Any?
    @JvmField val state: Any?
    @JvmField val mainContent: Any?

    constructor(
        fabPosition: Int, topBar: xn.d_2, body: t1.d_2, fab: xn.d_2,
        windowInsets: a1.l4_2, bottom: xn.d_2, snackbar: xn.e_2, snackbarState: a1.h5_2
    ) {
        // Kind 0 mapping: snackbar goes into state and snackbarState into mainContent, and branch
        // 0 reads both back to build the wrapped snackbar content.
        kind = 0
        alignment = fabPosition
        content = topBar
        snackbarHost = body
        floatingActionButton = fab
        insets = windowInsets
        bottomBar = bottom
        state = snackbar
        mainContent = snackbarState
    }

    /**
     * p1 and p2 change meaning with kind: a composer and an Int in 0 and 5, a composer alone in 3,
     * 4 and else, and a measure scope plus constraints in 1 and 2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val topBar = content as xn.d_2
                val body = snackbarHost as t1.d_2
                val floatingActionButtonLocal = floatingActionButton as xn.d_2
                val insetsPadding = insets as a1.l4_2
                val bottomBarLocal = bottomBar as xn.d_2
                val stateLocal = state as xn.e_2
                val mainContentLocal = mainContent as a1.h5_2
                val composer = p1 as j1.f0_2
                val i = p2 as Int
                // The body runs only when composer.U returns true; its second argument is false
                // only when the two low bits of i equal 2, so i = 2 gives false and i = 3 gives
                // true. Otherwise composer.X() is called and nothing is emitted.
                if (composer.U(i and 1, i and 3 != 2)) {
                    // The snackbar slot is not passed raw: a1.e_2 with tag 4 wraps stateLocal and
                    // mainContentLocal, and the result becomes the fourth slot argument below.
                    val snackbarContent = t1.e_2.e(
                        545329543,
                        a1.e_2(4, stateLocal, mainContentLocal), composer
                    )
                    // alignment leads the arguments, body (stored in snackbarHost) goes third and
                    // snackbarContent fourth.
                    a1.f5_2.c(
                        alignment, topBar, body, snackbarContent,
                        floatingActionButtonLocal, insetsPadding, bottomBarLocal, composer, 24576
                    )
                    return Unit
                } else {
                    composer.X()
                    return Unit
                }
            }

            1 -> {
                val topBar = content as xn.d_2
                val snackbarHostLocal = snackbarHost as t1.d_2
                val floatingActionButtonLocal = floatingActionButton as xn.d_2
                val additionalWindowInsets = insets as h0.m2_2
                val paddingState = state as a1.e5
                val bottomBarLocal = bottomBar as xn.d_2
                val mainContentTypeLocal = mainContent as t1.d_2
                val measure = p1 as x2.w1_2
                val constraints = p2 as x3.a_2
                // fabSpacing is converted through measure.m0 each time it is used, so every offset
                // below uses the same converted value.
                val fabSpacing = a1.f5_2.b
                val layoutWidth = x3.a_2.h(constraints.a)
                val layoutHeight = x3.a_2.g(constraints.a)
                // Top bar, snackbar, FAB and bottom bar are all measured against looseConstraints
                // derived from the incoming constraints; only the main content narrows it further.
                val looseConstraints = x3.a_2.a(constraints.a, 0, 0, 0, 0, 10)
                val topBarPlaceables = measure.A0(a1.g5_2.TopBar, topBar)
                    .map { (it as x2.x0_2).F(looseConstraints) }
                // An absent top bar yields 0, so later height math needs no null handling for it.
                val topBarHeight = topBarPlaceables.maxOfOrNull { it.n } ?: 0
                // Snackbar and FAB constraints are offset by the negated horizontal insets (c plus
                // b) and the negated bottom inset d; with c = 16, b = 16 and d = 24 that is -32
                // horizontally and -24 vertically.
                val snackbarPlaceables = measure.A0(
                    a1.g5_2.Snackbar, snackbarHostLocal
                ).map {
                    (it as x2.x0_2).F(
                        x3.b_2.i(
                            -additionalWindowInsets.c(measure, measure.layoutDirection)
                                    - additionalWindowInsets.b(measure, measure.layoutDirection),
                            -additionalWindowInsets.d(measure), looseConstraints
                        )
                    )
                }
                val snackbarHeight = snackbarPlaceables.maxOfOrNull { it.n } ?: 0
                val fabPlaceables = measure.A0(
                    a1.g5_2.Fab, floatingActionButtonLocal
                ).map {
                    (it as x2.x0_2).F(
                        x3.b_2.i(
                            -additionalWindowInsets.c(measure, measure.layoutDirection)
                                    - additionalWindowInsets.b(measure, measure.layoutDirection),
                            -additionalWindowInsets.d(measure), looseConstraints
                        )
                    )
                }
                val fabWidth = fabPlaceables.maxOfOrNull { it.m } ?: 0
                val fabHeight = fabPlaceables.maxOfOrNull { it.n } ?: 0
                var fabPosition: a1.t2_2? = null
                // A position is made only when some FAB placeable exists and both fabWidth and
                // fabHeight are nonzero; otherwise fabPosition stays null, which changes the
                // bottom bar input and the snackbar offset below.
                if (!fabPlaceables.isEmpty() && fabWidth != 0 && fabHeight != 0) {
                    // Example with layoutWidth 400, converted spacing 16 and fabWidth 56:
                    // alignment 0 gives 16 in Ltr and 400 - 16 - 56 = 328 in Rtl, alignment 2
                    // mirrors these, and any other value centers at (400 - 56) / 2 = 172.
                    val fabOffsetX = if (alignment == 0) {
                        if (measure.layoutDirection == x3.m_2.Ltr) {
                            measure.m0(fabSpacing)
                        } else {
                            layoutWidth - measure.m0(fabSpacing) - fabWidth
                        }
                    } else if (alignment == 2) {
                        if (measure.layoutDirection != x3.m_2.Ltr) {
                            measure.m0(fabSpacing)
                        } else {
                            layoutWidth - measure.m0(fabSpacing) - fabWidth
                        }
                    } else {
                        (layoutWidth - fabWidth) / 2
                    }
                    // fabHeight is stored as the second component and read back later as fabY.
                    fabPosition = a1.t2_2(fabOffsetX, fabHeight)
                }
                // The bottom bar content is wrapped together with fabPosition, so the FAB must be
                // measured before the bottom bar for that value to exist.
                val bottomBarPlaceables = measure.A0(
                    a1.g5_2.BottomBar,
                    t1.d_2(a1.e_2(fabPosition, bottomBarLocal), true, -502652347)
                ).map { (it as x2.x0_2).F(looseConstraints) }
                // Unlike topBarHeight this stays null when there are no bottom bar placeables, and
                // the null drives the fallbacks below.
                val bottomBarHeight = bottomBarPlaceables.maxOfOrNull { it.n }
                var fabOffsetFromBottom: Int? = null
                if (fabPosition != null) {
                    val fabY = fabPosition.b
                    // With no bottom bar the offset is fabY + spacing + bottom inset; with one it
                    // is fabY + bottomBarHeight + spacing, so fabY 56, bar 80 and spacing 16 give
                    // 152.
                    fabOffsetFromBottom = if (bottomBarHeight == null) {
                        fabY + measure.m0(fabSpacing) + additionalWindowInsets.d(measure)
                    } else {
                        fabY + bottomBarHeight + measure.m0(fabSpacing)
                    }
                }
                // A zero-height snackbar gives 0. Otherwise its height is added to the first
                // non-null of fabOffsetFromBottom, bottomBarHeight and the bottom inset, so a
                // 48-high snackbar above that 152 offset gives 200.
                val snackbarBottom = if (snackbarHeight == 0) 0 else {
                    snackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: additionalWindowInsets.d(measure))
                }
                val paddingInsets = h0.z0_2(additionalWindowInsets, measure)
                // The inset's top value is used only when there is no top bar; with one, top
                // padding is 0.
                val top = if (topBarPlaceables.isEmpty()) paddingInsets.c() else 0f
                // The bottom padding comes from the insets when the bottom bar is missing, and
                // otherwise from the bar's measured height through measure.R.
                val bottom = if (bottomBarPlaceables.isEmpty() || bottomBarHeight == null) {
                    paddingInsets.a()
                } else {
                    measure.R(bottomBarHeight)
                }
                val start = h0.c_2.m(paddingInsets, measure.layoutDirection)
                val end = h0.c_2.l(paddingInsets, measure.layoutDirection)
                // The padding is written before main content is measured, because the main content
                // wrapper below receives paddingState and must see this frame's value.
                paddingState.a.value = h0.r1_2(start, top, end, bottom)
                // Main content height is capped at what remains under the top bar: layoutHeight
                // 800 minus topBarHeight 64 leaves 736.
                val mainContentHeight = layoutHeight - topBarHeight
                val mainContentPlaceables = measure.A0(
                    a1.g5_2.MainContent,
                    t1.d_2(a1.e_2(3, mainContentTypeLocal, paddingState), true, -574531306)
                ).map {
                    (it as x2.x0_2).F(x3.a_2.a(looseConstraints, 0, 0, 0, mainContentHeight, 7))
                }
                // The placeables and computed offsets all go into a1.y4_2, which is passed as the
                // final argument of measure.x along with the layout size.
                return measure.x(
                    layoutWidth, layoutHeight, jn.t_2.m,
                    a1.y4_2(
                        mainContentPlaceables, topBarPlaceables, snackbarPlaceables, bottomBarPlaceables,
                        fabPlaceables, topBarHeight, layoutHeight, snackbarBottom, bottomBarHeight, fabPosition,
                        fabOffsetFromBottom
                    )
                )
            }

            2 -> {
                // Kind 2 uses a different mapping from kind 1: the insets sit in snackbarHost, the
                // snackbar in floatingActionButton, the FAB in bottomBar and the bottom bar in
                // insets.
                val windowInsets = snackbarHost as h0.m2_2
                val topBar = content as xn.d_2
                val snackbarHostLocal = floatingActionButton as xn.d_2
                val floatingActionButtonLocal = bottomBar as xn.d_2
                val bottomBarLocal = insets as xn.d_2
                val paddingState = state as g1.e6_2
                val mainContentTypeLocal = mainContent as xn.d_2
                val measure = p1 as x2.w1_2
                val constraints = p2 as x3.a_2
                val fabSpacing = g1.f6_2.a
                val layoutWidth = x3.a_2.h(constraints.a)
                val layoutHeight = x3.a_2.g(constraints.a)
                val looseConstraints = x3.a_2.a(constraints.a, 0, 0, 0, 0, 10)
                // The three insets are read once and reused for constraints, FAB x and, in part,
                // the snackbar offset.
                val insetLeft = windowInsets.c(measure, measure.layoutDirection)
                val insetRight = windowInsets.b(measure, measure.layoutDirection)
                val insetBottom = windowInsets.d(measure)
                // Each slot here takes one element through jn.l.x0 instead of mapping a list, so
                // this branch holds exactly one placeable per slot.
                val topBarPlaceable = (jn.l.x0(
                    measure.A0(g1.g6_2.TopBar, topBar)
                ) as x2.x0_2).F(looseConstraints)
                val snackbar = jn.l.x0(
                    measure.A0(g1.g6_2.Snackbar, snackbarHostLocal)
                ) as x2.x0_2
                val snackbarPlaceable = snackbar.F(
                    x3.b_2.i(-insetLeft - insetRight, -insetBottom, looseConstraints)
                )
                val fabPlaceable = (jn.l.x0(
                    measure.A0(g1.g6_2.Fab, floatingActionButtonLocal)
                ) as x2.x0_2).F(
                    x3.b_2.i(-insetLeft - insetRight, -insetBottom, looseConstraints)
                )
                val fabWidth = fabPlaceable.m
                var fabPosition: a1.t2_2? = null
                // Here the FAB gets a position when either dimension is nonzero, while kind 1
                // requires both.
                if (fabWidth != 0 || fabPlaceable.n != 0) {
                    val fabHeight = fabPlaceable.n
                    // Insets shift the FAB: with width 400, spacing 16, fabWidth 56, left inset 10
                    // and right 20, alignment 0 gives 26 in Ltr and 308 in Rtl, alignments 2 and 3
                    // mirror these, and any other value centers at (400 - 56 + 10 - 20) / 2 = 167.
                    val fabX = if (alignment == 0) {
                        if (measure.layoutDirection == x3.m_2.Ltr) {
                            measure.m0(fabSpacing) + insetLeft
                        } else {
                            layoutWidth - measure.m0(fabSpacing) - fabWidth - insetRight
                        }
                    } else if (alignment != 2 && alignment != 3) {
                        (layoutWidth - fabWidth + insetLeft - insetRight) / 2
                    } else {
                        if (measure.layoutDirection != x3.m_2.Ltr) {
                            measure.m0(fabSpacing) + insetLeft
                        } else {
                            layoutWidth - measure.m0(fabSpacing) - fabWidth - insetRight
                        }
                    }
                    fabPosition = a1.t2_2(fabX, fabHeight)
                }
                val bottomBarPlaceable = (jn.l.x0(
                    measure.A0(g1.g6_2.BottomBar, bottomBarLocal)
                ) as x2.x0_2).F(looseConstraints)
                // A zero-size bottom bar counts as absent; this flag replaces kind 1's null height
                // checks.
                val bottomBarEmpty = bottomBarPlaceable.m == 0 && bottomBarPlaceable.n == 0
                var snackbarY: Int? = null
                if (fabPosition != null) {
                    val fabY = fabPosition.b
                    // With no bottom bar, or with alignment 3, the FAB offset counts spacing, fabY
                    // and the bottom inset; otherwise it counts the bar's height, fabY and
                    // spacing.
                    snackbarY = if (bottomBarEmpty || alignment == 3) {
                        measure.m0(fabSpacing) + fabY + windowInsets.d(measure)
                    } else {
                        bottomBarPlaceable.n + fabY + measure.m0(fabSpacing)
                    }
                }
                var snackbarBottom = 0
                val snackbarHeight = snackbarPlaceable.n
                // The offset is snackbarY, then the bar height if the bar is present, then the
                // bottom inset, plus snackbarHeight; with no FAB, an 80-high bar and a 48-high
                // snackbar this gives 128.
                if (snackbarHeight != 0) {
                    val offset = snackbarY
                        ?: (if (bottomBarEmpty) null else bottomBarPlaceable.n)
                        ?: windowInsets.d(measure)
                    snackbarBottom = offset + snackbarHeight
                }
                val paddingInsets = h0.z0_2(windowInsets, measure)
                // A zero-size top bar falls back to the inset top; otherwise top padding is the
                // bar's measured height, whereas kind 1 uses 0.
                val top = if (topBarPlaceable.m == 0 && topBarPlaceable.n == 0) {
                    paddingInsets.c()
                } else {
                    measure.R(topBarPlaceable.n)
                }
                val bottom = if (bottomBarEmpty) {
                    paddingInsets.a()
                } else {
                    measure.R(bottomBarPlaceable.n)
                }
                val start = h0.c_2.m(paddingInsets, measure.layoutDirection)
                val end = h0.c_2.l(paddingInsets, measure.layoutDirection)
                // As in kind 1, padding is stored before the main content is measured.
                paddingState.a.value = h0.r1_2(start, top, end, bottom)
                // Main content gets looseConstraints unchanged, with no height cap for the top
                // bar.
                val mainContentPlaceable = (jn.l.x0(
                    measure.A0(g1.g6_2.MainContent, mainContentTypeLocal)
                ) as x2.x0_2).F(looseConstraints)
                // g1.b6_2 also receives layoutWidth, windowInsets and the measure scope, besides
                // the placeables and offsets.
                return measure.x(
                    layoutWidth, layoutHeight, jn.t_2.m,
                    g1.b6_2(
                        mainContentPlaceable, topBarPlaceable, snackbarPlaceable, layoutWidth,
                        windowInsets, measure, layoutHeight, snackbarBottom, bottomBarPlaceable, fabPosition,
                        fabPlaceable, snackbarY
                    )
                )
            }

            3 -> {
                // Kinds 3 and any value other than 0 to 5 are reachable only through the generic
                // constructor, which must store these exact types.
                val intensity = content as ButtonModifier
                val onAddExpiry = floatingActionButton as e2.n_2
                val platformHost = bottomBar as a3.g3_2
                val onCardClick = snackbarHost as e2.z_2
                val formState = insets as xn.a_2
                val tiltProvider = state as Context
                val callbacks = mainContent as xn.a_2
                val composer = p1 as j1.f0_2
                // alignment is passed with its low bit forced on, through j1.p_2.K, as the last
                // argument.
                ButtonComposables.invoke(
                    intensity, onAddExpiry, platformHost, onCardClick, formState, tiltProvider, callbacks,
                    composer, j1.p_2.K(alignment or 1)
                )
                return Unit
            }

            4 -> {
                // Fields are read in the order set by the kind-4 constructor; alignment follows
                // the fixed value passed through j1.p_2.K.
                val sheetContentSlot = floatingActionButton as String
                val imageUrl = bottomBar as String
                val expiryMonth = snackbarHost as String
                val cvc = content as xn.d_2
                val country = insets as Function1<Any?, Any?>
                val postalCode = state as xn.f_2
                val config = mainContent as xn.a_2
                val composer = p1 as j1.f0_2
                InfoSection.Content(
                    sheetContentSlot, imageUrl, expiryMonth, cvc, country, postalCode, config,
                    composer, j1.p_2.K(1572865), alignment
                )
                return Unit
            }

            5 -> {
                val asset = content as Controller?
                val card = floatingActionButton as PaymentFormState
                val theme = bottomBar as PaymentFormConfig
                val onSubmitPress = snackbarHost as Function1<Any?, Any?>
                val onCountryChange = insets as j1.z0_2
                val onPostalCodeChange = state as j1.k2_2?
                val onCardChange = mainContent as Function1<Any?, Any?>
                val composer = p1 as j1.f0_2
                val i = p2 as Int
                val applier = composer.a
                // The same gate as branch 0: the column is emitted only when composer.U is true,
                // and composer.X() is called otherwise.
                if (composer.U(i and 1, i and 3 != 2)) {
                    val columnModifier = h0.v_2.a(h0.i_2.c, z1.b_2.y, composer, 0)
                    val composeId = java.lang.Long.hashCode(composer.T)
                    val composeLocals = composer.m()
                    val modifier = z1.n_2.a
                    val measureInfo = z1.a_2.c(composer, modifier)
                    val applyNode = z2.h_2.b
                    // After composer.i0, composer.l(applyNode) runs when composer.S is true and
                    // composer.s0() otherwise; the five z2.h_2 updates then follow, and the row
                    // below repeats this sequence.
                    composer.i0()
                    if (composer.S) {
                        composer.l(applyNode)
                    } else {
                        composer.s0()
                    }
                    val nodeChangeNodeColumn = z2.h_2.f
                    val nodeChangeDensity = z2.h_2.e
                    val nodeChangeCompositeKeyHash = z2.h_2.g
                    val applyCompositionLocals = z2.h_2.h
                    val nodeChangeRowScope = z2.h_2.d
                    j1.p_2.I(composer, columnModifier, nodeChangeNodeColumn)
                    j1.p_2.I(composer, composeLocals, nodeChangeDensity)
                    j1.p_2.w(composer, composeId, nodeChangeCompositeKeyHash)
                    j1.p_2.E(composer, applyCompositionLocals)
                    j1.p_2.I(composer, measureInfo, nodeChangeRowScope)
                    // Every composer.e0 group in this branch is closed with composer.q(false) on
                    // each path, so both arms keep the same group structure.
                    if (asset == null) {
                        composer.e0(269125065)
                        composer.q(false)
                    } else {
                        // With a controller present, its display is drawn followed by a divider
                        // using the theme divider color and dimension.
                        composer.e0(269125066)
                        ControllerComposables.Display(
                            true, asset, null, jn.u_2.m,
                            null, composer, 27654, 4
                        )
                        val dividerModifier = AppThemeProvider.colors(composer).divider
                        val dividerBgModifier = AppThemeProvider.dimens(composer).divider
                        a1.m1_2.e(null, dividerModifier, dividerBgModifier, 0.0f, composer, 0, 9)
                        composer.q(false)
                    }
                    val cardForm = card.label
                    val cardDisplay = theme.card
                    val formFields = theme.enabled
                    val cardIcon = theme.items
                    // A null asset both skips the display above and tells CardDetails to hide card
                    // details.
                    val hideCardDetails = asset == null
                    // theme.items is cast to a list here, so a non-list value throws at this
                    // point.
                    PaymentFormUi.CardDetails(
                        cardForm, cardDisplay, cardIcon as List<Any?>, formFields, alignment, onSubmitPress,
                        hideCardDetails, composer, 0
                    )
                    val dividerModifier = AppThemeProvider.colors(composer).divider
                    val dividerBgModifier = AppThemeProvider.dimens(composer).divider
                    a1.m1_2.e(null, dividerModifier, dividerBgModifier, 0.0f, composer, 0, 9)
                    val rowModifier = h0.a2_2.f(modifier, 1.0f)
                    val rowLayout = h0.v1_2.a(h0.i_2.a, z1.b_2.v, composer, 0)
                    val rowId = java.lang.Long.hashCode(composer.T)
                    val rowLocals = composer.m()
                    val rowMeasure = z1.a_2.c(composer, rowModifier)
                    composer.i0()
                    if (composer.S) {
                        composer.l(applyNode)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, rowLayout, nodeChangeNodeColumn)
                    j1.p_2.I(composer, rowLocals, nodeChangeDensity)
                    j1.p_2.w(composer, rowId, nodeChangeCompositeKeyHash)
                    j1.p_2.E(composer, applyCompositionLocals)
                    j1.p_2.I(composer, rowMeasure, nodeChangeRowScope)
                    // The expiry field is tagged with "update_payment_method_expiry_date"; weight
                    // 1.0 passes the greater-than-zero check, and the Float.MAX_VALUE clamp leaves
                    // it at 1.0.
                    val targetModifier = a3.w0_2.v(modifier, "update_payment_method_expiry_date")
                    val clampedWeight = 1.0f
                    if (!(clampedWeight > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = targetModifier.f(
                        h0.i1_2(if (clampedWeight > Float.MAX_VALUE) Float.MAX_VALUE else clampedWeight, true)
                    )
                    // A new StateSetter over onCountryChange is built and passed to composer.p0
                    // only when composer.g reports a change or composer.R() returns j1.j_2.a;
                    // otherwise the object from composer.R() is reused.
                    val remembered = composer.g(onCountryChange)
                    var layoutResult = composer.R()
                    if (remembered || layoutResult == j1.j_2.a) {
                        layoutResult = StateSetter(onCountryChange, 27)
                        composer.p0(layoutResult)
                    }
                    val statePair = x2.g0_2.o(weightModifier, layoutResult as Function1<Any?, Any?>)
                    val onPostalChange = theme.expiry
                    // A null highlight state or a null set makes prefsArg null, which reaches
                    // ExpiryDateField as false.
                    val shouldHighlight = if (onPostalCodeChange != null) {
                        onPostalCodeChange.value as Set<Any?>?
                    } else null
                    val prefsArg: Boolean? = if (shouldHighlight == null) {
                        composer.e0(-1095221339)
                        composer.q(false)
                        null
                    } else {
                        composer.e0(657406940)
                        val ids = y9.d_2.G(FieldIdentifier.expiryFields)
                        // True only when none of the expiry field ids is in the set; one matching
                        // id makes it false.
                        val noneHighlighted = ids.none { shouldHighlight.contains(it) }
                        composer.q(false)
                        noneHighlighted
                    }
                    PaymentFormUi.ExpiryDateField(
                        statePair, onPostalChange, prefsArg == true, onCardChange,
                        null, composer, 0
                    )
                    // The divider size reads onCountryChange's current value as x3.f_2, so this
                    // divider follows the state stored from the widthState argument.
                    val dividerModifierOff = h0.a2_2.s(
                        h0.a2_2.h(
                            modifier, (onCountryChange.value as x3.f_2).m
                        ),
                        AppThemeProvider.dimens(composer).divider
                    )
                    val dividerColorDefault = AppThemeProvider.colors(composer).divider
                    a1.m1_2.e(dividerModifierOff, dividerColorDefault, 0.0f, 0.0f, composer, 0, 12)
                    // The trailing field uses card.trailing and the same constant weight 1.0,
                    // checked and clamped like the expiry weight.
                    val trailingState = card.trailing
                    val wtSmall = 1.0f
                    if (!(wtSmall > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    PaymentFormUi.TrailingField(
                        trailingState,
                        h0.i1_2(if (wtSmall > Float.MAX_VALUE) Float.MAX_VALUE else wtSmall, true),
                        composer, 0
                    )
                    // These two calls come after both composer.i0 calls in this branch: one for
                    // the row and one for the column.
                    composer.q(true)
                    composer.q(true)
                    return Unit
                } else {
                    composer.X()
                    return Unit
                }
            }

            else -> {
                // Any kind outside 0 to 5 lands here, and the casts assume the generic constructor
                // stored these types.
                val payButtonLabel = content as ScreenViewModel
                val onButtonPress = floatingActionButton as ScaffoldSlot
                val paymentNotice = bottomBar as PaymentActions
                val errorLabel = snackbarHost as PaymentSheetSlot
                val applePayEnabled = insets as ScaffoldSlot
                val googlePayEnabled = state as BuyButtonState
                val onGooglePressed = mainContent as PaymentSheetCallbacks
                val composer = p1 as j1.f0_2
                PaymentFormUi.Screen(
                    payButtonLabel, onButtonPress, paymentNotice, errorLabel,
                    applePayEnabled, googlePayEnabled, onGooglePressed,
                    composer, j1.p_2.K(alignment or 1)
                )
                return Unit
            }
        }
    }

    constructor(
        windowInsets: h0.m2_2, topBar: xn.d_2, snackbar: xn.d_2, fab: xn.d_2, fabPosition: Int,
        bottom: xn.d_2, paddingState: g1.e6_2, body: xn.d_2
    ) {
        // Parameters do not map to same-named fields: windowInsets goes to snackbarHost, snackbar
        // to floatingActionButton, fab to bottomBar and bottom to insets, matching branch 2's
        // casts.
        kind = 2
        snackbarHost = windowInsets
        content = topBar
        floatingActionButton = snackbar
        bottomBar = fab
        alignment = fabPosition
        insets = bottom
        state = paddingState
        mainContent = body
    }

    constructor(
        content: Any?, floatingActionButton: Any?, bottomBar: Any?, snackbarHost: Any?, insets: Any?,
        state: Any?, mainContent: Any?, alignment: Int, kind: Int
    ) {
        // The caller picks kind freely; values must match the casts of that branch, or invoke
        // throws ClassCastException.
        this.kind = kind
        this.content = content
        this.floatingActionButton = floatingActionButton
        this.bottomBar = bottomBar
        this.snackbarHost = snackbarHost
        this.insets = insets
        this.state = state
        this.mainContent = mainContent
        this.alignment = alignment
    }

    constructor(
        sheetContentSlot: String, imageUrl: String, expiryMonth: String, cvc: xn.d_2,
        country: Function1<Any?, Any?>, postalCode: xn.f_2, config: xn.a_2, changed: Int, alignment: Int
    ) {
        // Strings go into floatingActionButton, bottomBar and snackbarHost, and branch 4 reads
        // them back in that same order as its first three arguments.
        kind = 4
        floatingActionButton = sheetContentSlot
        bottomBar = imageUrl
        snackbarHost = expiryMonth
        content = cvc
        insets = country
        state = postalCode
        mainContent = config
        this.alignment = alignment
    }

    constructor(
        asset: Controller?, card: PaymentFormState, theme: PaymentFormConfig, alignment: Int,
        onSubmitPress: Function1<Any?, Any?>, widthState: j1.z0_2, highlightedFields: j1.k2_2?,
        onCardChange: Function1<Any?, Any?>
    ) {
        // widthState is stored in insets and the nullable highlightedFields in state; branch 5
        // reads them as onCountryChange and onPostalCodeChange.
        kind = 5
        content = asset
        floatingActionButton = card
        bottomBar = theme
        this.alignment = alignment
        snackbarHost = onSubmitPress
        insets = widthState
        state = highlightedFields
        mainContent = onCardChange
    }

    constructor(
        topBar: xn.d_2, snackbar: t1.d_2, fab: xn.d_2, fabPosition: Int, windowInsets: h0.m2_2,
        paddingState: a1.e5, bottom: xn.d_2, body: t1.d_2
    ) {
        // Kind 1 mapping: windowInsets goes to insets, paddingState to state and body to
        // mainContent, which branch 1 reads as additionalWindowInsets, paddingState and
        // mainContentTypeLocal.
        kind = 1
        content = topBar
        snackbarHost = snackbar
        floatingActionButton = fab
        alignment = fabPosition
        insets = windowInsets
        state = paddingState
        bottomBar = bottom
        mainContent = body
    }
}
