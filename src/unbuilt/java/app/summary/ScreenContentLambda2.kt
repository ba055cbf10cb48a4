/*
 * Holds one shared three-argument callable, and its integer kind picks which piece of screen
 * content or action runs, with the two captured values kept in first and second. The override a
 * switches on kind: kinds 0 to 17 are written inline, 14 hands off to RemanenteStepContent, 18 to
 * 25 call the private helpers, and every other value falls to the final branch. Most branches
 * treat p2 as the composer and p3 as change flags, run their body only when the composer's U check
 * passes, call X otherwise, and return Unit. Kind 16 and the final branch return a modifier
 * instead, and kind 24 launches a save task without drawing anything. Callers must pair each kind
 * with the value types its branch expects, because every branch casts first, second and the p
 * arguments without checking them.
 */
package app.summary

import app.ui.w6_2
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.budget.BudgetPlanMode
import app.daily.DayHeader
import app.history.HistoryHeader
import app.history.HistoryUiState
import app.history.HistoryViewModel
import app.income.IncomeScheduleCallback
import app.income.IncomeViewModel
import app.income.SaveIncomeScheduleTask
import app.navigation.BottomTab
import app.navigation.NavigationTabSlot
import app.options.OptionCatalog
import app.theme.AccentColors
import app.theme.NeutralColors
import app.widget.WidgetColumn
import app.widget.WidgetPalette
import app.widget.WidgetSlots
import app.widget.WidgetSummary
import com.google.android.gms.internal.play_billing.t1_2
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.model.LinkBrand
import com.dalvitra.finanzas.data.remote.dto.IncomeScheduleEntryDto
import app.ui.compose.f3_2
import app.ui.compose.g1_2
import app.ui.compose.h1_2
import app.ui.compose.q4_2
import app.ui.compose.s4_2
import app.ui.compose.t5_2
import app.ui.compose.t8_2
import app.ui.compose.y5_2
import app.ui.compose.z4_2
import app.dispatch2.a2_2
import app.dispatch2.i1_2
import app.dispatch2.p1_2
import app.dispatch2.v1_2
import app.dispatch2.x1_2
import app.dispatch2.y1_2
import j1.k2_2
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.YearMonth
import app.holder.n2_2
import o0.f1_2
import app.functions.m5_2
import app.functions.u2_2
import app.sheets.k4_2

/**
 * Shared three-argument lambda body; [kind] selects which screen fragment runs,
 * [first] and [second] hold the values it captured.
 */
class ScreenContentLambda2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : xn.e_2 {

    /**
     * Builds the kind 4 instance, storing the button state in first and the brand in second, which
     * is the order branch 4 casts them in.
     */
    constructor(buttonState: ch.b_2, brand: LinkBrand) : this(4, buttonState, brand)

    /**
     * Builds the kind 20 instance with the arguments swapped: items goes into first and title into
     * second. This matches historyListHeader, which reads second as the title and first as the
     * list.
     */
    constructor(title: String, items: List<*>) : this(20, items, title)

    /**
     * Draws one navigation item per BottomTab entry inside the row scope passed as p1, using the
     * captured current destination, which may be null, and the captured navigation controller. A
     * null destination leaves every tab unselected. A tab's click handler is rebuilt only when its
     * ordinal or the controller check reports a change. Each item color falls back to a theme
     * default wherever the chosen color equals the unspecified value.
     */
    private fun navigationBarItems(p1: Any?, p2: Any?, p3: Any?): Any {
        val currentDestination = first as w6.s_2?
        val navController = second as w6.w_2
        val rowScope = p1 as x1_2
        val composer = p2 as j1.f0_2
        val flags = p3 as Int
        // If both bits of mask 6 are clear, the flags gain 4 when the composer's g check on
        // rowScope returns true, and 2 otherwise. Example: flags 0 with g true gives 4; then 4 and
        // 0x13 is 0, which is not 18, so the U check below receives true as its second argument.
        val changedFlags = if ((flags and 6) == 0) flags or (if (composer.g(rowScope)) 4 else 2) else flags
        // The second argument is false only when the masked flags equal exactly 18, meaning bits
        // 0x10 and 0x02 are set and 0x01 is clear. Example: flags 0x12 gives false, while 0x13 or
        // 0x06 give true. When U returns false, the else branch calls X instead of drawing.
        if (composer.U(changedFlags and 1, (changedFlags and 0x13) != 18)) {
            for (entry in BottomTab.all as Iterable<*>) {
                val tab = entry as BottomTab
                var selected = false
                if (currentDestination != null) {
                    // Walks every element that m5_2.f yields for the destination and marks the tab
                    // selected as soon as one element's n.e string equals the tab route. The break
                    // stops at the first match, and a tab whose route matches nothing stays
                    // unselected.
                    val iterator = m5_2.f(currentDestination).iterator()
                    while (iterator.hasNext()) {
                        if (((iterator.next() as w6.s_2).n.e as String?) == tab.route) {
                            selected = true
                            break
                        }
                    }
                }
                // Uses or rather than ||, so both checks always run. The stored handler is
                // replaced when either check reports a change or when R returns the sentinel
                // j1.j_2.a.
                val changed = composer.e(tab.ordinal) or composer.i(navController)
                var onClick = composer.R()
                if (changed || onClick === j1.j_2.a) {
                    // Builds k0.v0_2 with kind 20, the tab and the controller; the cast below
                    // requires it to be an xn.a_2, since it becomes the item's click action.
                    onClick = k0.v0_2(20, tab, navController)
                    composer.p0(onClick)
                }
                val clickAction = onClick as xn.a_2
                // Icon and label are both built from NavigationTabSlot with the same two values in
                // swapped order, each under its own fixed key, so the slot's argument order
                // selects which part it renders.
                val icon = t1.e_2.e(1328393270, NavigationTabSlot(selected, tab), composer)
                val label = t1.e_2.e(337050809, NavigationTabSlot(tab, selected), composer)
                var accent = AccentColors.primary
                // The indicator is derived from the primary accent through g2.t_2.c with 0.12f. It
                // is computed before accent can be replaced below, so it never uses a fallback
                // value.
                val indicator = g2.t_2.c(0.12f, 14, accent)
                val muted = NeutralColors.textMuted
                val unspecified = g2.t_2.k
                val colorScheme = composer.k(h1_2.a) as g1_2
                // The default color set is computed once per color scheme and stored in its f0
                // field, so later tabs in this loop and later runs reuse it instead of rebuilding
                // all seven colors.
                var defaults = colorScheme.f0
                if (defaults == null) {
                    val unselectedIconRole = i1.e0_2.e
                    val unselectedTextRole = i1.e0_2.f
                    // The first five defaults are scheme colors for roles a, d, b, e and f. The
                    // last two pass the unselected icon and text roles through g2.t_2.c with
                    // 0.38f.
                    defaults = q4_2(h1_2.c(colorScheme, i1.e0_2.a), h1_2.c(colorScheme, i1.e0_2.d), h1_2.c(colorScheme, i1.e0_2.b),
                            h1_2.c(colorScheme, unselectedIconRole), h1_2.c(colorScheme, unselectedTextRole),
                            g2.t_2.c(0.38f, 14, h1_2.c(colorScheme, unselectedIconRole)),
                            g2.t_2.c(0.38f, 14, h1_2.c(colorScheme, unselectedTextRole)))
                    colorScheme.f0 = defaults
                }
                // 16L is the unspecified color; fall back to the theme defaults for those
                val selectedIcon = if (accent != 16L) accent else defaults.a
                // accent fills two slots: the selected icon above and, after this reassignment,
                // the selected text. When accent is unspecified the icon takes defaults.a and the
                // text takes defaults.b, so the two can end up different.
                if (accent == 16L) {
                    accent = defaults.b
                }
                val indicatorColor = if (indicator != 16L) indicator else defaults.c
                // textMuted serves both the unselected icon and the unselected text. If it
                // equalled the unspecified value, each would fall back separately, to defaults.d
                // and defaults.e.
                val unselectedIcon = if (muted != 16L) muted else defaults.d
                val unselectedText = if (muted != 16L) muted else defaults.e
                // g2.t_2.k is stored in unspecified. When it equals 16L, the two disabled colors
                // come from defaults.f and defaults.g.
                val disabledIcon = if (unspecified != 16L) unspecified else defaults.f
                val disabledText = if (unspecified != 16L) unspecified else defaults.g
                // Only the 0xe bits of the flags are forwarded, combined with the fixed bits
                // 0x180c00, and the nine computed colors are packed into a fresh q4_2 for each
                // tab.
                z4_2.b(rowScope, selected, clickAction, icon, null, false, label, false,
                        q4_2(selectedIcon, accent, indicatorColor, unselectedIcon, unselectedText, disabledIcon, disabledText), composer,
                        (changedFlags and 0xe) or 0x180c00)
            }
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Applies a typeface span over start..end of the captured Spannable for the style passed as
     * p1. A null weight becomes o3.x_2.t, a null style becomes 0 and a null synthesis becomes
     * 65535, and those four values go to the b method of the resolver's q object. A result that is
     * an o3.k0_2 supplies its typeface from field m. Any other result is wrapped in an n2_2 holder
     * that also takes the previous resolver.v, becomes the new resolver.v, and supplies the
     * typeface from its d field.
     */
    private fun applyTypefaceSpan(p1: Any?, p2: Any?, p3: Any?): Any {
        val spannable = first as Spannable
        val fontHolder = second as ch.e0_2
        val spanStyle = p1 as k3.i0_2
        val start = p2 as Int
        val end = p3 as Int
        val family = spanStyle.f
        val weightOrNull = spanStyle.c
        val weight = if (weightOrNull == null) o3.x_2.t else weightOrNull
        val fontStyle = spanStyle.d
        val styleValue = if (fontStyle != null) fontStyle.a else 0
        val synthesis = spanStyle.e
        val synthesisValue = if (synthesis != null) synthesis.a else 65535
        val resolver = fontHolder.n as t3.c_2
        val resolved = (resolver.q as o3.o_2).b(family, weight, styleValue, synthesisValue)
        val typeface: Typeface
        if (resolved !is o3.k0_2) {
            val previous = resolver.v
            val holder = n2_2(resolved, previous)
            // resolver.v is replaced every time a result other than o3.k0_2 comes back, and each
            // new holder receives the old value, so the holders link back in the order they were
            // created.
            resolver.v = holder
            typeface = holder.d as Typeface
        } else {
            typeface = resolved.m as Typeface
        }
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge of the
        // range does not take this typeface.
        spannable.setSpan(n3.b_2(1, typeface), start, end, 33)
        return Unit
    }

    /**
     * Passes the captured title and the size of the captured list to HistoryHeader.show. Only the
     * count is used, never the list's elements, so an empty list passes 0.
     */
    private fun historyListHeader(p1: Any?, p2: Any?, p3: Any?): Any {
        val title = second as String
        val items = first as List<*>
        val composer = p2 as j1.f0_2
        val flags = p3 as Int
        // No p1 value is checked here, so only bits 0x10 and 0x01 matter: flags 16 gives false,
        // while 17 or 0 give true.
        if (composer.U(flags and 1, (flags and 0x11) != 16)) {
            HistoryHeader.show(title, items.size, composer, 0)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Draws the history body inside the padding from p1 in one of three states read from the
     * HistoryUiState in the captured state holder: loading, nothing pending, or a list. isLoading
     * is tested first, so a state that is both loading and holding pending items still shows the
     * loading box. The list branch's item builder is rebuilt only when the holder or the view
     * model changes. Each branch calls e0 with its own key before drawing.
     */
    private fun historyContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val uiState: k2_2 = first as j1.z0_2
        val viewModel = second as HistoryViewModel
        val padding = p1 as p1_2
        val composer = p2 as j1.f0_2
        var flags = p3 as Int
        val center = z1.b_2.q
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.g(padding)) 4 else 2)
        }
        if (composer.U(flags and 1, (flags and 0x13) != 18)) {
            // getValue is called separately in each condition, so a pass that reaches the empty
            // check reads the holder twice.
            if ((uiState.getValue() as HistoryUiState).isLoading) {
                composer.e0(168867241)
                // Every layout node in this file follows the same steps: build the policy, read
                // the composer hash and locals, prepare the modifier, call i0, call l with the
                // node factory when S is true or s0 when it is false, write policy, locals, hash
                // and modifier in that fixed order, and close with q(true).
                val boxModifier = h0.c_2.y(a2_2.c, padding)
                val boxPolicy = h0.o_2.d(center, false)
                val boxHash = composer.T.hashCode()
                val boxLocals = composer.m()
                val boxContentModifier = z1.a_2.c(composer, boxModifier)
                val nodeFactory = z2.h_2.b
                composer.i0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.s0()
                }
                j1.p_2.I(composer, boxPolicy, z2.h_2.f)
                j1.p_2.I(composer, boxLocals, z2.h_2.e)
                j1.p_2.I(composer, boxHash, z2.h_2.g)
                j1.p_2.E(composer, z2.h_2.h)
                j1.p_2.I(composer, boxContentModifier, z2.h_2.d)
                // The loading box contains a single t5_2.a element in the accent color. The
                // q(true) after it closes the box node and the q(false) closes the branch opened
                // with e0.
                t5_2.a(null, AccentColors.primary, 0.0f, 0L, 0, 0.0f, composer, 48, 61)
                composer.q(true)
                composer.q(false)
            } else if ((uiState.getValue() as HistoryUiState).pending.isEmpty()) {
                composer.e0(168875263)
                // Wraps the padded full-size modifier once more through h0.c_2.B with 32f, then
                // centers its content with the same z1.b_2.q alignment the loading box uses.
                val boxModifier = h0.c_2.B(h0.c_2.y(a2_2.c, padding), 32f, 0.0f, 2)
                val boxPolicy = h0.o_2.d(center, false)
                val boxHash = composer.T.hashCode()
                val boxLocals = composer.m()
                val boxContentModifier = z1.a_2.c(composer, boxModifier)
                val nodeFactory = z2.h_2.b
                composer.i0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.s0()
                }
                val setMeasurePolicy = z2.h_2.f
                j1.p_2.I(composer, boxPolicy, setMeasurePolicy)
                val setLocals = z2.h_2.e
                j1.p_2.I(composer, boxLocals, setLocals)
                val setHash = z2.h_2.g
                j1.p_2.I(composer, boxHash, setHash)
                val setHashIfNeeded = z2.h_2.h
                j1.p_2.E(composer, setHashIfNeeded)
                val setModifier = z2.h_2.d
                j1.p_2.I(composer, boxContentModifier, setModifier)
                val centerHorizontally = z1.b_2.z
                // The inner column spaces its three texts with h0.i_2.h(8f) and aligns them on
                // z1.b_2.z.
                val columnPolicy = h0.v_2.a(h0.i_2.h(8f), centerHorizontally, composer, 54)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.m()
                val columnModifier = z1.a_2.c(composer, z1.n_2.a)
                composer.i0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.s0()
                }
                j1.p_2.I(composer, columnPolicy, setMeasurePolicy)
                j1.p_2.I(composer, columnLocals, setLocals)
                im.c_2.u(columnHash, composer, setHash, composer, setHashIfNeeded)
                j1.p_2.I(composer, columnModifier, setModifier)
                t8_2.b("\ud83c\udf89", null, 0L, null, q4.m_2.t(40), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 24582, 0, 262126)
                val titleSize = q4.m_2.t(15)
                val titleWeight = o3.x_2.v
                // The title uses size 15 and weight o3.x_2.v in the primary text color. The body
                // below uses size 13 in the muted color with no weight set.
                t8_2.b("Tu historial ya est\u00e1 completo", null, NeutralColors.textPrimary, null, titleSize, null, titleWeight, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1597830, 0, 262058)
                val bodySize = q4.m_2.t(13)
                t8_2.b("No hay gastos viejos pendientes por clasificar", null, NeutralColors.textMuted, null, bodySize, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122)
                // This branch ends with c8.a_2.u(composer, true, true, false), where the other two
                // branches end with q calls.
                c8.a_2.u(composer, true, true, false)
            } else {
                composer.e0(168903247)
                val listModifier = h0.c_2.y(a2_2.c, padding)
                // The stored builder is reused unless g reports that the state holder changed, i
                // reports that the view model changed, or R returns the sentinel.
                val changed = composer.g(uiState) or composer.i(viewModel)
                var itemsBuilder = composer.R()
                if (changed || itemsBuilder === j1.j_2.a) {
                    // Builds o3.i0_2 with kind 19, the state holder and the view model. r8.a_2.c
                    // receives it cast to a one-argument function, so it must also be a Function1.
                    itemsBuilder = o3.i0_2(19, uiState, viewModel)
                    composer.p0(itemsBuilder)
                }
                @Suppress("UNCHECKED_CAST")
                r8.a_2.c(listModifier, null, null, null, null, null, false, null, itemsBuilder as Function1<Any?, Any?>, composer, 0, 510)
                composer.q(false)
            }
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Draws a scrollable column with every string in OptionCatalog.values and a divider before
     * each option except the first. The option equal to the captured selected string gets the
     * accent color, weight o3.x_2.w and a check icon. Tapping a row invokes the captured onSelect
     * through an hh.b_2 handler built for that option. Matching uses plain string equality, so
     * every catalog entry equal to selected is highlighted.
     */
    private fun optionListCard(p1: Any?, p2: Any?, p3: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        val onSelect = first as Function1<Any?, Any?>
        val selected = second as String
        val composer = p2 as j1.f0_2
        val flags = p3 as Int
        if (composer.U(flags and 1, (flags and 0x11) != 16)) {
            // The state from b0.p_2.t feeds b0.p_2.u together with the root modifier and true, and
            // the column is built on that result.
            val scrollState = b0.p_2.t(composer)
            val root = z1.n_2.a
            val scrollable = b0.p_2.u(root, scrollState, true)
            val columnPolicy = h0.v_2.a(h0.i_2.c, z1.b_2.y, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val columnModifier = z1.a_2.c(composer, scrollable)
            val nodeFactory = z2.h_2.b
            composer.i0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.s0()
            }
            j1.p_2.I(composer, columnPolicy, z2.h_2.f)
            j1.p_2.I(composer, columnLocals, z2.h_2.e)
            j1.p_2.I(composer, columnHash, z2.h_2.g)
            j1.p_2.E(composer, z2.h_2.h)
            j1.p_2.I(composer, columnModifier, z2.h_2.d)
            composer.e0(-1301185396)
            (OptionCatalog.values as Iterable<*>).forEachIndexed { index, entry ->
                val option = entry as String
                // Index 0 gets no divider, so a catalog of n options shows n minus 1 dividers.
                // Both branches call e0 with different keys and share the q(false) that follows.
                if (index > 0) {
                    composer.e0(437008588)
                    y5_2.e(null, 0.0f, NeutralColors.divider, composer, 384, 3)
                } else {
                    composer.e0(637023237)
                }
                composer.q(false)
                val rowModifier = a2_2.f(root, 1.0f)
                // The handler is keyed on the callback and the option text through g, so it is
                // rebuilt only when one of them changes or R returns the sentinel.
                val changed = composer.g(onSelect) or composer.g(option)
                var onClick = composer.R()
                if (changed || onClick === j1.j_2.a) {
                    onClick = hh.b_2(onSelect, option, 1)
                    composer.p0(onClick)
                }
                val clickable = b0.p_2.m(rowModifier, false, null, null, onClick as xn.a_2, 15)
                // The value 16f is used twice: as the first size passed to h0.c_2.A for the row
                // and as the check icon's size through a2_2.o. Changing it changes both.
                val iconSize = 16f
                val rowPadded = h0.c_2.A(clickable, iconSize, 14f)
                val rowPolicy = v1_2.a(h0.i_2.g, z1.b_2.w, composer, 54)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.m()
                val rowContentModifier = z1.a_2.c(composer, rowPadded)
                val rowFactory = z2.h_2.b
                composer.i0()
                if (composer.S) {
                    composer.l(rowFactory)
                } else {
                    composer.s0()
                }
                j1.p_2.I(composer, rowPolicy, z2.h_2.f)
                j1.p_2.I(composer, rowLocals, z2.h_2.e)
                j1.p_2.I(composer, rowHash, z2.h_2.g)
                j1.p_2.E(composer, z2.h_2.h)
                j1.p_2.I(composer, rowContentModifier, z2.h_2.d)
                val textSize = q4.m_2.t(14)
                // The check option == selected is made three times, for weight, color and icon,
                // and all three use the same string equality.
                val textWeight = if (option == selected) o3.x_2.w else o3.x_2.t
                t8_2.b(option, null, if (option == selected) AccentColors.primary else NeutralColors.textPrimary, null, textSize, null, textWeight, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262058)
                if (option == selected) {
                    composer.e0(648165968)
                    val checkIcon = t1_2.E()
                    val tint = AccentColors.primary
                    f3_2.b(checkIcon, null, a2_2.o(root, iconSize), tint, composer, 3504, 0)
                } else {
                    composer.e0(621866281)
                }
                composer.q(false)
                // q(false) closes the icon group and q(true) closes the row node opened for this
                // option.
                composer.q(true)
            }
            // q(false) matches e0(-1301185396) from before the loop, and q(true) then closes the
            // scrollable column.
            composer.q(false)
            composer.q(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Draws a column with a title, a subtitle, and one row per BudgetPlanMode. Each row has a ring
     * that is filled when the mode is the captured selectedMode. Every mode except NONE also gets
     * a three-segment bar built from its needsShare, wantsShare and savingsShare. Tapping a row
     * calls the captured onSelect through a k4_2 handler. A divider follows each row except the
     * one for the mode returned by jn.l.F0 for the mode list.
     */
    private fun budgetPlanSheet(p1: Any?, p2: Any?, p3: Any?): Any {
        val selectedMode = first as BudgetPlanMode
        @Suppress("UNCHECKED_CAST")
        val onSelect = second as Function1<Any?, Any?>
        val composer = p2 as j1.f0_2
        val flags = p3 as Int
        val startAlignment = z1.b_2.y
        if (composer.U(flags and 1, (flags and 0x11) != 16)) {
            val root = z1.n_2.a
            // Starts from full width, then applies h0.c_2.B with 24f and h0.c_2.D with 36f as its
            // fourth value.
            val sheetModifier = h0.c_2.D(h0.c_2.B(a2_2.f(root, 1.0f), 24f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 36f, 7)
            val columnPolicy = h0.v_2.a(h0.i_2.c, startAlignment, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val columnModifier = z1.a_2.c(composer, sheetModifier)
            val nodeFactory = z2.h_2.b
            composer.i0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.s0()
            }
            j1.p_2.I(composer, columnPolicy, z2.h_2.f)
            j1.p_2.I(composer, columnLocals, z2.h_2.e)
            j1.p_2.I(composer, columnHash, z2.h_2.g)
            j1.p_2.E(composer, z2.h_2.h)
            j1.p_2.I(composer, columnModifier, z2.h_2.d)
            val titleSize = q4.m_2.t(18)
            val titleWeight = o3.x_2.w
            t8_2.b("Plan de presupuesto", null, NeutralColors.textPrimary, null, titleSize, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597446, 0, 262058)
            val cornerRadius = 4f
            // im.c_2.b is called with the root, 4f and the composer, and its result is passed as
            // the subtitle's size argument. The same 4f later goes to n0.f_2.b for the share bar's
            // shape.
            val subtitleSize = im.c_2.b(root, cornerRadius, composer, 13)
            t8_2.b("Elige c\u00f3mo quieres que Finora diagnostique tus gastos", null, NeutralColors.textMuted, null, subtitleSize, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122)
            h0.c_2.h(composer, a2_2.h(root, 16f))
            composer.e0(595104761)
            for (entry in BudgetPlanMode.all as Iterable<*>) {
                val mode = entry as BudgetPlanMode
                // Uses an identity comparison, so a row counts as selected only when its entry is
                // the very object captured as selectedMode.
                val isSelected = mode === selectedMode
                val rowModifier = a2_2.f(root, 1.0f)
                // The handler is keyed on onSelect through g and on the mode's ordinal through e.
                val changed = composer.g(onSelect) or composer.e(mode.ordinal)
                var onClick = composer.R()
                if (changed || onClick === j1.j_2.a) {
                    onClick = k4_2(6, onSelect, mode)
                    composer.p0(onClick)
                }
                val clickable = b0.p_2.m(rowModifier, false, null, null, onClick as xn.a_2, 15)
                val rowSpacing = 12f
                val rowPadded = h0.c_2.B(clickable, 0.0f, rowSpacing, 1)
                val centerVertically = z1.b_2.v
                val rowPolicy = v1_2.a(h0.i_2.h(rowSpacing), centerVertically, composer, 54)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.m()
                val rowContentModifier = z1.a_2.c(composer, rowPadded)
                val rowFactory = z2.h_2.b
                composer.i0()
                if (composer.S) {
                    composer.l(rowFactory)
                } else {
                    composer.s0()
                }
                val setMeasurePolicy = z2.h_2.f
                j1.p_2.I(composer, rowPolicy, setMeasurePolicy)
                val setLocals = z2.h_2.e
                j1.p_2.I(composer, rowLocals, setLocals)
                val setHash = z2.h_2.g
                j1.p_2.I(composer, rowHash, setHash)
                val setHashIfNeeded = z2.h_2.h
                j1.p_2.E(composer, setHashIfNeeded)
                val setModifier = z2.h_2.d
                j1.p_2.I(composer, rowContentModifier, setModifier)
                val outline = 2f
                // The ring is built from a2_2.o with 20f after h0.c_2.D with the 2f outline value.
                // Its outline uses the same 2f, in the accent color when selected and in a fixed
                // g2.z_2.d color otherwise.
                val radioModifier = a2_2.o(h0.c_2.D(root, 0.0f, outline, 0.0f, 0.0f, 13), 20f)
                val circle = n0.f_2.a
                val radioBorder = b0.p_2.h(d2.g_2.b(radioModifier, circle), outline, if (isSelected) AccentColors.primary else g2.z_2.d(4291548641L), circle)
                val radioPolicy = h0.o_2.d(z1.b_2.q, false)
                val radioHash = composer.T.hashCode()
                val radioLocals = composer.m()
                val radioContentModifier = z1.a_2.c(composer, radioBorder)
                composer.i0()
                if (composer.S) {
                    composer.l(rowFactory)
                } else {
                    composer.s0()
                }
                j1.p_2.I(composer, radioPolicy, setMeasurePolicy)
                j1.p_2.I(composer, radioLocals, setLocals)
                im.c_2.u(radioHash, composer, setHash, composer, setHashIfNeeded)
                j1.p_2.I(composer, radioContentModifier, setModifier)
                val rectangle = g2.z_2.b
                if (isSelected) {
                    composer.e0(1243076437)
                    // A selected row gets an inner dot in the accent color, sized by reusing
                    // rowSpacing (12f). An unselected row draws nothing inside the ring but still
                    // opens a group with its own key, so both paths end at the same q(false).
                    h0.o_2.a(b0.p_2.f(d2.g_2.b(a2_2.o(root, rowSpacing), circle), AccentColors.primary, rectangle), composer, 0)
                } else {
                    composer.e0(1172120103)
                }
                composer.q(false)
                composer.q(true)
                val rowScope = y1_2.a
                // The text column's modifier comes from rowScope.a with 1.0f and true, the same
                // call the bar segments make with their share values.
                val textColumnModifier = rowScope.a(root, 1.0f, true)
                val textPolicy = h0.v_2.a(h0.i_2.c, startAlignment, composer, 0)
                val textHash = composer.T.hashCode()
                val textLocals = composer.m()
                val textContentModifier = z1.a_2.c(composer, textColumnModifier)
                composer.i0()
                if (composer.S) {
                    composer.l(rowFactory)
                } else {
                    composer.s0()
                }
                j1.p_2.I(composer, textPolicy, setMeasurePolicy)
                j1.p_2.I(composer, textLocals, setLocals)
                im.c_2.u(textHash, composer, setHash, composer, setHashIfNeeded)
                j1.p_2.I(composer, textContentModifier, setModifier)
                val title = mode.title
                // The mode title size comes from q4.m_2.s with the fractional 13.5, while
                // whole-number sizes elsewhere in this file use q4.m_2.t.
                val modeTitleSize = q4.m_2.s(13.5)
                val modeTitleWeight = o3.x_2.w
                t8_2.b(title, null, NeutralColors.textPrimary, null, modeTitleSize, null, modeTitleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                        262058)
                val description = mode.description
                val descriptionSize = q4.m_2.t(11)
                t8_2.b(description, null, NeutralColors.textSecondary, null, descriptionSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576,
                        0, 262122)
                // NONE gets no bar. Its branch still calls e0 with a separate key, so both paths
                // meet at the same q(false).
                if (mode !== BudgetPlanMode.NONE) {
                    composer.e0(1680242891)
                    val barHeight = 6f
                    h0.c_2.h(composer, a2_2.h(root, barHeight))
                    // The bar is built from a 140f width and a 6f height with the n0.f_2.b(4f)
                    // shape, and a 6f spacer comes before it.
                    val barModifier = d2.g_2.b(a2_2.h(a2_2.s(root, 140f), barHeight), n0.f_2.b(cornerRadius))
                    val barPolicy = v1_2.a(h0.i_2.a, centerVertically, composer, 0)
                    val barHash = composer.T.hashCode()
                    val barLocals = composer.m()
                    val barContentModifier = z1.a_2.c(composer, barModifier)
                    composer.i0()
                    if (composer.S) {
                        composer.l(rowFactory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, barPolicy, setMeasurePolicy)
                    j1.p_2.I(composer, barLocals, setLocals)
                    im.c_2.u(barHash, composer, setHash, composer, setHashIfNeeded)
                    j1.p_2.I(composer, barContentModifier, setModifier)
                    // Each segment converts its share to Float, passes it to rowScope.a with true,
                    // and fills with its own color: the accent for needsShare and two fixed
                    // g2.z_2.d colors for wantsShare and savingsShare.
                    h0.o_2.a(b0.p_2.f(a2_2.c(rowScope.a(root, mode.needsShare.toFloat(), true), 1.0f), AccentColors.primary, rectangle), composer, 0)
                    h0.o_2.a(b0.p_2.f(a2_2.c(rowScope.a(root, mode.wantsShare.toFloat(), true), 1.0f), g2.z_2.d(4294362195L), rectangle), composer, 0)
                    h0.o_2.a(b0.p_2.f(a2_2.c(rowScope.a(root, mode.savingsShare.toFloat(), true), 1.0f), g2.z_2.d(4291285758L), rectangle), composer, 0)
                    composer.q(true)
                } else {
                    composer.e0(1608581431)
                }
                // q(false) closes the bar group, and the two q(true) calls that follow close the
                // text column and then the row.
                composer.q(false)
                composer.q(true)
                composer.q(true)
                // The divider is placed after every mode except the one identical to
                // jn.l.F0(BudgetPlanMode.all).
                if (mode !== jn.l.F0(BudgetPlanMode.all)) {
                    composer.e0(-2066994819)
                    y5_2.e(null, 0.0f, g2.z_2.d(4293060848L), composer, 384, 3)
                } else {
                    composer.e0(-2139536431)
                }
                composer.q(false)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Sums the amount of every IncomeScheduleEntryDto in p2 as a Double, then starts a
     * SaveIncomeScheduleTask. The task receives the captured view model, the frequency string from
     * p1, the entries, that total and the nullable reference amount from p3. An empty list gives a
     * total of 0.0. The task's callback is an IncomeScheduleCallback built from the captured
     * result state with kind 9. No composer is used in this kind.
     */
    private fun saveIncomeSchedule(p1: Any?, p2: Any?, p3: Any?): Any {
        val viewModel = first as IncomeViewModel
        val resultState = second as j1.z0_2
        val frequency = p1 as String
        val entries = p2 as List<*>
        val referenceAmount = p3 as Double?
        val onSaved = IncomeScheduleCallback(resultState, 9)
        var total = 0.0
        for (entry in entries) {
            // Every element must be an IncomeScheduleEntryDto, or the cast throws
            // ClassCastException. Double addition can carry binary rounding: amounts 0.1 and 0.2
            // total 0.30000000000000004.
            total += (entry as IncomeScheduleEntryDto).amount
        }
        // androidx.lifecycle.d1.h receives the view model and its result becomes the first
        // argument, while null and 3 fill the remaining two parameters.
        ko.b0_2.z(androidx.lifecycle.d1.h(viewModel), null,
                SaveIncomeScheduleTask(viewModel, frequency, entries, total, referenceAmount, onSaved, null), 3)
        return Unit
    }

    /**
     * Passes the captured payment method and field c of the current xj.r_2 value in the captured
     * holder to xj.b_2.v. The holder is read on every run, so the label follows that value.
     */
    private fun savedPaymentMethodLabel(p1: Any?, p2: Any?, p3: Any?): Any {
        val paymentMethod = first as cj.n_2
        val rowState: k2_2 = second as j1.z0_2
        val composer = p2 as j1.f0_2
        val flags = p3 as Int
        if (composer.U(flags and 1, (flags and 0x11) != 16)) {
            xj.b_2.v(paymentMethod, (rowState.getValue() as xj.r_2).c, composer, 0)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Dispatches on kind. root (z1.n_2.a) and empty (j1.j_2.a, the sentinel that every R result is
     * compared with before a new object is stored) are read once and shared by the inline
     * branches.
     */
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        val root = z1.n_2.a
        val empty = j1.j_2.a
        when (kind) {
            // Draws a savings-per-cycle chart: a header row with the summed savings, then a
            // 120f-tall row with one cell per MonthSummary. Each cell shows a compact amount when
            // saved is above zero, or a 12f spacer otherwise, then a bar and the month label. Bar
            // heights are scaled by the captured maxSaved.
            0 -> {
                val months = first as List<*>
                val maxSaved = second as BigDecimal
                val composer = p2 as j1.f0_2
                val flags = p3 as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val padded = h0.c_2.z(root, 18f)
                    val columnPolicy = h0.v_2.a(h0.i_2.c, z1.b_2.y, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnModifier = z1.a_2.c(composer, padded)
                    val nodeFactory = z2.h_2.b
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
                    val setHashIfNeeded = z2.h_2.h
                    j1.p_2.E(composer, setHashIfNeeded)
                    val setModifier = z2.h_2.d
                    j1.p_2.I(composer, columnModifier, setModifier)
                    val headerModifier = a2_2.f(root, 1.0f)
                    val headerPolicy = v1_2.a(h0.i_2.g, z1.b_2.w, composer, 54)
                    val headerHash = composer.T.hashCode()
                    val headerLocals = composer.m()
                    val headerContentModifier = z1.a_2.c(composer, headerModifier)
                    composer.i0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, headerPolicy, setMeasurePolicy)
                    j1.p_2.I(composer, headerLocals, setLocals)
                    im.c_2.u(headerHash, composer, setHash, composer, setHashIfNeeded)
                    j1.p_2.I(composer, headerContentModifier, setModifier)
                    val headerSize = q4.m_2.t(14)
                    val headerWeight = o3.x_2.w
                    t8_2.b("Ahorro por ciclo", null, NeutralColors.textPrimary, null, headerSize, null, headerWeight, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 1597830, 0, 262058)
                    // The sum starts from BigDecimal.ZERO, so an empty list shows the formatted
                    // zero, and negative saved values lower the total.
                    var totalSaved = BigDecimal.ZERO
                    for (entry in months) {
                        totalSaved = totalSaved.add((entry as MonthSummary).saved)
                    }
                    val totalText = SummaryFormat.fullAmount(totalSaved)
                    val totalSize = q4.m_2.t(13)
                    val totalWeight = o3.x_2.w
                    t8_2.b(totalText, null, g2.z_2.d(4292441862L), null, totalSize, null, totalWeight, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 1597824, 0, 262058)
                    composer.q(true)
                    // im.c_2.q receives 14f and full width, and a2_2.h then fixes the chart row at
                    // 120f.
                    val chartModifier = a2_2.h(im.c_2.q(root, 14f, composer, root, 1.0f), 120f)
                    val barGap = 4f
                    val chartPolicy = v1_2.a(h0.i_2.h(barGap), z1.b_2.x, composer, 54)
                    val chartHash = composer.T.hashCode()
                    val chartLocals = composer.m()
                    val chartContentModifier = z1.a_2.c(composer, chartModifier)
                    val chartFactory = z2.h_2.b
                    composer.i0()
                    if (composer.S) {
                        composer.l(chartFactory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, chartPolicy, z2.h_2.f)
                    j1.p_2.I(composer, chartLocals, z2.h_2.e)
                    j1.p_2.I(composer, chartHash, z2.h_2.g)
                    j1.p_2.E(composer, z2.h_2.h)
                    j1.p_2.I(composer, chartContentModifier, z2.h_2.d)
                    composer.e0(1251765010)
                    for (entry in months) {
                        val summary = entry as MonthSummary
                        val saved = summary.saved
                        // Only strictly positive savings count as savings, so months at zero or
                        // below show the spacer and the minimum 2f bar.
                        val hasSavings = saved.compareTo(BigDecimal.ZERO) > 0
                        // Divides saved by maxSaved to 4 decimals, rounding half up. Example:
                        // saved 250 with maxSaved 1000 gives 0.2500, a bar of 18f; saved 1 with
                        // maxSaved 3 gives 0.3333. maxSaved must be non-zero whenever some month
                        // has positive savings, because BigDecimal.divide throws
                        // ArithmeticException on a zero divisor. A saved value above maxSaved
                        // yields a fraction above 1.
                        val fraction = if (hasSavings) saved.divide(maxSaved, 4, RoundingMode.HALF_UP).toFloat() else 0.0f
                        if (!(1.0f > 0.0)) {
                            i0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val cellModifier = a2_2.c(i1_2(1.0f, true), 1.0f)
                        val centerHorizontally = z1.b_2.z
                        val cellPolicy = h0.v_2.a(h0.i_2.d, centerHorizontally, composer, 54)
                        val cellHash = composer.T.hashCode()
                        val cellLocals = composer.m()
                        val cellContentModifier = z1.a_2.c(composer, cellModifier)
                        val cellFactory = z2.h_2.b
                        composer.i0()
                        if (composer.S) {
                            composer.l(cellFactory)
                        } else {
                            composer.s0()
                        }
                        j1.p_2.I(composer, cellPolicy, z2.h_2.f)
                        j1.p_2.I(composer, cellLocals, z2.h_2.e)
                        j1.p_2.I(composer, cellHash, z2.h_2.g)
                        j1.p_2.E(composer, z2.h_2.h)
                        j1.p_2.I(composer, cellContentModifier, z2.h_2.d)
                        if (hasSavings) {
                            composer.e0(-1931675181)
                            val amountText = SummaryFormat.compactAmount(saved)
                            val amountSize = q4.m_2.s(8.5)
                            val amountWeight = o3.x_2.v
                            t8_2.b(amountText, null, g2.z_2.d(4292441862L), null, amountSize, null, amountWeight, 0L, null, null, 0L, 3, false,
                                    1, 0, null, composer, 1597824, 28032, 233386)
                            composer.q(false)
                        } else {
                            composer.e0(-1931343822)
                            h0.c_2.h(composer, a2_2.h(root, 12f))
                            composer.q(false)
                        }
                        val barModifier = im.c_2.q(root, 2f, composer, root, 1.0f)
                        // 72f is the bar height for a fraction of 1. Shorter results are raised to
                        // 4f for savings months and 2f for others, so a fraction of 0.02 (1.44f)
                        // still draws at 4f.
                        var barHeight = fraction * 72.0f
                        val minHeight = if (hasSavings) 4.0f else 2.0f
                        if (barHeight < minHeight) {
                            barHeight = minHeight
                        }
                        // The bar uses one of two fixed colors chosen by hasSavings, with shape
                        // n0.f_2.c(4f, 4f), which reuses the bar gap value.
                        h0.o_2.a(b0.p_2.f(d2.g_2.b(a2_2.h(barModifier, barHeight), n0.f_2.c(barGap, barGap)),
                                g2.z_2.d(if (hasSavings) 4294286859L else 4294047225L), g2.z_2.b), composer, 0)
                        h0.c_2.h(composer, a2_2.h(root, 5f))
                        // Only the month number goes to SummaryFormat.monthLabel, so the same
                        // month in different years gets the same label.
                        val monthText = SummaryFormat.monthLabel(summary.month.monthValue)
                        val monthSize = q4.m_2.t(8)
                        val monthWeight = o3.x_2.u
                        t8_2.b(monthText, null, NeutralColors.textMuted, null, monthSize, null, monthWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 1597824, 0, 262058)
                        composer.q(true)
                    }
                    // After the loop, c8.a_2.u(composer, false, true, true) ends this kind, where
                    // other kinds end with q calls.
                    c8.a_2.u(composer, false, true, true)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Draws a spending-per-month chart with the same layout as kind 0 but a 96f chart row.
            // Bars use each summary's barFraction instead of dividing by a captured maximum. The
            // current month is highlighted. Only months with positive spent are tappable, each
            // through onMonthClick.
            1 -> {
                val months = first as List<*>
                @Suppress("UNCHECKED_CAST")
                val onMonthClick = second as Function1<Any?, Any?>
                val composer = p2 as j1.f0_2
                val flags = p3 as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val padded = h0.c_2.z(root, 18f)
                    val columnPolicy = h0.v_2.a(h0.i_2.c, z1.b_2.y, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnModifier = z1.a_2.c(composer, padded)
                    val nodeFactory = z2.h_2.b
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
                    val setHashIfNeeded = z2.h_2.h
                    j1.p_2.E(composer, setHashIfNeeded)
                    val setModifier = z2.h_2.d
                    j1.p_2.I(composer, columnModifier, setModifier)
                    val headerSize = q4.m_2.t(14)
                    val headerWeight = o3.x_2.w
                    t8_2.b("Gasto por mes", null, NeutralColors.textPrimary, null, headerSize, null, headerWeight, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 1597830, 0, 262058)
                    val chartModifier = a2_2.h(im.c_2.q(root, 14f, composer, root, 1.0f), 96f)
                    val barGap = 4f
                    val chartPolicy = v1_2.a(h0.i_2.h(barGap), z1.b_2.x, composer, 54)
                    val chartHash = composer.T.hashCode()
                    val chartLocals = composer.m()
                    val chartContentModifier = z1.a_2.c(composer, chartModifier)
                    composer.i0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, chartPolicy, setMeasurePolicy)
                    j1.p_2.I(composer, chartLocals, setLocals)
                    im.c_2.u(chartHash, composer, setHash, composer, setHashIfNeeded)
                    j1.p_2.I(composer, chartContentModifier, setModifier)
                    // Read once per run. isCurrent compares each summary's month to this value
                    // with equals, so the highlight depends on the system clock and default time
                    // zone that YearMonth.now uses.
                    val currentMonth = YearMonth.now()
                    composer.e0(2092388994)
                    for (entry in months) {
                        val summary = entry as MonthSummary
                        val month = summary.month
                        var shownAmount = summary.shownSpent
                        val spent = summary.spent
                        val isCurrent = month == currentMonth
                        val zero = BigDecimal.ZERO
                        val hasSpending = spent.compareTo(zero) > 0
                        if (!(1.0f > 0.0)) {
                            i0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val cellWeight = a2_2.c(i1_2(1.0f, true), 1.0f)
                        val clickModifier: z1.q_2
                        // Spending at zero or below leaves the cell with the plain root modifier,
                        // so those months cannot be tapped. Each branch calls e0 with its own key.
                        if (hasSpending) {
                            composer.e0(-1807249956)
                            val changed = composer.g(onMonthClick) or composer.i(summary)
                            var onClick = composer.R()
                            if (changed || onClick === empty) {
                                // Builds SummaryClick with kind 2, the callback and the summary.
                                // It is rebuilt when g reports that the callback changed or i
                                // reports that the summary changed.
                                onClick = SummaryClick(2, onMonthClick, summary)
                                composer.p0(onClick)
                            }
                            clickModifier = b0.p_2.m(root, false, null, null, onClick as xn.a_2, 15)
                            composer.q(false)
                        } else {
                            composer.e0(-1807248547)
                            composer.q(false)
                            clickModifier = root
                        }
                        // The weighted modifier from i1_2 is combined with the click modifier
                        // through f, so tappable and plain cells are built from the same base.
                        val cellModifier = cellWeight.f(clickModifier)
                        val centerHorizontally = z1.b_2.z
                        val cellPolicy = h0.v_2.a(h0.i_2.d, centerHorizontally, composer, 54)
                        val cellHash = composer.T.hashCode()
                        val cellLocals = composer.m()
                        val cellContentModifier = z1.a_2.c(composer, cellModifier)
                        val cellFactory = z2.h_2.b
                        composer.i0()
                        if (composer.S) {
                            composer.l(cellFactory)
                        } else {
                            composer.s0()
                        }
                        j1.p_2.I(composer, cellPolicy, z2.h_2.f)
                        j1.p_2.I(composer, cellLocals, z2.h_2.e)
                        j1.p_2.I(composer, cellHash, z2.h_2.g)
                        j1.p_2.E(composer, z2.h_2.h)
                        j1.p_2.I(composer, cellContentModifier, z2.h_2.d)
                        if (hasSpending) {
                            composer.e0(1132971032)
                            // shownSpent is displayed unless it is zero or below, in which case
                            // spent is displayed. Example: shownSpent 0 with spent 120 shows 120;
                            // shownSpent 80 with spent 120 shows 80.
                            if (shownAmount.compareTo(zero) <= 0) {
                                shownAmount = spent
                            }
                            val amountText = SummaryFormat.compactAmount(shownAmount)
                            val amountSize = q4.m_2.s(8.5)
                            // The current month gets weight o3.x_2.x and the accent color, and
                            // other months get o3.x_2.v and the muted color. The month label below
                            // repeats the same pair of choices with o3.x_2.u.
                            val amountWeight = if (isCurrent) o3.x_2.x else o3.x_2.v
                            t8_2.b(amountText, null, if (isCurrent) AccentColors.primary else NeutralColors.textMuted, null, amountSize, null, amountWeight, 0L, null, null, 0L,
                                    3, false, 1, 0, null, composer, 24576, 28032, 233386)
                            composer.q(false)
                        } else {
                            composer.e0(1133636013)
                            h0.c_2.h(composer, a2_2.h(root, 12f))
                            composer.q(false)
                        }
                        h0.c_2.h(composer, a2_2.h(root, 2f))
                        // Bar height is barFraction times 72f, raised to 4f for months with
                        // spending and 2f for others. A barFraction above 1 is not capped here.
                        var barHeight = summary.barFraction * 72.0f
                        val minHeight = if (hasSpending) 4.0f else 2.0f
                        if (barHeight < minHeight) {
                            barHeight = minHeight
                        }
                        // Chooses among three colors: a fixed one when there is no spending, the
                        // accent for the current month, and the accent passed through g2.t_2.c
                        // with 0.55f for other months.
                        h0.o_2.a(b0.p_2.f(d2.g_2.b(a2_2.h(a2_2.f(root, 1.0f), barHeight), n0.f_2.c(barGap, barGap)),
                                if (!hasSpending) g2.z_2.d(4294047225L) else if (isCurrent) AccentColors.primary else g2.t_2.c(0.55f, 14, AccentColors.primary),
                                g2.z_2.b), composer, 0)
                        h0.c_2.h(composer, a2_2.h(root, 5f))
                        val monthText = SummaryFormat.monthLabel(summary.month.monthValue)
                        val monthSize = q4.m_2.t(8)
                        val monthWeight = if (isCurrent) o3.x_2.x else o3.x_2.u
                        t8_2.b(monthText, null, if (isCurrent) AccentColors.primary else NeutralColors.textMuted, null, monthSize, null, monthWeight, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 24576, 0, 262058)
                        composer.q(true)
                    }
                    c8.a_2.u(composer, false, true, true)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Keeps one c0.d_2 object across runs, created only when R returns the sentinel. Its a
            // collection is cleared, the captured builder is invoked on it, and then its a method
            // is called with the captured scope. Because clearing comes first, whatever the
            // collection holds at that call was added during this run of builder.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val builder = first as Function1<Any?, Any?>
                val scope = second as c0.c_2
                val composer = p2 as j1.f0_2
                val flags = p3 as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    var holder = composer.R()
                    if (holder === empty) {
                        holder = c0.d_2()
                        composer.p0(holder)
                    }
                    val registry = holder as c0.d_2
                    registry.a.clear()
                    builder.invoke(registry)
                    registry.a(scope, composer, 0)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Passes the captured key and t1.e_2.e wrapping a1.d_2(5, content) to host.b, where
            // content is p1. The flags gain 4 or 2 from the composer's i check on content,
            // following the same rule used for row scopes.
            3 -> {
                val host = first as w1.b_2
                val key = second as String
                val content = p1 as xn.d_2
                val composer = p2 as j1.f0_2
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.i(content)) 4 else 2)
                }
                if (composer.U(1 and flags, (flags and 0x13) != 18)) {
                    host.b(key, t1.e_2.e(2134526431, a1.d_2(5, content), composer), composer, 48)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Picks button content from the captured state. ch.u_2 and ch.v_2 each pass their b
            // field and the brand to different ch.s_2 functions. The only other accepted value is
            // ch.t_2.b, which passes the row scope instead. Any other state throws the exception
            // returned by c8.a_2.j, without drawing.
            4 -> {
                val buttonState = first as ch.b_2
                val brand = second as LinkBrand
                val rowScope = p1 as x1_2
                val composer = p2 as j1.f0_2
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.g(rowScope)) 4 else 2)
                }
                if (composer.U(flags and 1, (flags and 0x13) != 18)) {
                    if (buttonState is ch.u_2) {
                        composer.e0(507860812)
                        ch.s_2.e(buttonState.b, brand, composer, 0)
                        composer.q(false)
                    } else if (buttonState is ch.v_2) {
                        composer.e0(507868446)
                        ch.s_2.g(buttonState.b, brand, composer, 0)
                        composer.q(false)
                    } else {
                        if (buttonState != ch.t_2.b) {
                            throw c8.a_2.j(507859002, composer, false)
                        }
                        composer.e0(507875538)
                        // Only this branch receives the row scope, so it forwards flags and 0xe,
                        // the bits set above from the check on rowScope.
                        ch.s_2.h(rowScope, brand, composer, flags and 0xe)
                        composer.q(false)
                    }
                } else {
                    composer.X()
                }
                return Unit
            }
            // Passes the link state and label to ch.z0_2.d under the usual U check.
            5 -> {
                val linkState = first as ch.a1_2
                val label = second as String
                val composer = p2 as j1.f0_2
                val flags = p3 as Int
                if (composer.U(1 and flags, (flags and 0x11) != 16)) {
                    ch.z0_2.d(linkState, label, composer, 0)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Keeps two flows across runs. hiddenFlow starts from jn.u_2.m and is created only
            // once. The allowed flow is rebuilt from config.p whenever g reports that list
            // changed. Both go to d8.s_2.c together with addressState.z and config.s.
            6 -> {
                val addressState = first as dj.r1_2
                val config = second as d8.t_2
                val composer = p2 as j1.f0_2
                val flags = p3 as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    var hiddenHolder = composer.R()
                    if (hiddenHolder === empty) {
                        hiddenHolder = zn.a_2.Y(jn.u_2.m)
                        composer.p0(hiddenHolder)
                    }
                    val hiddenFlow = hiddenHolder as no.z0_2
                    val fieldsFlow = addressState.z
                    val listChanged = composer.g(config.p as List<*>)
                    var allowedHolder = composer.R()
                    if (listChanged || allowedHolder === empty) {
                        allowedHolder = zn.a_2.Y(config.p as List<*>)
                        composer.p0(allowedHolder)
                    }
                    d8.s_2.c(hiddenFlow, fieldsFlow, allowedHolder as no.z0_2, config.s as hl.c_2, null, composer, 0)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Builds a widget row with three cells separated by two dividers, each 1f by 28f in
            // WidgetPalette.divider. The first two cells are WidgetColumn with kinds 2 and 3 of
            // the summary, and the third is dh.m_2 with the label. This kind reads no flags and
            // has no U check, so it draws on every call.
            7 -> {
                val summary = first as WidgetSummary
                val label = second as String
                val row = p1 as h6.q_2
                val composer = p2 as j1.f0_2
                val defaultWidth = a6.k.a
                r8.a_2.b(row.a(defaultWidth), 1, t1.e_2.e(-1520317226, WidgetColumn(summary, 2), composer), composer, 3072, 2)
                val thickness = 1f
                val firstLine = l6.b_2(thickness)
                val firstWidth = h6.s_2(firstLine)
                val separatorHeight = 28f
                val firstSeparator = a.a_2.G(firstWidth, separatorHeight)
                val dividerColor = WidgetPalette.divider
                val firstColor = l6.g_2(dividerColor)
                u2_2.d(firstSeparator.d(a6.c_2(firstColor)), null, WidgetSlots.firstSeparator, composer, 384)
                r8.a_2.b(row.a(defaultWidth), 1, t1.e_2.e(-31771073, WidgetColumn(summary, 3), composer), composer, 3072, 2)
                val secondLine = l6.b_2(thickness)
                val secondSeparator = a.a_2.G(h6.s_2(secondLine), separatorHeight)
                val secondColor = l6.g_2(dividerColor)
                u2_2.d(secondSeparator.d(a6.c_2(secondColor)), null, WidgetSlots.secondSeparator, composer, 384)
                r8.a_2.b(row.a(defaultWidth), 1, t1.e_2.e(-268388898, dh.m_2(label, 2), composer), composer, 3072, 2)
                return Unit
            }
            // Tags the root modifier with TAP_TO_ADD_LAYOUT through a3.w0_2.v, then hands the
            // captured layout state to y.m_2.a. The transition spec dj.f_2(6) is created once and
            // never rebuilt. The content lambda is ff.y_2 with the transition scope from p1 and
            // onTap.
            8 -> {
                val layoutState = first as ff.e1_2
                @Suppress("UNCHECKED_CAST")
                val onTap = second as Function1<Any?, Any?>
                val transitionScope = p1 as y.x1_2
                val composer = p2 as j1.f0_2
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.g(transitionScope)) 4 else 2)
                }
                if (composer.U(flags and 1, (flags and 0x13) != 18)) {
                    val tagged = a3.w0_2.v(root, "TAP_TO_ADD_LAYOUT")
                    var transitionSpec = composer.R()
                    if (transitionSpec === empty) {
                        transitionSpec = dj.f_2(6)
                        composer.p0(transitionSpec)
                    }
                    @Suppress("UNCHECKED_CAST")
                    y.m_2.a(layoutState, tagged, transitionSpec as Function1<Any?, Any?>, null, null, null,
                            t1.e_2.e(139465163, ff.y_2(1, transitionScope, onTap), composer), composer, 1573296, 56)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Draws a scrolling column with a spacer above the captured content and another below
            // it. The flags gain 4 or 2 from the g check on the viewport modifier passed as p1.
            9 -> {
                val scrollState = first as b0.a2_2
                val content = second as t1.d_2
                val viewportModifier = p1 as z1.q_2
                val composer = p2 as j1.f0_2
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.g(viewportModifier)) 4 else 2)
                }
                if (composer.U(flags and 1, (flags and 0x13) != 18)) {
                    // h0.c_2.K(root, h0.c_2.f) is extended with the viewport modifier from p1, and
                    // the result is passed with the captured scroll state and true to b0.p_2.u.
                    val scrollable = b0.p_2.u(h0.c_2.K(root, h0.c_2.f).f(viewportModifier), scrollState, true)
                    val columnPolicy = h0.v_2.a(h0.i_2.c, z1.b_2.y, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnModifier = z1.a_2.c(composer, scrollable)
                    val nodeFactory = z2.h_2.b
                    composer.i0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, columnPolicy, z2.h_2.f)
                    j1.p_2.I(composer, columnLocals, z2.h_2.e)
                    // This node writes its hash with j1.p_2.w, where the other layouts in this
                    // file use I.
                    j1.p_2.w(composer, columnHash, z2.h_2.g)
                    j1.p_2.E(composer, z2.h_2.h)
                    j1.p_2.I(composer, columnModifier, z2.h_2.d)
                    // The spacer above the content is uk.s_2.f.b tall, and the one below is sized
                    // from h0.b_2.e(composer).e.
                    h0.c_2.h(composer, a2_2.h(root, uk.s_2.f.b))
                    content.invoke(composer, 0)
                    h0.c_2.h(composer, h0.c_2.I(h0.b_2.e(composer).e))
                    composer.q(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Draws the captured painter through b0.p_2.c, with the color from
            // w9.a_2.A(imageSpec.b) and imageSpec.c as a later argument.
            10 -> {
                val imageSpec = first as gl.a_2
                val painter = second as l2.c_2
                val composer = p2 as j1.f0_2
                val flags = p3 as Int
                if (composer.U(1 and flags, (flags and 0x11) != 16)) {
                    // Passes 0 and the negated imageSpec.d to h0.c_2.w; for example, a d of 12
                    // gives -12.
                    val offsetModifier = h0.c_2.w(a2_2.c, 0, -imageSpec.d)
                    b0.p_2.c(painter, w9.a_2.A(imageSpec.b, composer), offsetModifier, null, null, 0.0f, imageSpec.c, composer, 8, 56)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Draws a challenge screen body inside innerPadding from p1. It shows text p and state
            // n from the activity's u() result, with the loading flag from the captured holder.
            // The close handler is a function reference to closeClicked on that same object and is
            // rebuilt when i reports the object changed. The ready handler he.k(activity, 1) is
            // rebuilt when the activity changes.
            11 -> {
                val activity = first as IntentConfirmationChallengeActivity
                val loadingState: k2_2 = second as j1.z0_2
                val innerPadding = p1 as p1_2
                val composer = p2 as j1.f0_2
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.g(innerPadding)) 4 else 2)
                }
                if (composer.U(flags and 1, (flags and 0x13) != 18)) {
                    val paddedModifier = h0.c_2.y(root, innerPadding)
                    val displayText = activity.u().p
                    val challengeState = activity.u().n
                    val isLoading = loadingState.getValue() as Boolean
                    // u() is called three times in this branch, and this third result is the one
                    // the close handler binds to and is keyed on.
                    val challengeViewModel = activity.u()
                    val viewModelChanged = composer.i(challengeViewModel)
                    var onClose = composer.R()
                    if (viewModelChanged || onClose === empty) {
                        onClose = a3.u_2(0, challengeViewModel, he.d0_2::class.java, "closeClicked", "closeClicked()V", 0, 26)
                        composer.p0(onClose)
                    }
                    // The stored reference is cast first to fo.e_2 and then to xn.a_2, so the
                    // a3.u_2 object must implement both.
                    val closeAction = (onClose as fo.e_2) as xn.a_2
                    val activityChanged = composer.i(activity)
                    var onReady = composer.R()
                    if (activityChanged || onReady === empty) {
                        onReady = he.k(activity, 1)
                        composer.p0(onReady)
                    }
                    he.d_2.a(paddedModifier, displayText, challengeState, isLoading, closeAction, onReady as xn.a_2, null, composer, 48)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Reads text i from the section state and passes it with the captured onChange to
            // lp.l.f. This kind reads no flags and has no U check.
            12 -> {
                val sectionState = first as hh.g_2
                @Suppress("UNCHECKED_CAST")
                val onChange = second as Function1<Any?, Any?>
                val composer = p2 as j1.f0_2
                val text = sectionState.i
                // A null text becomes the empty string, so lp.l.f always receives a non-null
                // value.
                lp.l.f(if (text == null) "" else text, onChange, composer, 0)
                return Unit
            }
            13 -> {
                val brand = first as LinkBrand
                val onDismiss = second as xn.a_2
                val composer = p2 as j1.f0_2
                val flags = p3 as Int
                if (composer.U(1 and flags, (flags and 0x11) != 16)) {
                    ch.b_2.f(brand, onDismiss, composer, 0)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Kind 14 passes both captured values to RemanenteStepContent and forwards all three
            // call arguments unchanged.
            14 -> return RemanenteStepContent(first, second).remanenteStep(p1, p2, p3)
            15 -> {
                // Passes the captured date and amount to DayHeader.show under the usual U check.
                val date = first as LocalDate
                val amount = second as BigDecimal
                val composer = p2 as j1.f0_2
                val flags = p3 as Int
                if (composer.U(1 and flags, (flags and 0x11) != 16)) {
                    DayHeader.show(date, amount, composer, 0)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Returns a modifier instead of Unit, inside a group opened with e0. A scope from
            // j1.p_2.n and a press holder starting at null are each created once. The disposer
            // h0.n2_2 is keyed on the interaction source, and the pointer handler f1_2 is keyed on
            // the scope, the source and the latest gesture state; each is rebuilt when its keys
            // change. The result is t2.h0_2.a applied to the root modifier with the source and the
            // handler.
            16 -> {
                val gestureState = first as o0.d1
                val interactionSource = second as f0.j_2
                val composer = p2 as j1.f0_2
                composer.e0(-102778667)
                var scopeHolder = composer.R()
                if (scopeHolder === empty) {
                    scopeHolder = j1.p_2.n(composer)
                    composer.p0(scopeHolder)
                }
                val coroutineScope = scopeHolder as ko.y_2
                var pressHolder = composer.R()
                if (pressHolder === empty) {
                    pressHolder = j1.p_2.A(null)
                    composer.p0(pressHolder)
                }
                val pressInteraction = pressHolder as j1.z0_2
                // latestState wraps gestureState through j1.p_2.G, so the handler is keyed on that
                // wrapper rather than on gestureState itself.
                val latestState = j1.p_2.G(gestureState, composer)
                val sourceChanged = composer.g(interactionSource)
                var disposer = composer.R()
                if (sourceChanged || disposer === empty) {
                    disposer = h0.n2_2(25, pressInteraction, interactionSource)
                    composer.p0(disposer)
                }
                @Suppress("UNCHECKED_CAST")
                j1.p_2.d(interactionSource, disposer as Function1<Any?, Any?>, composer)
                val changed = composer.i(coroutineScope) or composer.g(interactionSource) or composer.g(latestState)
                var handler = composer.R()
                if (changed || handler === empty) {
                    handler = f1_2(coroutineScope, pressInteraction, interactionSource, latestState)
                    composer.p0(handler)
                }
                val modifier = t2.h0_2.a(root, interactionSource, handler as PointerInputEventHandler)
                // q(false) closes the group opened with e0(-102778667), and the modifier is
                // returned only after that.
                composer.q(false)
                return modifier
            }
            // Passes the label and the captured text style to w6_2.b, with every other argument
            // left null, zero or false.
            17 -> {
                val label = first as String
                val textStyle = second as k3.t0_2
                val composer = p2 as j1.f0_2
                val flags = p3 as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    w6_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65534)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Kinds 18 to 25 call the private helpers above, passing the three arguments
            // unchanged.
            18 -> return navigationBarItems(p1, p2, p3)
            19 -> return applyTypefaceSpan(p1, p2, p3)
            20 -> return historyListHeader(p1, p2, p3)
            21 -> return historyContent(p1, p2, p3)
            22 -> return optionListCard(p1, p2, p3)
            23 -> return budgetPlanSheet(p1, p2, p3)
            24 -> return saveIncomeSchedule(p1, p2, p3)
            25 -> return savedPaymentMethodLabel(p1, p2, p3)
            else -> {
                // Any kind outside 0 to 25, negative values included, ends up here and returns a
                // modifier. The holder j1.p_2.q(targetProvider) and a z.b_2 object are each
                // created once. The z.b_2 object starts from field a of the target's value at that
                // first run, with z0.a0_2.b and a threshold built from z0.a0_2.c. The effect
                // xm.g_2 is rebuilt when the z.b_2 object changes. A value provider s4_2 over its
                // c field goes to modifierFactory, whose result is returned.
                val targetProvider = first as xn.a_2
                @Suppress("UNCHECKED_CAST")
                val modifierFactory = second as Function1<Any?, Any?>
                val composer = p2 as j1.f0_2
                composer.e0(759876635)
                var targetHolder = composer.R()
                if (targetHolder === empty) {
                    targetHolder = j1.p_2.q(targetProvider)
                    composer.p0(targetHolder)
                }
                val target = targetHolder as k2_2
                var animatableHolder = composer.R()
                if (animatableHolder === empty) {
                    // This value is read only when the z.b_2 object is first made; later target
                    // values are never reread here.
                    val initial = (target.getValue() as f2.b_2).a
                    val startValue = f2.b_2(initial)
                    val converter = z0.a0_2.b
                    val threshold = z0.a0_2.c
                    val visibilityThreshold = f2.b_2(threshold)
                    animatableHolder = z.b_2(startValue, converter, visibilityThreshold, 8)
                    composer.p0(animatableHolder)
                }
                val animatable = animatableHolder as z.b_2
                val animatableChanged = composer.i(animatable)
                var effect = composer.R()
                if (animatableChanged || effect === empty) {
                    effect = xm.g_2(target, animatable, null, 7)
                    composer.p0(effect)
                }
                // The effect is launched with Unit as its key, so j1.p_2.f receives the same key
                // on every run, while the effect object itself is replaced only when i reports
                // that the z.b_2 object changed.
                j1.p_2.f(composer, Unit, effect as xn.d_2)
                val animationState = animatable.c
                val stateChanged = composer.g(animationState)
                var valueProvider = composer.R()
                if (stateChanged || valueProvider === empty) {
                    valueProvider = s4_2(animationState, 5)
                    composer.p0(valueProvider)
                }
                val modifier = modifierFactory.invoke(valueProvider as xn.a_2) as z1.q_2
                composer.q(false)
                return modifier
            }
        }
    }
}
