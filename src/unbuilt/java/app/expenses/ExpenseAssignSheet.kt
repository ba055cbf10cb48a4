/*
 * Draws an assign-product sheet: a bold title, a line counting the selected expenses, then one of
 * two bodies chosen by existingCategoryState. While that state is null, the sheet shows up to six
 * group products as chips in rows of three, followed by a product search field. Once it holds a
 * string, the sheet shows that name, buttons built over productNameState, a create-and-assign
 * button and a cancel button. Click handlers are kept in the slots read through ctx.R and written
 * through ctx.p0, and are rebuilt only when their inputs change or no handler is stored yet. The
 * create action clears existingCategoryState, which sends the next draw back to the search body.
 */
package app.expenses

import app.summary.DateRangeHandler
import expenses.ui.ComponentTokens
import expenses.ui.ThemeColors
import app.budget.Product
import app.ui.compose.t8_2
import app.dispatch2.a2_2
import app.dispatch2.i1_2
import app.dispatch2.v1_2
import app.dispatch2.x_2
import app.home.ComposeHelpers
import j1.f0_2
import j1.z0_2
import app.auth3.ScreenButtons
import app.legal.MutableStateAction
import app.sheets.IndexedFunction
import app.sheets.LambdaCallback
import app.expense.dialog.CalendarKt

/**
 * selectedCount and groupName feed only the subtitle, and groups feeds only the chip grid.
 * searchText, onSearch, products and onProductSelected go to the search field, and onCreate runs
 * from the create button.
 */
class ExpenseAssignSheet(
    val selectedCount: Int,
    val groupName: String?,
    val groups: List<Product>,
    val searchText: String,
    val onSearch: Function1<String, Unit>,
    val products: List<Product>,
    val onProductSelected: Function1<Any?, Unit>,
    val onCreate: xn.d_2,
    val existingCategoryState: z0_2,
    val productNameState: z0_2
) : xn.e_2 {

    /**
     * Casts its arguments to x_2, f0_2 and Int, so other types raise ClassCastException. When
     * ctx.U returns false, all drawing is skipped and only ctx.X runs.
     */
    override fun a(scope: Any?, composer: Any?, changed: Any?): Any {
        scope as x_2
        val ctx = composer as f0_2
        val changedFlags = changed as Int
        // notSkippable is false only when the 0x11 bits of the flags equal exactly 0x10. For
        // example, flags 0x10 give false, while 0x11 or 0x00 give true.
        val notSkippable = (changedFlags and 0x11) != 16
        if (ctx.U(changedFlags and 1, notSkippable)) {
            val modifierCompanion = z1.n_2.a
            val bodyModifier = h0.c_2.D(
                h0.c_2.B(
                    a2_2.f(modifierCompanion, 1.0f),
                    24f,
                    0.0f,
                    2
                ),
                0.0f,
                0.0f,
                0.0f,
                36f,
                7
            )
            val bodyArrangement = h0.i_2.c
            val startAlignment = z1.b_2.y
            val bodyPolicy = h0.v_2.a(bodyArrangement, startAlignment, ctx, 0)
            val bodyKeyHash = ctx.T.hashCode()
            val bodyLocals = ctx.m()
            val bodyMaterialized = z1.a_2.c(ctx, bodyModifier)
            val nodeFactory = z2.h_2.b
            // If ctx.S is true, ctx.l is called with nodeFactory, otherwise ctx.s0 is called.
            // After that, the policy, locals, key hash and modifier are each passed to j1.p_2.I
            // with their setter. The grid, each row and both buttons repeat this sequence, and
            // each of these blocks is closed by a ctx.q(true) call.
            ctx.i0()
            if (ctx.S) {
                ctx.l(nodeFactory)
            } else {
                ctx.s0()
            }
            val setPolicy = z2.h_2.f
            j1.p_2.I(ctx, bodyPolicy, setPolicy)
            val setLocals = z2.h_2.e
            j1.p_2.I(ctx, bodyLocals, setLocals)
            val setKeyHash = z2.h_2.g
            j1.p_2.I(ctx, bodyKeyHash, setKeyHash)
            val reuseKeyHash = z2.h_2.h
            j1.p_2.E(ctx, reuseKeyHash)
            val setModifier = z2.h_2.d
            j1.p_2.I(ctx, bodyMaterialized, setModifier)

            val boldWeight = o3.x_2.w
            t8_2.b(
                "Asignar producto", null, ComponentTokens.textPrimary, null,
                q4.m_2.t(17), null, boldWeight, 0L, null, null,
                0L, 0, false, 0, 0, null, ctx, 1597830, 0, 262058
            )

            // For example, selectedCount 1 with groupName Taxi gives "1 gasto de Taxi
            // seleccionados", and 3 gives "3 gastos de Taxi seleccionados". A null groupName is
            // appended by StringBuilder as the text null.
            val selectedText = StringBuilder()
            selectedText.append(selectedCount)
            selectedText.append(" ")
            val unit = if (selectedCount == 1) "gasto" else "gastos"
            selectedText.append(unit)
            selectedText.append(" de ")
            selectedText.append(groupName)
            selectedText.append(" seleccionados")
            val selectedTextValue = selectedText.toString()

            val secondaryColor = ComponentTokens.textSecondary
            t8_2.b(
                selectedTextValue, null, secondaryColor, null,
                q4.m_2.t(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ctx,
                24960, 0, 262122
            )
            val spacing = 16f
            h0.c_2.h(ctx, a2_2.h(modifierCompanion, spacing))

            // A null value shows the chip grid and the search field, and any string shows the
            // create panel. Each branch opens with ctx.e0 using its own key and closes with
            // ctx.q(false).
            val categoryName = existingCategoryState.value as String?
            val emptySlot = j1.j_2.a
            if (categoryName == null) {
                ctx.e0(-1826534691)
                // With empty groups, no grid or trailing spacer is drawn, and only the search
                // field follows the subtitle.
                if (!groups.isEmpty()) {
                    ctx.e0(-1826506667)
                    val gap = 9f
                    val gridPolicy = h0.v_2.a(h0.i_2.h(gap), startAlignment, ctx, 6)
                    val gridKeyHash = ctx.T.hashCode()
                    val gridLocals = ctx.m()
                    val gridMaterialized = z1.a_2.c(ctx, modifierCompanion)
                    ctx.i0()
                    if (ctx.S) {
                        ctx.l(nodeFactory)
                    } else {
                        ctx.s0()
                    }
                    j1.p_2.I(ctx, gridPolicy, setPolicy)
                    j1.p_2.I(ctx, gridLocals, setLocals)
                    ComposeHelpers.setKeyHashAndReuse(gridKeyHash, ctx, setKeyHash, ctx, reuseKeyHash)
                    j1.p_2.I(ctx, gridMaterialized, setModifier)
                    ctx.e0(1184263232)
                    // At most six products, laid out in rows of three
                    val chunks = jn.l.r0(jn.l.S0(groups, 6), 3)
                    chunks.forEach { chunk ->
                        @Suppress("UNCHECKED_CAST")
                        val row = chunk as List<Product>
                        val rowArrangement = h0.i_2.h(gap)
                        val rowModifier = a2_2.f(modifierCompanion, 1.0f)
                        val rowPolicy = v1_2.a(rowArrangement, z1.b_2.v, ctx, 6)
                        val rowKeyHash = ctx.T.hashCode()
                        val rowLocals = ctx.m()
                        val rowMaterialized = z1.a_2.c(ctx, rowModifier)
                        val rowFactory = z2.h_2.b
                        ctx.i0()
                        if (ctx.S) {
                            ctx.l(rowFactory)
                        } else {
                            ctx.s0()
                        }
                        j1.p_2.I(ctx, rowPolicy, z2.h_2.f)
                        j1.p_2.I(ctx, rowLocals, z2.h_2.e)
                        j1.p_2.I(ctx, rowKeyHash, z2.h_2.g)
                        j1.p_2.E(ctx, z2.h_2.h)
                        j1.p_2.I(ctx, rowMaterialized, z2.h_2.d)
                        ctx.e0(-1861802997)
                        // Every chip and filler uses the constant weight 1.0f, which passes the
                        // greater-than-zero check and stays below the Float.MAX_VALUE clamp.
                        for (product in row) {
                            if (!(1.0f > 0.0)) {
                                i0.a_2.a("invalid weight; must be greater than zero")
                            }
                            val weight = i1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                            // The click handler is rebuilt when the callback or the product changes
                            val inputsChanged = ctx.g(onProductSelected) or ctx.g(product)
                            var onClick = ctx.R()
                            if (inputsChanged || onClick === emptySlot) {
                                // A handler is built per chip, capturing onProductSelected
                                // together with this specific product.
                                onClick = LambdaCallback(1, onProductSelected, product)
                                ctx.p0(onClick)
                            }
                            ProductChip(weight, product, onClick as xn.a_2, ctx, 0)
                        }
                        ctx.q(false)
                        ctx.e0(-1861790977)
                        // Fill the rest of a short row with empty weighted space
                        val remaining = 3 - row.size
                        // A row of two chips gives remaining 1 and so one filler, while a full row
                        // of three gives none.
                        var i = 0
                        while (i < remaining) {
                            if (!(1.0f > 0.0)) {
                                i0.a_2.a("invalid weight; must be greater than zero")
                            }
                            h0.c_2.h(ctx, i1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                            i++
                        }
                        ctx.q(false)
                        ctx.q(true)
                    }
                    ctx.q(false)
                    ctx.q(true)
                    h0.c_2.h(ctx, a2_2.h(modifierCompanion, spacing))
                } else {
                    ctx.e0(-1839547406)
                }
                ctx.q(false)
                // The filter and the category-request handler are built only when ctx.R returns
                // emptySlot. Unlike the chip handler, no inputs are compared, so passing different
                // state objects later does not rebuild DateRangeHandler.
                var filter = ctx.R()
                if (filter === emptySlot) {
                    filter = IndexedFunction(9)
                    ctx.p0(filter)
                }
                @Suppress("UNCHECKED_CAST")
                val filterFunction = filter as Function1<Any?, Any?>
                var categoryRequest = ctx.R()
                if (categoryRequest === emptySlot) {
                    categoryRequest = DateRangeHandler(existingCategoryState, productNameState, 1)
                    ctx.p0(categoryRequest)
                }
                @Suppress("UNCHECKED_CAST")
                val categoryRequestFunction = categoryRequest as Function1<Any?, Any?>
                // The search field receives the caller's text, results and selection callback,
                // together with the two stored handler functions and the placeholder text.
                CalendarKt.productSearchField(
                    searchText,
                    onSearch,
                    products,
                    filterFunction,
                    onProductSelected,
                    categoryRequestFunction,
                    "Buscar o crear producto...",
                    null,
                    ctx,
                    1772544
                )
                ctx.q(false)
            } else {
                ctx.e0(-1825059804)
                // The quoted name comes from the state, so a pending value Taxi reads as Categoría
                // para “Taxi”.
                val selectedCategoryText =
                    "Categor\u00eda para \u201c" + (existingCategoryState.value as String?) + "\u201d"

                t8_2.b(
                    selectedCategoryText, null, secondaryColor, null,
                    q4.m_2.t(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ctx,
                    24960, 0, 262122
                )
                val smallGap = 8f
                h0.c_2.h(ctx, a2_2.h(modifierCompanion, smallGap))
                // ScreenButtons, built over productNameState with 7, forms the content, and
                // smallGap is passed twice as the spacing.
                h0.c_2.c(
                    null,
                    h0.i_2.h(smallGap),
                    h0.i_2.h(smallGap),
                    null,
                    0,
                    0,
                    t1.e_2.e(
                        908576903,
                        ScreenButtons(productNameState, 7),
                        ctx
                    ),
                    ctx,
                    1573296,
                    57
                )

                // The create button is sized 48f high on top of the spaced full-width modifier,
                // and is given the shape from n0.f_2.b(12) and then ThemeColors.primaryColor.
                val createButtonBackground = d2.g_2.b(
                    a2_2.h(
                        ComposeHelpers.spacedFullWidth(modifierCompanion, spacing, ctx, modifierCompanion, 1.0f),
                        48f
                    ),
                    n0.f_2.b(12)
                )

                val createButtonModifier = b0.p_2.f(
                    createButtonBackground,
                    ThemeColors.primaryColor,
                    g2.z_2.b
                )

                // The action is rebuilt only when onCreate changes or no action is stored yet. It
                // is CategoryAction kind 0, so a click requires existingCategoryState to be
                // non-null. The click calls onCreate with that value and productNameState's value,
                // then sets existingCategoryState to null, so the next call to a draws the search
                // branch.
                val createChanged = ctx.g(onCreate)
                var createAction = ctx.R()
                if (createChanged || createAction === emptySlot) {
                    createAction = CategoryAction(
                        onCreate,
                        existingCategoryState,
                        productNameState,
                        0
                    )
                    ctx.p0(createAction)
                }

                val createButtonClick = b0.p_2.m(
                    createButtonModifier,
                    false,
                    null,
                    null,
                    createAction as xn.a_2,
                    15
                )

                val centerAlignment = z1.b_2.q
                val createBoxPolicy = h0.o_2.d(centerAlignment, false)
                val createKeyHash = ctx.T.hashCode()
                val createLocals = ctx.m()
                val createMaterialized = z1.a_2.c(ctx, createButtonClick)
                ctx.i0()
                if (ctx.S) {
                    ctx.l(nodeFactory)
                } else {
                    ctx.s0()
                }
                j1.p_2.I(ctx, createBoxPolicy, setPolicy)
                j1.p_2.I(ctx, createLocals, setLocals)
                ComposeHelpers.setKeyHashAndReuse(createKeyHash, ctx, setKeyHash, ctx, reuseKeyHash)
                j1.p_2.I(ctx, createMaterialized, setModifier)
                // The label is drawn inside the clickable box, and the following ctx.q(true)
                // closes that box.
                t8_2.b(
                    "Crear y asignar", null, g2.t_2.f, null,
                    q4.m_2.t(14), null, boldWeight, 0L, null, null, 0L, 0, false, 0, 0, null, ctx,
                    1597830, 0, 262058
                )
                ctx.q(true)

                val cancelButtonSize = a2_2.h(
                    ComposeHelpers.spacedFullWidth(modifierCompanion, 6f, ctx, modifierCompanion, 1.0f),
                    40f
                )
                // The cancel handler depends only on existingCategoryState and is built once, the
                // first time ctx.R returns emptySlot.
                var cancelAction = ctx.R()
                if (cancelAction === emptySlot) {
                    cancelAction = MutableStateAction(existingCategoryState, 22)
                    ctx.p0(cancelAction)
                }
                val cancelButtonClick = b0.p_2.m(
                    cancelButtonSize,
                    false,
                    null,
                    null,
                    cancelAction as xn.a_2,
                    15
                )

                val cancelBoxPolicy = h0.o_2.d(centerAlignment, false)
                val cancelKeyHash = ctx.T.hashCode()
                val cancelLocals = ctx.m()
                val cancelMaterialized = z1.a_2.c(ctx, cancelButtonClick)
                ctx.i0()
                if (ctx.S) {
                    ctx.l(nodeFactory)
                } else {
                    ctx.s0()
                }
                j1.p_2.I(ctx, cancelBoxPolicy, setPolicy)
                j1.p_2.I(ctx, cancelLocals, setLocals)
                ComposeHelpers.setKeyHashAndReuse(cancelKeyHash, ctx, setKeyHash, ctx, reuseKeyHash)
                j1.p_2.I(ctx, cancelMaterialized, setModifier)
                t8_2.b(
                    "Cancelar", null, secondaryColor, null,
                    q4.m_2.t(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ctx,
                    24966, 0, 262122
                )
                // The first call closes the cancel box, and the second ends the non-null branch
                // opened by ctx.e0.
                ctx.q(true)
                ctx.q(false)
            }
            // This closes the outer body block, so every branch above must leave its own blocks
            // closed before this point.
            ctx.q(true)
        } else {
            ctx.X()
        }
        return Unit
    }
}
