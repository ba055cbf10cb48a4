/*
 * Draws one of two composable bodies, chosen by which constructor built the object: plan-list
 * content laid out inside scaffold padding, or an account sheet with an avatar, a subtitle, a plan
 * badge and a full-width button. The generic fields first to fourth hold different values in each
 * mode, and invoke casts them back to the types that mode's constructor stored. Both paths test
 * the changed bits and call X instead of emitting when that test fails. The sheet path opens
 * nested nodes (column, avatar box, badge box) with one repeated emit sequence and closes each
 * with q(true) before its parent closes.
 */
package app.address

import app.compose.ComposeOutlines
import app.sheet.SheetButtonAction
import app.sheet.SheetButtonContent
import app.theme.AppColors
import app.ui.compose.f3_2
import app.ui.compose.fa_2
import app.ui.compose.ga_2
import app.ui.compose.t8_2
import app.ui.compose.y5_2
import app.dispatch2.a2_2
import j1.k2_2
import app.ui3.o3_2

class PlanSheetContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set to 1 by the sheet constructor and 0 by the list constructor; invoke treats 0 as the list
     * and every other value as the sheet.
     */
    val mode: Int
    val first: Any?
    val isPlus: Boolean
    val second: Any?
    val third: Any?
    val trialDays: k2_2
    val fourth: Any?

    constructor(first: String?, isPlus: Boolean, second: String?, third: Function0<*>, trialDays: k2_2, fourth: j1.z0_2) {
        mode = 1
        this.first = first
        this.isPlus = isPlus
        this.second = second
        this.third = third
        this.trialDays = trialDays
        this.fourth = fourth
    }

    // Mode 0 lays out the plan list inside the scaffold padding; any other mode draws the account bottom sheet.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Values read back from the composer are compared by identity with this object to decide
        // whether they still need to be created.
        val empty = j1.j_2.a
        val modifier = z1.n_2.a
        if (mode == 0) {
            val plans = first as List<*>
            val colorScheme = second as o3_2
            val selected = third as Int?
            val onSelect = fourth as Function1<Int, Unit>
            val paddingValues = receiver as h0.p1_2
            val composer = composerArg as j1.f0_2
            var changed = changedArg as Int
            // When bits 6 are clear they are filled from the g check on the padding: 2 if it is
            // false, 4 if it is true. Example: changed 0 with g false becomes 2, and 2 and 0x13 is
            // 2, not 18, so the body runs.
            if ((changed and 6) == 0) {
                changed = changed or (if (!composer.g(paddingValues)) 2 else 4)
            }
            // Example: changed 18 already has bit 2 set, and 18 and 0x13 is 18, so the second
            // argument is false.
            if (composer.U(changed and 1, (changed and 0x13) != 18)) {
                val stored = composer.R()
                // The focus requester is created only when the read-back value is the empty
                // marker; otherwise the existing one is reused.
                val focusRequester = (if (stored === empty) ComposeOutlines.newFocusRequester(composer) else stored) as e2.z_2
                var effect = composer.R()
                // The effect is built once and passed to p0, so later passes reuse the same
                // FocusRequestEffect instance keyed on Unit.
                if (effect === empty) {
                    effect = FocusRequestEffect(focusRequester, null, 0)
                    composer.p0(effect)
                }
                j1.p_2.f(composer, Unit, effect as Function2<*, *, *>)
                // Fills the full width and height, then applies the scaffold padding last so the
                // list sits inside it.
                val layoutModifier = h0.c_2.y(h0.c_2.K(a2_2.c(a2_2.f(modifier, 1.0f), 1.0f), h0.c_2.d), paddingValues)
                val plus = isPlus
                val trial = trialDays
                PlanLayouts.container(
                    layoutModifier, null,
                    t1.e_2.e(786859541, PlanListContent(plus, plans, colorScheme, focusRequester, trial, selected, onSelect), composer),
                    composer, 384
                )
            } else {
                // Taken when the skip test fails, so nothing is laid out.
                composer.X()
            }
            return Unit
        } else {
            val name = first as String?
            val subtitle = second as String?
            val onAction = third as Function0<*>
            val sheetState = fourth as j1.z0_2
            val composer = composerArg as j1.f0_2
            val changed = changedArg as Int
            // Example: changed 16 gives 16 and 0x11 equal to 16, so nothing runs; changed 17 gives
            // 17, so the sheet is drawn.
            val shouldRun = (changed and 0x11) != 16
            val skipFlag = changed and 1
            val applier = composer.a
            if (composer.U(skipFlag, shouldRun)) {
                // Full-width column with 24 horizontal padding and 32 bottom padding.
                val columnModifier = h0.c_2.D(h0.c_2.B(a2_2.f(modifier, 1.0f), 24f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32f, 7)
                val centerHorizontally = z1.b_2.z
                val spacing = 12f
                // The same 12 is the gap between column children and, further down, the button
                // corner size.
                val columnPolicy = h0.v_2.a(h0.i_2.h(spacing), centerHorizontally, composer, 54)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.m()
                val columnMaterialized = z1.a_2.c(composer, columnModifier)
                val nodeFactory = z2.h_2.b
                // Every node in this sheet repeats this order: i0, then l(nodeFactory) or s0
                // depending on S, then measure policy, locals, hash and modifier, with a matching
                // q(true) at the end.
                composer.i0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.s0()
                }
                val setMeasurePolicy = z2.h_2.f
                j1.p_2.I(composer, columnPolicy, setMeasurePolicy)
                val setLocals = z2.h_2.e
                j1.p_2.I(composer, columnLocals, setLocals)
                val setHash = z2.h_2.g
                j1.p_2.I(composer, columnHash, setHash)
                val setHashAction = z2.h_2.h
                j1.p_2.E(composer, setHashAction)
                val setModifier = z2.h_2.d
                j1.p_2.I(composer, columnMaterialized, setModifier)

                // Avatar circle
                val avatarModifier = d2.g_2.b(a2_2.o(modifier, 72f), n0.f_2.a)
                val plus = isPlus
                // Three cases: no name takes the scheme's r color, a plus account takes
                // AppColors.plusColor, and any other named account takes the scheme's a color.
                // Each branch has its own e0 key paired with q(false).
                val avatarColor: Long
                if (name == null) {
                    composer.e0(-1743378657)
                    avatarColor = (composer.k(g1.h1_2.a) as g1.g1_2).r
                    composer.q(false)
                } else if (plus) {
                    composer.e0(-1743376645)
                    composer.q(false)
                    avatarColor = AppColors.plusColor
                } else {
                    composer.e0(-1743374408)
                    avatarColor = (composer.k(g1.h1_2.a) as g1.g1_2).a
                    composer.q(false)
                }
                val rectangleShape = g2.z_2.b
                val avatarBackground = b0.p_2.f(avatarModifier, avatarColor, rectangleShape)
                val boxPolicy = h0.o_2.d(z1.b_2.q, false)
                val boxHash = composer.T.hashCode()
                val boxLocals = composer.m()
                val boxMaterialized = z1.a_2.c(composer, avatarBackground)
                composer.i0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.s0()
                }
                j1.p_2.I(composer, boxPolicy, setMeasurePolicy)
                j1.p_2.I(composer, boxLocals, setLocals)
                ComposeOutlines.updateCompositeKeyHash(boxHash, composer, setHash, composer, setHashAction)
                j1.p_2.I(composer, boxMaterialized, setModifier)
                // A named account shows its first character upper-cased; with no name a 36-sized
                // icon in the scheme's s tint takes its place.
                if (name != null) {
                    composer.e0(-994383892)
                    val initial = name.first().uppercaseChar().toString()
                    val initialStyle = (composer.k(ga_2.a) as fa_2).e
                    val initialWeight = o3.x_2.w
                    t8_2.b(initial, null, g2.t_2.f, null, 0L, null, initialWeight, 0L, null, null, 0L, 0, false, 0, 0, initialStyle, composer,
                        1573248, 0, 131002)
                    composer.q(false)
                } else {
                    composer.e0(-994045558)
                    val icon = androidx.datastore.preferences.protobuf.k1_2.J()
                    val iconTint = (composer.k(g1.h1_2.a) as g1.g1_2).s
                    f3_2.b(icon, null, a2_2.o(modifier, 36f), iconTint, composer, 432, 0)
                    composer.q(false)
                }
                // Closes the avatar box before the subtitle, so the subtitle is the column's next
                // child.
                composer.q(true)

                val typography = ga_2.a
                val subtitleStyle = (composer.k(typography) as fa_2).g
                val fontWeight = o3.x_2.w
                val colorSchemeLocal = g1.h1_2.a
                t8_2.b(subtitle, null, (composer.k(colorSchemeLocal) as g1.g1_2).q, null, 0L, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    subtitleStyle, composer, 1572864, 0, 131002)

                // Plan badge: label, background color, text color
                val badge: Triple<String, g2.t_2, g2.t_2>
                // Plus wins over any trial count, so a plus account never shows the trial label.
                if (plus) {
                    composer.e0(-1743334339)
                    composer.q(false)
                    val plusBackground = AppColors.plusBackground
                    val background = g2.t_2(plusBackground)
                    val plusText = AppColors.plusColor
                    val content = g2.t_2(plusText)
                    badge = Triple("PLUS", background, content)
                } else {
                    val trial = trialDays
                    // A null count is treated as 0, so both null and non-positive counts fall
                    // through to the "Plan Free" badge.
                    val days = trial.getValue() as Int?
                    if ((days ?: 0) > 0) {
                        composer.e0(-1743331119)
                        composer.q(false)
                        // Reads the value a second time for the text. Example: 7 days gives "Trial
                        // · 7 días".
                        val label = "Trial \u00b7 " + (trial.getValue() as Int?) + " d\u00edas"
                        val trialBackground = g2.z_2.d(4292932350L)
                        val background = g2.t_2(trialBackground)
                        val trialText = g2.z_2.d(4278355143L)
                        val content = g2.t_2(trialText)
                        badge = Triple(label, background, content)
                    } else {
                        composer.e0(-1743326118)
                        val freeBackground = (composer.k(colorSchemeLocal) as g1.g1_2).r
                        val background = g2.t_2(freeBackground)
                        val freeText = (composer.k(colorSchemeLocal) as g1.g1_2).s
                        val content = g2.t_2(freeText)
                        badge = Triple("Plan Free", background, content)
                        composer.q(false)
                    }
                }
                val badgeText = badge.first
                val badgeBackground = badge.second.a
                val badgeContent = badge.third.a
                // Rounded to 8, filled with the badge background, then padded 14 horizontally and
                // 5 vertically around the label.
                val badgeModifier = h0.c_2.A(b0.p_2.f(d2.g_2.b(modifier, n0.f_2.b(8f)), badgeBackground, rectangleShape), 14f, 5f)
                val badgePolicy = h0.o_2.d(z1.b_2.m, false)
                val badgeHash = composer.T.hashCode()
                val badgeLocals = composer.m()
                val badgeMaterialized = z1.a_2.c(composer, badgeModifier)
                composer.i0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.s0()
                }
                j1.p_2.I(composer, badgePolicy, setMeasurePolicy)
                j1.p_2.I(composer, badgeLocals, setLocals)
                ComposeOutlines.updateCompositeKeyHash(badgeHash, composer, setHash, composer, setHashAction)
                j1.p_2.I(composer, badgeMaterialized, setModifier)
                t8_2.b(badgeText, null, badgeContent, null, 0L, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    (composer.k(typography) as fa_2).n, composer, 1572864, 0, 131002)
                // Closes the badge box; after it comes a 4-sized element and then the button, all
                // still inside the column.
                composer.q(true)
                h0.c_2.h(composer, a2_2.h(modifier, 4f))

                // The click handler is rebuilt when g reports a change in onAction or when nothing
                // has been stored yet; otherwise the stored handler is reused, so an unchanged
                // sheetState alone does not rebuild it.
                val actionChanged = composer.g(onAction)
                var onClick = composer.R()
                if (actionChanged || onClick === empty) {
                    onClick = SheetButtonAction(onAction, sheetState, 1)
                    composer.p0(onClick)
                }
                val clickHandler = onClick as Function0<*>
                val buttonModifier = a2_2.f(modifier, 1.0f)
                val buttonShape = n0.f_2.b(spacing)
                val contentPadding = g1.c0_2.a
                y5_2.b(clickHandler, buttonModifier, false, buttonShape, g1.c0_2.a((composer.k(colorSchemeLocal) as g1.g1_2).a, 0L, 0L, 0L, composer, 14), null, null,
                    null, SheetButtonContent.label, composer, 805306416, 484)
                // Closes the column opened at the start of the sheet.
                composer.q(true)
            } else {
                composer.X()
            }
            return Unit
        }
    }

    /**
     * List mode: first is the plan list, second the color scheme, third the selected index
     * (nullable) and fourth the selection callback.
     */
    constructor(isPlus: Boolean, first: List<*>, second: o3_2, trialDays: j1.z0_2, third: Int?, fourth: Function1<Int, Unit>) {
        mode = 0
        this.isPlus = isPlus
        this.first = first
        this.second = second
        this.trialDays = trialDays
        this.third = third
        this.fourth = fourth
    }
}
