/*
 * Draws one list row per call: the caller passes a row index, the item is read from `items`, and
 * the constructor used decides which layout runs. For entries, each item is an expense or an
 * income shown in a swipe container; its confirm handler is cached and rebuilt only when its
 * inputs change, and its in-range flag comes from the date pair held in `state`. For fixed expense
 * inputs, a column holds a row with the name, a dollar amount and two action buttons, plus a
 * divider under every input but the last. Both paths skip their body through composer.X() when
 * composer.U rejects the computed flags.
 */
package app.entries.summary

import androidx.lifecycle.ViewModel
import app.budget.EntryItem
import app.budget.ExpenseEntry
import app.budget.FixedExpenseInput
import app.budget.Income
import app.fixedexpense.FixedExpenseInputState
import app.fixedexpense.FixedExpenseViewModel
import app.fixedexpense.list.FixedExpenseInputAction
import app.fixedexpense.list.FixedExpenseInputIcons
import app.theme.ThemeColors
import java.time.LocalDate

// Item content of the entries list (kind 0) and of the fixed expense input list (kind 1).
class SlotListContent : (j0.b_2, Int, j1.f0_2, Int) -> Unit {
    /**
     * Fixed by the constructor: 1 for the FixedExpenseViewModel form, 0 for the EntriesViewModel
     * form; invoke casts `viewModel` to match, so the two must agree.
     */
    val kind: Int
    val items: List<*>
    /**
     * Kind 0 reads its value as a nullable pair of LocalDate bounds; kind 1 reads it as
     * FixedExpenseInputState.
     */
    val state: j1.k2_2
    val viewModel: ViewModel
    /**
     * Handed to ExpenseSwipeConfirmation for kind 0 and to the start action for kind 1.
     */
    val actionState: j1.z0_2

    constructor(items: ho.i_2, state: j1.k2_2, viewModel: FixedExpenseViewModel, actionState: j1.z0_2) {
        kind = 1
        this.items = items
        this.state = state
        this.viewModel = viewModel
        this.actionState = actionState
    }

    constructor(items: List<*>, viewModel: EntriesViewModel, state: j1.k2_2, actionState: j1.z0_2) {
        kind = 0
        this.items = items
        this.viewModel = viewModel
        this.state = state
        this.actionState = actionState
    }

    override fun invoke(scope: j0.b_2, index: Int, composer: j1.f0_2, changed: Int) {
        when (kind) {
            0 -> {
                val viewModel = viewModel as EntriesViewModel
                // When bits 6 of `changed` are clear, 4 or 2 is chosen by composer.g(scope) and
                // ORed in. For example, changed = 0 with g returning true gives flags = 4.
                var flags = if ((changed and 6) == 0) (if (composer.g(scope)) 4 else 2) or changed else changed
                // The same step for bits 0x30, where composer.e(index) selects 32 or 16.
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.e(index)) 32 else 16)
                }
                // Starts true and is cleared only by the income branch below, where it also picks
                // the swipe background.
                var incomeInRange = true
                // The body runs only when composer.U accepts bit 0 and the check on bits 0x93. For
                // example, flags = 0x92 masks to 146, so the second argument is false.
                if (composer.U(flags and 1, (flags and 0x93) != 146)) {
                    // A non-EntryItem element fails this cast with ClassCastException.
                    val item = items[index] as EntryItem
                    composer.e0(178513329)
                    val empty = j1.j_2.a
                    if (item is ExpenseEntry) {
                        composer.e0(178534966)
                        val expense = item.expense
                        val date = expense.date
                        // With no range selected, inRange is false. Both bounds are inclusive: for
                        // a range from the 1st to the 31st, the 31st is neither before the start
                        // nor after the end, so it counts; the next day is after the end, so it
                        // does not.
                        val selectedRange = state.value as Pair<LocalDate, LocalDate>?
                        val inRange = selectedRange != null &&
                            !date.isBefore(selectedRange.first) &&
                            !date.isAfter(selectedRange.second)
                        // Exact, case-sensitive comparison with the category string.
                        val isFixed = expense.category == "FIXED"
                        val inRangeState = j1.p_2.G(inRange, composer)
                        // `or` rather than `||` runs every composer check even after one has
                        // returned true.
                        val keysChanged = composer.g(inRangeState) or composer.h(isFixed) or
                            composer.i(expense) or composer.i(viewModel)
                        var confirmChange = composer.R()
                        // A new handler is built and stored only when a key changed or the cached
                        // value is the same object as `empty`; otherwise the cached one is reused.
                        if (keysChanged || confirmChange === empty) {
                            val handler = ExpenseSwipeConfirmation(isFixed, expense, viewModel, inRangeState, actionState)
                            composer.p0(handler)
                            confirmChange = handler
                        }
                        val dismissState = g1.j8_2.b(composer, confirmChange as Function1<*, *>)
                        // For expenses, inRange goes both into the background lambda and into the
                        // fourth argument; the income call below passes false in that slot.
                        g1.j8_2.a(
                            dismissState,
                            t1.e_2.e(-365535181, g1.i7_2(dismissState, inRange), composer),
                            null,
                            inRange,
                            false,
                            false,
                            null,
                            t1.e_2.e(-726570387, a1.h6_2(expense, inRange, viewModel, 3), composer),
                            composer,
                            12582968
                        )
                        // Each e0 call in this function is matched by one q(false) on the same
                        // path.
                        composer.q(false)
                    } else {
                        // Any EntryItem that is neither ExpenseEntry nor Income ends the call by
                        // throwing what c8.a_2.j returns.
                        if (item !is Income) {
                            throw c8.a_2.j(-409883578, composer, false)
                        }
                        composer.e0(182464557)
                        val date = item.date
                        // Same inclusive range test as for expenses, written as its negation, so a
                        // null range also clears the flag.
                        val selectedRange = state.value as Pair<LocalDate, LocalDate>?
                        if (selectedRange == null || date.isBefore(selectedRange.first) ||
                            date.isAfter(selectedRange.second)
                        ) {
                            incomeInRange = false
                        }
                        val inRangeState = j1.p_2.G(incomeInRange, composer)
                        val stateChanged = composer.g(inRangeState) or composer.i(viewModel)
                        // The income handler is keyed on the item itself, not on a category flag.
                        val keysChanged = composer.g(item) or stateChanged
                        var confirmChange = composer.R()
                        if (keysChanged || confirmChange === empty) {
                            confirmChange = androidx.lifecycle.s1_2(viewModel, item, inRangeState, 1)
                            composer.p0(confirmChange)
                        }
                        g1.j8_2.a(
                            g1.j8_2.b(composer, confirmChange as Function1<*, *>),
                            t1.e_2.e(1447034716, IncomeSwipeBackground(incomeInRange), composer),
                            null,
                            false,
                            false,
                            false,
                            null,
                            t1.e_2.e(-1910414570, g1.e5(2, item), composer),
                            composer,
                            12586040
                        )
                        composer.q(false)
                    }
                    // Drawn after every entry, expense or income, in ThemeColors.divider.
                    g1.y5_2.e(null, 0.0f, ThemeColors.divider, composer, 0, 3)
                    composer.q(false)
                } else {
                    composer.X()
                }
            }
            else -> {
                val viewModel = viewModel as FixedExpenseViewModel
                var flags = if ((changed and 6) == 0) (if (composer.g(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.e(index)) 32 else 16)
                }
                // Same flag derivation and skip test as kind 0.
                val shouldCompose = (flags and 0x93) != 146
                val forceFlag = flags and 1
                if (composer.U(forceFlag, shouldCompose)) {
                    // Elements here must be FixedExpenseInput, or the cast throws.
                    val input = items[index] as FixedExpenseInput
                    composer.e0(601845828)
                    val verticalArrangement = h0.i_2.c
                    val horizontalAlignment = z1.b_2.y
                    // The same node setup repeats four times (column, row, text column, actions
                    // row): measure policy, locals, key hash, then modifier, each through the
                    // shared z2.h_2 setters. Keep that order when adding another node.
                    val columnPolicy = h0.v_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val emptyModifier = z1.n_2.a
                    val columnModifier = z1.a_2.c(composer, emptyModifier)
                    val nodeFactory = z2.h_2.b
                    composer.i0()
                    // composer.S chooses between composer.l(nodeFactory) and composer.s0() before
                    // the node's properties are set.
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    val setMeasurePolicy = z2.h_2.f
                    j1.p_2.I(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = z2.h_2.e
                    j1.p_2.I(composer, columnLocals, setLocals)
                    val setKeyHash = z2.h_2.g
                    j1.p_2.I(composer, columnKeyHash, setKeyHash)
                    val applyKeyHash = z2.h_2.h
                    j1.p_2.E(composer, applyKeyHash)
                    val setModifier = z2.h_2.d
                    j1.p_2.I(composer, columnModifier, setModifier)

                    val rowModifierChain = h0.c_2.A(h0.a2_2.f(emptyModifier, 1.0f), 16, 10)
                    val rowPolicy = h0.v1_2.a(h0.i_2.g, z1.b_2.w, composer, 54)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowModifier = z1.a_2.c(composer, rowModifierChain)
                    composer.i0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, rowPolicy, setMeasurePolicy)
                    j1.p_2.I(composer, rowLocals, setLocals)
                    im.c_2.u(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    j1.p_2.I(composer, rowModifier, setModifier)
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Built with 1.0f and true, and used as the text column's modifier.
                    val weight = h0.i1_2(1.0f, true)

                    val textPolicy = h0.v_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val textKeyHash = composer.T.hashCode()
                    val textLocals = composer.m()
                    val textModifier = z1.a_2.c(composer, weight)
                    composer.i0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, textPolicy, setMeasurePolicy)
                    j1.p_2.I(composer, textLocals, setLocals)
                    im.c_2.u(textKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    j1.p_2.I(composer, textModifier, setModifier)
                    val name = input.name
                    val typographyLocal = g1.ga_2.a
                    // The name uses typography field j and the amount uses field k of the same
                    // g1.fa_2.
                    val nameStyle = (composer.k(typographyLocal) as g1.fa_2).j
                    g1.t8_2.b(
                        name, null, 0L, null, 0L, null, o3.x_2.u, 0L, null, null, 0L, 0, false, 0, 0,
                        nameStyle, composer, 1572864, 0, 131006
                    )
                    // The amount is not formatted; its string form follows a dollar sign, so an
                    // amount that prints as 40 shows as $40.
                    val amountText = "\$" + input.amount
                    val amountStyle = (composer.k(typographyLocal) as g1.fa_2).k
                    g1.t8_2.b(
                        amountText, null, (composer.k(g1.h1_2.a) as g1.g1_2).s, null, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, amountStyle, composer, 0, 0, 131066
                    )
                    // Four i0 calls open column, row, text column and actions row, and four
                    // q(true) calls close them: this one for the text column, then actions and row
                    // after the buttons, and the column after the divider.
                    composer.q(true)

                    val actionsPolicy = h0.v1_2.a(h0.i_2.a, z1.b_2.v, composer, 0)
                    val actionsKeyHash = composer.T.hashCode()
                    val actionsLocals = composer.m()
                    val actionsModifier = z1.a_2.c(composer, emptyModifier)
                    composer.i0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, actionsPolicy, setMeasurePolicy)
                    j1.p_2.I(composer, actionsLocals, setLocals)
                    im.c_2.u(actionsKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    j1.p_2.I(composer, actionsModifier, setModifier)
                    val formState = state
                    val stateChanged = composer.g(formState)
                    // Index bits decide whether the cached actions are rebuilt. With flags & 0x70
                    // = 0x10, the XOR gives 32 and flags & 0x30 is 16, so the index adds nothing.
                    // With 0x20, flags & 0x30 equals 32, so both actions rebuild. With 0, the XOR
                    // gives 48, so composer.e(index) decides.
                    val indexBits = (flags and 0x70) xor 0x30
                    val startKeysChanged = stateChanged or
                        (indexBits > 32 && composer.e(index) || (flags and 0x30) == 32)
                    var startAction = composer.R()
                    val empty = j1.j_2.a
                    if (startKeysChanged || startAction === empty) {
                        startAction = FixedExpenseInputAction(index, formState, actionState)
                        composer.p0(startAction)
                    }
                    g1.y5_2.f(
                        startAction as Function0<*>, null, false, null, null,
                        FixedExpenseInputIcons.startActionIcon, composer, 1572864, 62
                    )
                    // The end action is also keyed on the view model, which it receives; the start
                    // action gets actionState instead.
                    val endKeysChanged = composer.i(viewModel) or composer.g(formState) or
                        (indexBits > 32 && composer.e(index) || (flags and 0x30) == 32)
                    var endAction = composer.R()
                    if (endKeysChanged || endAction === empty) {
                        endAction = FixedExpenseInputAction(viewModel, index, formState)
                        composer.p0(endAction)
                    }
                    g1.y5_2.f(
                        endAction as Function0<*>, null, false, null, null,
                        FixedExpenseInputIcons.endActionIcon, composer, 1572864, 62
                    )
                    composer.q(true)
                    composer.q(true)
                    // Divider between inputs, not after the last one.
                    if (index < (formState.value as FixedExpenseInputState).inputs.size - 1) {
                        // With three inputs, indices 0 and 1 get a divider and index 2 does not.
                        // The count comes from formState's inputs, not from `items`.
                        composer.e0(-884161762)
                        g1.y5_2.e(null, 0.0f, 0L, composer, 0, 7)
                    } else {
                        // This branch still opens a group, so both paths reach the shared q(false)
                        // that follows.
                        composer.e0(-1652840521)
                    }
                    composer.q(false)
                    composer.q(true)
                    // Matches composer.e0(601845828) opened for this row.
                    composer.q(false)
                } else {
                    composer.X()
                }
            }
        }
    }
}
