/*
 * Runs one of several callbacks through a single three-argument method `a`, and `caseIndex`
 * chooses which one. Case 0 computes width and height bounds from two captured values and calls
 * `measurable.F` and `measureScope.x` with them. Case 1 emits a nested row for a
 * `DeletedFixedExpenseDto`: an icon box, the name with an "Eliminado" badge, a detail line, the
 * amount and a button. Case 2 returns the value built by `d0.v2.b`, and any other index hands the
 * same arguments to `FixedExpenseLabelsContent`. Each branch casts `firstCaptured` and
 * `secondCaptured` to its own types, so the caller must pair `caseIndex` with captures of matching
 * types or the cast throws `ClassCastException`.
 */
package app.ui.compose

import com.dalvitra.finanzas.data.remote.dto.DeletedFixedExpenseDto
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import components.ButtonContentLambda
import theme.AppColors
import theme.CategoryIcons
import theme.Palette
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The captures are typed `Any?` so that one class can serve every branch. The `enabled` flag is
 * read by branches 0, 1 and 2 and is passed on to the fallback.
 */
class FixedExpenseLambda(
    @JvmField val firstCaptured: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val secondCaptured: Any?,
    @JvmField val caseIndex: Int,
) : xn.e_2 {

    /**
     * This constructor only ever builds the `caseIndex` 0 variant. The two `j1.f1_2` values become
     * `firstCaptured` and `secondCaptured`, which is the pair branch 0 casts them back to.
     */
    constructor(enabled: Boolean, firstCaptured: j1.f1_2, secondCaptured: j1.f1_2) :
        this(firstCaptured, enabled, secondCaptured, 0)

    /**
     * The result depends on the branch: branch 0 returns what `measureScope.x` returns, branch 1
     * returns `Unit`, branch 2 returns the value from `d0.v2.b`, and the fallback returns what
     * `labels` returns. Branches 1 and 2 never read `p1`, and branch 2 also ignores `p3`.
     */
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        val rectangleShape = g2.z_2.b
        return when (caseIndex) {
            0 -> {
                // When enabled the child gets exactly the first state's width; the second state always caps its height.
                val widthState = firstCaptured as j1.f1_2
                val heightState = secondCaptured as j1.f1_2
                val measureScope = p1 as x2.a1_2
                val measurable = p2 as x2.x0_2
                val constraints = p3 as x3.a_2
                val width = x3.b_2.g(widthState.o0(), constraints.a)
                val maxHeight = x3.b_2.f(heightState.o0(), constraints.a)
                // When `enabled` is true, the minimum and maximum width are both the computed
                // `width`, so the bounds collapse to a single value. When it is false, the bounds
                // come from `j` and `h` of the incoming `constraints.a`.
                val minWidth = if (enabled) width else x3.a_2.j(constraints.a)
                val maxWidth = if (!enabled) x3.a_2.h(constraints.a) else width
                // The minimum height passed is 0 and the maximum is `maxHeight` whatever `enabled`
                // is, so only the width depends on the flag.
                val placeable = measurable.F(x3.a_2.a(constraints.a, minWidth, maxWidth, 0, maxHeight, 4))
                // `placeable.m` and `placeable.n` are passed together with a `g1.t_2` built from
                // the placeable, and the call's result is this branch's return value.
                measureScope.x(placeable.m, placeable.n, jn.t_2.m, g1.t_2(placeable, 2))
            }

            1 -> {
                val onClick = firstCaptured as xn.a_2
                val dto = secondCaptured as DeletedFixedExpenseDto
                val composer = p2 as j1.f0_2
                val changed = p3 as Int
                // The second argument is false only when the bits of `changed` masked by 0x11
                // equal exactly 16. For example, `changed` = 16 gives false, while 17 or 0 give
                // true. When `U` returns false, the whole body is skipped and only `X()` runs.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = z1.n_2.a
                    val outerPadding = 14f
                    val rowModifier = h0.c_2.z(h0.a2_2.f(modifier, 1.0f), outerPadding)
                    val centerVertically = z1.b_2.w
                    val rowPolicy = h0.v1_2.a(h0.i_2.h(12f), centerVertically, composer, 54)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.m()
                    val rowMaterialized = z1.a_2.c(composer, rowModifier)
                    val nodeFactory = z2.h_2.b
                    // Every node in this branch repeats the same sequence: read `composer.T`'s
                    // hash and `composer.m()`, pass the node's modifier to `z1.a_2.c`, call
                    // `i0()`, call `l(nodeFactory)` if `S` is true or `s0()` otherwise, then make
                    // the five `j1.p_2` calls in the fixed order shown. New nodes should follow
                    // the same order.
                    composer.i0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    val setMeasurePolicy = z2.h_2.f
                    j1.p_2.I(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = z2.h_2.e
                    j1.p_2.I(composer, rowLocalMap, setLocalMap)
                    val setKeyHash = z2.h_2.g
                    j1.p_2.I(composer, rowKeyHash, setKeyHash)
                    val onKeyHashSet = z2.h_2.h
                    j1.p_2.E(composer, onKeyHashSet)
                    val setModifier = z2.h_2.d
                    j1.p_2.I(composer, rowMaterialized, setModifier)

                    // Category icon box
                    val iconModifier = b0.p_2.f(
                        d2.g_2.b(h0.a2_2.o(modifier, 42f), n0.f_2.b(13f)),
                        AppColors.iconBackground,
                        rectangleShape
                    )
                    val iconPolicy = h0.o_2.d(z1.b_2.q, false)
                    val iconKeyHash = composer.T.hashCode()
                    val iconLocalMap = composer.m()
                    val iconMaterialized = z1.a_2.c(composer, iconModifier)
                    composer.i0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, iconPolicy, setMeasurePolicy)
                    j1.p_2.I(composer, iconLocalMap, setLocalMap)
                    j1.p_2.I(composer, iconKeyHash, setKeyHash)
                    j1.p_2.E(composer, onKeyHashSet)
                    j1.p_2.I(composer, iconMaterialized, setModifier)
                    g1.t8_2.b(
                        CategoryIcons.iconFor(dto.category), null, 0L, null, q4.m_2.t(18), null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126
                    )
                    // This is the `q(true)` that follows the icon block's `i0()`, so the column
                    // block below is opened only after the icon block is matched.
                    composer.q(true)

                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = h0.i1_2(1.0f, true)
                    val columnPolicy = h0.v_2.a(h0.i_2.c, z1.b_2.y, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocalMap = composer.m()
                    val columnMaterialized = z1.a_2.c(composer, weightModifier)
                    composer.i0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, columnPolicy, setMeasurePolicy)
                    j1.p_2.I(composer, columnLocalMap, setLocalMap)
                    j1.p_2.I(composer, columnKeyHash, setKeyHash)
                    j1.p_2.E(composer, onKeyHashSet)
                    j1.p_2.I(composer, columnMaterialized, setModifier)

                    // Name and "Eliminado" badge
                    val badgePadding = 6f
                    val nameRowPolicy = h0.v1_2.a(h0.i_2.h(badgePadding), centerVertically, composer, 54)
                    val nameRowKeyHash = composer.T.hashCode()
                    val nameRowLocalMap = composer.m()
                    val nameRowMaterialized = z1.a_2.c(composer, modifier)
                    composer.i0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, nameRowPolicy, setMeasurePolicy)
                    j1.p_2.I(composer, nameRowLocalMap, setLocalMap)
                    j1.p_2.I(composer, nameRowKeyHash, setKeyHash)
                    j1.p_2.E(composer, onKeyHashSet)
                    j1.p_2.I(composer, nameRowMaterialized, setModifier)
                    val name = dto.name
                    val nameSize = q4.m_2.s(14.5)
                    val semiBold = o3.x_2.w
                    g1.t8_2.b(
                        name, null, AppColors.textPrimary, null, nameSize, null, semiBold, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1597824, 0, 262058
                    )
                    val badgeBackground = b0.p_2.f(
                        d2.g_2.b(modifier, n0.f_2.b(badgePadding)),
                        g2.z_2.d(4294900208L),
                        rectangleShape
                    )
                    val smallPadding = 2f
                    val badgeModifier = h0.c_2.A(badgeBackground, badgePadding, smallPadding)
                    val badgePolicy = h0.o_2.d(z1.b_2.m, false)
                    val badgeKeyHash = composer.T.hashCode()
                    val badgeLocalMap = composer.m()
                    val badgeMaterialized = z1.a_2.c(composer, badgeModifier)
                    composer.i0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, badgePolicy, setMeasurePolicy)
                    j1.p_2.I(composer, badgeLocalMap, setLocalMap)
                    j1.p_2.I(composer, badgeKeyHash, setKeyHash)
                    j1.p_2.E(composer, onKeyHashSet)
                    j1.p_2.I(composer, badgeMaterialized, setModifier)
                    val badgeSize = q4.m_2.t(9)
                    g1.t8_2.b(
                        "Eliminado", null, g2.z_2.d(4287774734L), null, badgeSize, null, semiBold, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058
                    )
                    // There are five `i0()` blocks in this branch and five `q(true)` calls, which
                    // come in reverse order. This call follows the badge block and the next one
                    // follows the name-row block, so the two must stay balanced if nodes are added
                    // or removed.
                    composer.q(true)
                    composer.q(true)

                    val category = dto.category
                    // Only the exact string "CARD" maps to "tarjeta". Every other value, including
                    // a different letter case, shows "efectivo".
                    val methodStr = if (dto.paymentMethod == "CARD") "tarjeta" else "efectivo"
                    val occurrenceDate = dto.occurrenceDate
                    // A string in ISO `yyyy-MM-dd` form becomes the day number, "de" and the
                    // Spanish month name from the `es-MX` locale. If parsing throws for any
                    // reason, `runCatching` yields the raw `occurrenceDate` unchanged.
                    val datePrefix = runCatching {
                        LocalDate.parse(occurrenceDate)
                            .format(DateTimeFormatter.ofPattern("d 'de' MMMM", Locale("es", "MX")))
                    }.getOrDefault(occurrenceDate)
                    // For example, category "Renta" with a payment method of "CASH" and an
                    // unparsable date "x" produces "Renta · efectivo · x".
                    val detailText = "$category · $methodStr · $datePrefix"
                    val detailSize = q4.m_2.s(11.5)
                    val secondaryColor = AppColors.textSecondary
                    g1.t8_2.b(
                        detailText, null, secondaryColor, null, detailSize, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 24960, 0, 262122
                    )
                    // The amount is formatted with `String.format` under the default locale, so
                    // grouping and decimal marks follow the device. Under an English default,
                    // 1234.5 becomes "$1,234.50".
                    val amountText = "\$" + "%,.2f".format(dto.amount)
                    val amountSize = q4.m_2.s(13.5)
                    g1.t8_2.b(
                        amountText, h0.c_2.D(modifier, 0.0f, smallPadding, 0.0f, 0.0f, 13), secondaryColor, null,
                        amountSize, null, o3.x_2.w, 0L, w3.l.d, null, 0L, 0, false, 0, 0, null, composer,
                        806904240, 0, 261544
                    )
                    // This call follows the column block that was opened after the icon box.
                    composer.q(true)

                    val buttonColors = g1.c0_2.a(Palette.accent, 0L, 0L, 0L, composer, 14)
                    val buttonVerticalPadding = 8f
                    // The third argument receives the negation of `enabled`, while
                    // `ButtonContentLambda` receives `enabled` unchanged.
                    g1.y5_2.b(
                        onClick, null, !enabled, null, buttonColors, null, null,
                        h0.r1_2(outerPadding, buttonVerticalPadding, outerPadding, buttonVerticalPadding),
                        t1.e_2.e(1529443320, ButtonContentLambda(0, enabled), composer),
                        composer, 817889280, 362
                    )
                    // This call follows the outer row block, which was the first one opened in
                    // this branch.
                    composer.q(true)
                } else {
                    composer.X()
                }
                Unit
            }

            2 -> {
                val scrollerPosition = firstCaptured as o0.i1_2
                val orientationState = scrollerPosition.f
                val interactionSource = secondCaptured as f0.j_2
                val composer = p2 as j1.f0_2
                // This call is paired with the `q(false)` just before the return, and everything
                // the branch reads from `composer` happens between the two.
                composer.e0(-2137546592)
                val isRtl = composer.k(a3.g2_2.n) == x3.m_2.Rtl
                // The value is true for any vertical orientation, and also for a horizontal one
                // unless the layout direction is Rtl. For example, horizontal with Rtl gives
                // false, and horizontal with Ltr gives true.
                val reverseDirection = orientationState.value as d0.h2_2 == d0.h2_2.Vertical || !isRtl
                val positionChanged = composer.g(scrollerPosition)
                var onDelta = composer.R()
                val empty = j1.j_2.a
                // A new callback is built only when `g` reports that `scrollerPosition` changed or
                // when the stored slot still holds the sentinel `j1.j_2.a`. Otherwise the stored
                // one is reused.
                if (positionChanged || onDelta === empty) {
                    onDelta = he.v_2(24, scrollerPosition)
                    composer.p0(onDelta)
                }
                @Suppress("UNCHECKED_CAST")
                val latestOnDelta = j1.p_2.G(onDelta as (Float) -> Float, composer)
                var rememberedState = composer.R()
                // Unlike the other two slots, this one is refilled only when it holds the
                // sentinel, never on a change. It therefore keeps the first wrapper created from
                // `latestOnDelta`.
                if (rememberedState === empty) {
                    val scrollableState = d0.e0_2(an.j0_2(latestOnDelta, 3))
                    composer.p0(scrollableState)
                    rememberedState = scrollableState
                }
                val scrollableState = rememberedState as d0.c3
                // The non-short-circuit `or` makes both `g` calls run on every pass, whatever the
                // first one returns.
                val stateChanged = composer.g(scrollableState) or composer.g(scrollerPosition)
                var wrappedState = composer.R()
                if (stateChanged || wrappedState === empty) {
                    wrappedState = o0.h1_2(scrollableState, scrollerPosition)
                    composer.p0(wrappedState)
                }
                // Scrolling is only possible when enabled and there is something to scroll
                val scrollModifier = d0.v2.b(
                    wrappedState as o0.h1_2,
                    orientationState.value as d0.h2_2,
                    enabled && scrollerPosition.b.o0() != 0.0f,
                    reverseDirection,
                    interactionSource
                )
                composer.q(false)
                // This branch returns the modifier itself, unlike branch 1, which returns `Unit`.
                scrollModifier
            }

            else -> FixedExpenseLabelsContent(firstCaptured, enabled, secondCaptured).labels(p1, p2, p3)
        }
    }
}
