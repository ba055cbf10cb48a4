/*
 * Renders a set of small UI bodies, and one view inflation, through the three-argument method a,
 * which picks a branch by kind and casts p0, p1, p2 and its own three arguments to the types that
 * branch needs. Most layout branches build nodes in a fixed order: composer.i0, then
 * composer.l(factory) when composer.S is true or composer.s0 otherwise, then writes of policy,
 * locals, key and modifier through the z2.h_2 setters, and a composer.q(true) that closes the
 * node. Groups opened with e0 close with q(false). Callbacks are cached through composer.R and
 * composer.p0 and rebuilt only on a change check or when the slot still holds j1.j_2.a. Kind 14
 * returns a view binding, and the default branch merges form values and compares them with saved
 * ones.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.dalvitra.finanzas.directo.R
import app.ui.compose.fa_2
import app.ui.compose.ga_2
import app.ui.compose.t8_2
import java.math.BigDecimal

// Several composable and view lambdas share this class; [kind] selects the body that runs.
class UiBlock(
    @JvmField val p0: Any?,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val kind: Int,
) : xn.e_2 {

    /**
     * Binds the scroll state, content and modifier to kind 6, the scrolling box-and-column body.
     */
    constructor(scrollState: b0.a2_2, content: t1.d_2, modifier: z1.q_2) : this(scrollState, content, modifier, 6)

    /**
     * Information sheet for precision. p0 is the body text, p1 the icon text, and p2 the
     * visibility state that the button resets.
     */
    private fun precisionInfoSheet(first: Any?, second: Any?, third: Any?): Any? {
        // Kind 10 must store two strings and a j1.z0_2 holder; any other value fails at these
        // casts with ClassCastException before anything is emitted.
        val explanation = p0 as String
        val icon = p1 as String
        val sheetVisible = p2 as j1.z0_2
        val columnScope = first as h0.x_2
        val composer = second as j1.f0_2
        val changed = third as Int
        // Only bits 0x11 of changed matter here. With changed = 16 the masked value is 16, so
        // shouldRender is false; changed = 17 gives 17 and changed = 0 gives 0, and both make it
        // true.
        val shouldRender = (changed and 0x11) != 16
        val skipBit = changed and 1
        val applier = composer.a
        // The sheet is built only when composer.U returns true for the lowest bit and
        // shouldRender; otherwise composer.X runs and no node is opened or closed.
        if (composer.U(skipBit, shouldRender)) {
            val base = z1.n_2.a
            // The remainder sheet and the category sheet use this identical column modifier chain,
            // so a change here should be made in all three to keep the sheets matching.
            val columnModifier = h0.c_2.D(h0.c_2.B(h0.a2_2.f(base, 1.0f), 24f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 36f, 7)
            val centerHorizontally = z1.b_2.z
            val columnPolicy = h0.v_2.a(h0.i_2.h(12f), centerHorizontally, composer, 54)
            // The node key is the hash of composer.T as a long; the icon and button nodes below
            // each take a fresh key the same way, right before they open.
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.m()
            val columnMaterialized = z1.a_2.c(composer, columnModifier)
            val factory = z2.h_2.b
            // One node opening: a new node is created from factory when composer.S is true, and
            // composer.s0 is called otherwise; the setter writes below must follow this choice.
            composer.i0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.s0()
            }
            val setPolicy = z2.h_2.f
            // The writes go in the order policy, locals, key, reuse hook, then modifier. The icon
            // and button nodes repeat this order, with im.c_2.u taking the key and hook pair in
            // one call.
            j1.p_2.I(composer, columnPolicy, setPolicy)
            val setLocals = z2.h_2.e
            j1.p_2.I(composer, columnLocals, setLocals)
            val setKey = z2.h_2.g
            j1.p_2.I(composer, columnKey, setKey)
            val reuseHook = z2.h_2.h
            j1.p_2.E(composer, reuseHook)
            val setModifier = z2.h_2.d
            j1.p_2.I(composer, columnMaterialized, setModifier)
            // Unlike the remainder sheet, which passes the fixed g2.t_2.c(0.12f, 14, cn.b_2.b),
            // this icon box takes its color from field c of the g1.g1_2 value that composer.k
            // returns for g1.h1_2.a.
            val iconModifier = b0.p_2.f(d2.g_2.b(h0.a2_2.o(base, 64f), n0.f_2.b(18f)), (composer.k(g1.h1_2.a) as g1.g1_2).c, g2.z_2.b)
            val center = z1.b_2.q
            val iconPolicy = h0.o_2.d(center, false)
            val iconKey = java.lang.Long.hashCode(composer.T)
            val iconLocals = composer.m()
            val iconMaterialized = z1.a_2.c(composer, iconModifier)
            composer.i0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.s0()
            }
            j1.p_2.I(composer, iconPolicy, setPolicy)
            j1.p_2.I(composer, iconLocals, setLocals)
            im.c_2.u(iconKey, composer, setKey, composer, reuseHook)
            j1.p_2.I(composer, iconMaterialized, setModifier)
            // The icon text is the caller's string from p1, so a precision sheet can show any
            // glyph, while the remainder sheet hard-codes its own.
            t8_2.b(icon, null, 0L, null, q4.m_2.t(30), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576,
                0, 262126)
            // Closes only the icon box; the column opened at the top stays open until the two
            // q(true) calls after the button.
            composer.q(true)
            val titleSize = q4.m_2.t(18)
            val bold = o3.x_2.x
            // The title is fixed text, so between callers of kind 10 only the icon and the
            // explanation differ.
            t8_2.b("\u00bfQu\u00e9 es la precisi\u00f3n?", null, cn.i_2.j, null, titleSize, null, bold, 0L, null, w3.k(3), 0L,
                0, false, 0, 0, null, composer, 1597446, 0, 261034)
            val bodySize = q4.m_2.t(14)
            val bodyColor = cn.i_2.k
            val lineHeight = q4.m_2.t(22)
            // The explanation from p0 is the body text, in color cn.i_2.k with the value of
            // q4.m_2.t(22) in the slot the title leaves at 0L.
            t8_2.b(explanation, null, bodyColor, null, bodySize, null, null, 0L, null, w3.k(3), lineHeight, 0, false, 0, 0, null, composer, 24576, 48,
                259050)
            // The remainder sheet builds the same background chain: im.c_2.q with 4f and 1.0f,
            // then 50f, the n0.f_2.b(14f) shape and color cn.i_2.a.
            val buttonBackground = b0.p_2.e(d2.g_2.b(h0.a2_2.h(im.c_2.q(base, 4f, composer, base, 1.0f), 50f), n0.f_2.b(14f)), cn.i_2.a)
            // composer.R gives the cached slot value; an identity comparison with j1.j_2.a shows
            // whether anything was stored there yet.
            var onDismiss = composer.R()
            // The dismiss lambda is remembered once with no change check, so it keeps capturing
            // the first sheetVisible it saw.
            if (onDismiss === j1.j_2.a) {
                // om.k receives the visibility holder and 24; the result is cast to xn.a_2 when
                // the modifier is built, so it must be of that type or the cast throws.
                onDismiss = om.k(sheetVisible, 24)
                composer.p0(onDismiss)
            }
            // This click lambda is the only use of sheetVisible in the method, so closing the
            // sheet depends entirely on it.
            val buttonModifier = b0.p_2.m(buttonBackground, false, null, null, onDismiss as xn.a_2, 15)
            val buttonPolicy = h0.o_2.d(center, false)
            val buttonKey = java.lang.Long.hashCode(composer.T)
            val buttonLocals = composer.m()
            val buttonMaterialized = z1.a_2.c(composer, buttonModifier)
            composer.i0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.s0()
            }
            j1.p_2.I(composer, buttonPolicy, setPolicy)
            j1.p_2.I(composer, buttonLocals, setLocals)
            im.c_2.u(buttonKey, composer, setKey, composer, reuseHook)
            j1.p_2.I(composer, buttonMaterialized, setModifier)
            val buttonTextSize = q4.m_2.t(15)
            val semiBold = o3.x_2.w
            // The label Entendido, in g2.t_2.f with weight o3.x_2.w, is repeated word for word in
            // the remainder sheet.
            t8_2.b("Entendido", null, g2.t_2.f, null, buttonTextSize, null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                1597830, 0, 262058)
            // The first q(true) closes the button box and the second closes the column opened at
            // the top; dropping either leaves a node open.
            composer.q(true)
            composer.q(true)
        } else {
            composer.X()
        }
        // Unit comes back whether the body was built or skipped.
        return Unit
    }

    /**
     * Information sheet for the remainder. The body ends with the available amount, formatted by
     * p0.
     */
    private fun remainderInfoSheet(first: Any?, second: Any?, third: Any?): Any? {
        // Kind 11's p0 must be a function taking a BigDecimal; it is applied to available once per
        // render, where the body text is built.
        val formatAmount = p0 as Function1<BigDecimal, Any?>
        val available = p1 as BigDecimal
        val sheetVisible = p2 as j1.z0_2
        val columnScope = first as h0.x_2
        val composer = second as j1.f0_2
        val changed = third as Int
        // Same 0x11 and 16 test as the precision sheet, with no extra change check on the stored
        // values.
        val shouldRender = (changed and 0x11) != 16
        val skipBit = changed and 1
        val applier = composer.a
        if (composer.U(skipBit, shouldRender)) {
            val base = z1.n_2.a
            val columnModifier = h0.c_2.D(h0.c_2.B(h0.a2_2.f(base, 1.0f), 24f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 36f, 7)
            val centerHorizontally = z1.b_2.z
            val columnPolicy = h0.v_2.a(h0.i_2.h(12f), centerHorizontally, composer, 54)
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.m()
            val columnMaterialized = z1.a_2.c(composer, columnModifier)
            val factory = z2.h_2.b
            composer.i0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.s0()
            }
            val setPolicy = z2.h_2.f
            j1.p_2.I(composer, columnPolicy, setPolicy)
            val setLocals = z2.h_2.e
            j1.p_2.I(composer, columnLocals, setLocals)
            val setKey = z2.h_2.g
            j1.p_2.I(composer, columnKey, setKey)
            val reuseHook = z2.h_2.h
            j1.p_2.E(composer, reuseHook)
            val setModifier = z2.h_2.d
            j1.p_2.I(composer, columnMaterialized, setModifier)
            // The icon background color is fixed here, not read from the composer as in the
            // precision sheet.
            val iconModifier = b0.p_2.f(d2.g_2.b(h0.a2_2.o(base, 64f), n0.f_2.b(18f)), g2.t_2.c(0.12f, 14, cn.b_2.b), g2.z_2.b)
            val center = z1.b_2.q
            val iconPolicy = h0.o_2.d(center, false)
            val iconKey = java.lang.Long.hashCode(composer.T)
            val iconLocals = composer.m()
            val iconMaterialized = z1.a_2.c(composer, iconModifier)
            composer.i0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.s0()
            }
            j1.p_2.I(composer, iconPolicy, setPolicy)
            j1.p_2.I(composer, iconLocals, setLocals)
            im.c_2.u(iconKey, composer, setKey, composer, reuseHook)
            j1.p_2.I(composer, iconMaterialized, setModifier)
            // The icon is a fixed check-mark character, with the integer 24582 instead of the
            // 24576 that the precision sheet passes for its caller-provided icon.
            t8_2.b("\u2705", null, 0L, null, q4.m_2.t(30), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                24582, 0, 262126)
            composer.q(true)
            val titleSize = q4.m_2.t(18)
            val bold = o3.x_2.x
            // The title and body styling match the precision sheet: weight o3.x_2.x, color
            // cn.i_2.j and w3.k(3) for the title.
            t8_2.b("\u00bfQu\u00e9 es el Remanente?", null, cn.i_2.j, null, titleSize, null, bold, 0L, null, w3.k(3), 0L, 0,
                false, 0, 0, null, composer, 1597446, 0, 261034)
            // The amount is formatted and joined after the fixed paragraph, which ends with
            // "Disponible: ", so the number follows that label.
            val explanation = im.c_2.k(formatAmount.invoke(available),
                "Es lo que proyectamos que te quedar\u00e1 disponible el pr\u00f3ximo mes despu\u00e9s de cumplir con tus gastos, tu ahorro y cualquier apartado autom\u00e1tico para protegerte en per\u00edodos futuros.\n\nDisponible: ")
            val bodySize = q4.m_2.t(14)
            val bodyColor = cn.i_2.k
            val lineHeight = q4.m_2.t(22)
            t8_2.b(explanation, null, bodyColor, null, bodySize, null, null, 0L, null, w3.k(3), lineHeight, 0, false, 0, 0, null, composer, 24576, 48,
                259050)
            val buttonBackground = b0.p_2.e(d2.g_2.b(h0.a2_2.h(im.c_2.q(base, 4f, composer, base, 1.0f), 50f), n0.f_2.b(14f)), cn.i_2.a)
            var onDismiss = composer.R()
            // Remembered once with no change check, like the precision sheet's button.
            if (onDismiss === j1.j_2.a) {
                // Built with nj.s_2 and 17, not om.k and 24 as in the precision sheet, though both
                // receive the visibility holder.
                onDismiss = nj.s_2(sheetVisible, 17)
                composer.p0(onDismiss)
            }
            // Clicking routes through the cached onDismiss only; the amount and the formatter play
            // no part in the button.
            val buttonModifier = b0.p_2.m(buttonBackground, false, null, null, onDismiss as xn.a_2, 15)
            val buttonPolicy = h0.o_2.d(center, false)
            val buttonKey = java.lang.Long.hashCode(composer.T)
            val buttonLocals = composer.m()
            val buttonMaterialized = z1.a_2.c(composer, buttonModifier)
            composer.i0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.s0()
            }
            j1.p_2.I(composer, buttonPolicy, setPolicy)
            j1.p_2.I(composer, buttonLocals, setLocals)
            im.c_2.u(buttonKey, composer, setKey, composer, reuseHook)
            j1.p_2.I(composer, buttonMaterialized, setModifier)
            val buttonTextSize = q4.m_2.t(15)
            val semiBold = o3.x_2.w
            t8_2.b("Entendido", null, g2.t_2.f, null, buttonTextSize, null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                1597830, 0, 262058)
            // Closes the button box, then the column, in the same order as the precision sheet.
            composer.q(true)
            composer.q(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Inflates the primary button layout and styles it. p0 is the context, p1 the config and p2
     * the state that receives the button.
     */
    private fun inflatePrimaryButton(first: Any?, second: Any?, third: Any?): Any? {
        // Kind 14 works with views instead of the composer: first, second and third must be a
        // LayoutInflater, a parent ViewGroup and a Boolean, and the result is the hj.b_2 binding
        // instead of Unit.
        val context = p0 as Context
        val config = p1 as yj.c_2
        val buttonState = p2 as j1.z0_2
        val inflater = first as LayoutInflater
        val parent = second as ViewGroup
        val attachToParent = third as Boolean
        // Inflation passes false for attach, and the view is added by hand below only when
        // attachToParent is true.
        val view: View = inflater.inflate(R.layout.stripe_fragment_primary_button_container, parent, false)
        if (attachToParent) {
            // The view is added before the button lookup, so if the button turns out missing, the
            // exception is thrown with the view already inside parent.
            parent.addView(view)
        }
        // The result of q4.m_2.p for R.id.primary_button is cast to PrimaryButton?, so a non-null
        // value of another type throws ClassCastException instead of reaching the null check.
        val button = q4.m_2.p(view, R.id.primary_button) as PrimaryButton?
        if (button == null) {
            // getResourceName runs only on this failure path, to put the missing ID's name into
            // the exception message.
            val resourceName = view.resources.getResourceName(R.id.primary_button)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast assumes the inflated root is a FrameLayout; any other root class throws
        // ClassCastException here, after the state was left untouched.
        val binding = hj.b_2(view as FrameLayout, button)
        // The state gets the button before styling, so readers see the same instance that is then
        // configured.
        buttonState.setValue(button)
        // One style value, uk.s_2.e, feeds every styling call below, and the fallback tint reads
        // uk.s_2.e directly as well.
        val style = uk.s_2.e
        val configuredColor: Int?
        if (uk.x_2.p(context)) {
            configuredColor = config.m.t.r.n.m
        } else {
            configuredColor = config.m.t.r.m.m
        }
        // Example: a configured color becomes a single-color ColorStateList; when the chosen field
        // is null, the int from uk.x_2.d(uk.s_2.e, context) is used in its place.
        val tint = ColorStateList.valueOf(if (configuredColor != null) configuredColor else uk.x_2.d(uk.s_2.e, context))
        val shape = style.c
        // Fields v and w, and later the height, all come from uk.x_2.c with the button's own
        // context and shape.a, shape.b and shape.c in turn.
        button.v = uk.x_2.c(button.context, shape.a)
        button.w = uk.x_2.c(button.context, shape.b)
        button.x = uk.x_2.f(style, button.context)
        val lockIcon: ImageView = button.s.e
        // The lock icon tint comes from uk.x_2.i and does not depend on the configured color.
        lockIcon.imageTintList = ColorStateList.valueOf(uk.x_2.i(style, button.context))
        // The same ColorStateList object goes to button.m and to backgroundTintList, so both hold
        // one instance after this.
        button.m = tint
        button.backgroundTintList = tint
        button.y = uk.x_2.o(style, button.context)
        button.z = uk.x_2.j(style, button.context)
        val layoutParams = button.layoutParams
        // The height is set only when layout params already exist; otherwise it is left unchanged.
        if (layoutParams != null) {
            // uk.x_2.c gives a float and toInt truncates it, so 47.8 becomes a height of 47.
            layoutParams.height = uk.x_2.c(button.context, shape.c).toInt()
        }
        // The binding wraps the root FrameLayout and the button, and is returned whether or not
        // the view was attached.
        return binding
    }

    /**
     * Chooses the products screen body by the tab ordinal. Ordinal 0 renders i with onBack,
     * ordinal 1 renders m, and any other ordinal throws.
     */
    private fun productsScaffoldContent(first: Any?, second: Any?, third: Any?): Any? {
        // Kind 15 needs a vm.s_2, an xn.a_2 and a j1.z0_2 holder; the holder's value is read twice
        // per render, once for the ordinal and once for the chosen screen.
        val viewModel = p0 as vm.s_2
        val onBack = p1 as xn.a_2
        val uiState: j1.k2_2 = p2 as j1.z0_2
        val padding = first as h0.p1_2
        val composer = second as j1.f0_2
        var changed = third as Int
        // When the caller left the padding bits open, the padding is compared here. Changed sets 4
        // and unchanged sets 2.
        if ((changed and 6) == 0) {
            // Example: with changed = 16 and composer.g true, changed becomes 20, and 20 and 0x13
            // is 16, not 18, so the second argument to composer.U is true. With composer.g false
            // it becomes 18, and the test gives false.
            changed = changed or (if (composer.g(padding)) 4 else 2)
        }
        // This variant masks 0x13 against 18, so the padding bits count as well as bit 4.
        if (composer.U(changed and 1, (changed and 0x13) != 18)) {
            // The padding from the caller reaches the layout only through this column modifier.
            val columnModifier = h0.c_2.y(h0.a2_2.c, padding)
            val columnPolicy = h0.v_2.a(h0.i_2.c, z1.b_2.y, composer, 0)
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.m()
            val columnMaterialized = z1.a_2.c(composer, columnModifier)
            val factory = z2.h_2.b
            composer.i0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.s0()
            }
            j1.p_2.I(composer, columnPolicy, z2.h_2.f)
            j1.p_2.I(composer, columnLocals, z2.h_2.e)
            j1.p_2.I(composer, columnKey, z2.h_2.g)
            j1.p_2.E(composer, z2.h_2.h)
            j1.p_2.I(composer, columnMaterialized, z2.h_2.d)
            // The ordinal of field a picks the screen, so any ordinal of 2 or more throws on every
            // render that sees it.
            val ordinal = (uiState.getValue() as vm.o_2).a.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw c8.a_2.j(-521852047, composer, false)
                }
                // Each screen opens its own e0 group with a distinct key and closes it with
                // q(false) before the column's q(true).
                composer.e0(-521843412)
                // Ordinal 1 receives no onBack; only the ordinal 0 screen gets the back callback.
                vm.h_2.m(uiState.getValue() as vm.o_2, viewModel, composer, 0)
                composer.q(false)
            } else {
                composer.e0(-521850325)
                vm.h_2.i(uiState.getValue() as vm.o_2, viewModel, onBack, composer, 0)
                composer.q(false)
            }
            composer.q(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Top bar actions. The products tab shows a button that toggles selection mode; every other
     * tab shows a button that opens the menu.
     */
    private fun topBarActions(first: Any?, second: Any?, third: Any?): Any? {
        // viewModel is used only on the products path and menuVisible only on the other path,
        // while uiState feeds both.
        val viewModel = p0 as vm.s_2
        val uiState = p1 as j1.z0_2
        val menuVisible = p2 as j1.z0_2
        val rowScope = first as h0.x1_2
        val composer = second as j1.f0_2
        val changed = third as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val tab = (uiState.getValue() as vm.o_2).a
            val productsTab = vm.u_2.PRODUCTS
            val empty = j1.j_2.a
            if (tab == productsTab) {
                composer.e0(-1425783313)
                val viewModelChanged = composer.i(viewModel)
                var onToggle = composer.R()
                // The toggle reference is rebuilt when composer.i reports a different viewModel or
                // the slot is empty; it carries the vm.s_2 class and the method name and JVM
                // signature as strings.
                if (viewModelChanged || onToggle === empty) {
                    val reference = vj.p1_2(0, viewModel, vm.s_2::class.java, "toggleSelectionMode", "toggleSelectionMode()V", 0,
                        6)
                    composer.p0(reference)
                    onToggle = reference
                }
                g1.y5_2.m((onToggle as fo.e_2) as xn.a_2, null, false, null, null, null,
                    t1.e_2.e(114244271, jm.m_2(uiState, 9), composer), composer, 805306368, 510)
                composer.q(false)
            } else {
                composer.e0(-1425768260)
                var onMenu = composer.R()
                // Unlike the toggle, the menu lambda has no change check: it is built once from
                // menuVisible and then reused even if a later call stores a different holder.
                if (onMenu === empty) {
                    onMenu = qm.b_2(menuVisible, 24)
                    composer.p0(onMenu)
                }
                // The menu button's content is the fixed vm.h_2.d, not built from state.
                g1.y5_2.f(onMenu as xn.a_2, null, false, null, null, vm.h_2.d, composer, 1572870, 62)
                composer.q(false)
            }
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Category sheet: the title, a hint, and a card whose content receives onSelect and the
     * selected value.
     */
    private fun categorySheetContent(first: Any?, second: Any?, third: Any?): Any? {
        // Kind 17 needs two strings and a function. onSelect and selected are not used directly
        // but go to an.n_2 with 22, which builds the card content.
        val title = p0 as String
        val onSelect = p1 as Function1<*, *>
        val selected = p2 as String
        val columnScope = first as h0.x_2
        val composer = second as j1.f0_2
        val changed = third as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val base = z1.n_2.a
            val columnModifier = h0.c_2.D(h0.c_2.B(h0.a2_2.f(base, 1.0f), 24f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 36f, 7)
            // The column modifier matches the info sheets, but the policy here is h0.i_2.c with
            // z1.b_2.y and 0, where the info sheets pass h0.i_2.h(12f) with z1.b_2.z and 54.
            val columnPolicy = h0.v_2.a(h0.i_2.c, z1.b_2.y, composer, 0)
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.m()
            val columnMaterialized = z1.a_2.c(composer, columnModifier)
            val factory = z2.h_2.b
            composer.i0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.s0()
            }
            j1.p_2.I(composer, columnPolicy, z2.h_2.f)
            j1.p_2.I(composer, columnLocals, z2.h_2.e)
            j1.p_2.I(composer, columnKey, z2.h_2.g)
            j1.p_2.E(composer, z2.h_2.h)
            j1.p_2.I(composer, columnMaterialized, z2.h_2.d)
            val titleSize = q4.m_2.t(18)
            val semiBold = o3.x_2.w
            // The title uses weight o3.x_2.w, while the info sheets' titles use o3.x_2.x.
            t8_2.b(title, null, cn.i_2.j, null, titleSize, null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0,
                262058)
            val hintSize = q4.m_2.t(13)
            t8_2.b("Elige una categor\u00eda", null, cn.i_2.l, null, hintSize, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 24966, 0, 262122)
            // The card receives the im.c_2.q modifier with 16f and 1.0f, shape n0.f_2.b(20f),
            // colors from g1.y5_2.n with g2.t_2.f, and a content lambda keyed 445771961.
            g1.y5_2.c(im.c_2.q(base, 16f, composer, base, 1.0f), n0.f_2.b(20f), g1.y5_2.n(g2.t_2.f, composer, 6), g1.y5_2.o(62, 1),
                t1.e_2.e(445771961, an.n_2(22, onSelect, selected), composer), composer, 196614, 16)
            // Closes the column; the card is a single call and opens no node of its own here.
            composer.q(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Dispatches on kind, so p0, p1, p2 and the three arguments are cast to the types that branch
     * expects; calling a branch with another kind's values throws ClassCastException.
     */
    override fun a(first: Any?, second: Any?, third: Any?): Any? {
        // Kinds 7 and 13 create a new helper object on every call and forward the three arguments
        // to it; kinds 10, 11, 14, 15, 16 and 17 call the private methods above.
        return when (kind) {
            0 -> {
                // Kind 0 lays out a top bar row: an optional navigation icon from p0, a title box
                // for p1, and the actions from p2.
                val navigationIcon = p0 as xn.d_2?
                val title = p1 as t1.d_2
                val actions = p2 as xn.e_2
                val rowScope = first as h0.x1_2
                val composer = second as j1.f0_2
                var changed = third as Int
                val centerVertically = z1.b_2.w
                if ((changed and 6) == 0) {
                    // Here the row scope is compared to add 4 or 2, and the same 0x13 and 18 test
                    // as the products scaffold follows.
                    changed = changed or (if (composer.g(rowScope)) 4 else 2)
                }
                val shouldRender = (changed and 0x13) != 18
                val skipBit = changed and 1
                val applier = composer.a
                if (composer.U(skipBit, shouldRender)) {
                    // With no navigation icon, a spacer of fixed size u0_2.c takes its place, so
                    // the title does not shift against the start edge.
                    if (navigationIcon == null) {
                        composer.e0(-1394361313)
                        h0.c_2.h(composer, u0_2.c)
                        composer.q(false)
                    } else {
                        composer.e0(-1394295686)
                        val iconModifier = u0_2.d
                        val iconRowPolicy = h0.v1_2.a(h0.i_2.a, centerVertically, composer, 48)
                        // In this branch the key comes from j1.p_2.s(composer), not from hashing
                        // composer.T, no reuse hook is written, and the key write is guarded
                        // instead.
                        val iconKey = j1.p_2.s(composer)
                        val iconLocals = composer.m()
                        val iconMaterialized = z1.a_2.c(composer, iconModifier)
                        val iconFactory = z2.h_2.b
                        composer.i0()
                        if (composer.S) {
                            composer.l(iconFactory)
                        } else {
                            composer.s0()
                        }
                        j1.p_2.I(composer, iconRowPolicy, z2.h_2.f)
                        j1.p_2.I(composer, iconLocals, z2.h_2.e)
                        val iconSetKey = z2.h_2.g
                        // The key is written only for a new node or when the cached key differs,
                        // which skips redundant writes.
                        if (composer.S || composer.R() != iconKey) {
                            f_2.s(iconKey, composer, iconKey, iconSetKey)
                        }
                        j1.p_2.I(composer, iconMaterialized, z2.h_2.d)
                        val iconAlpha = o1_2.a
                        // Example: when the k() of the k1_2.a value is true and g2.z_2.x of the
                        // color is 0.7, then 0.7 > 0.5 gives alpha 1.0f, and 0.3 gives 0.87f; when
                        // k() is false the comparison becomes < 0.5.
                        val iconColor = (composer.k(q1_2.a) as g2.t_2).a
                        // Alpha depends on whether the content color contrasts with a light or dark theme
                        j1.p_2.a(iconAlpha.a(if (if ((composer.k(k1_2.a) as i1_2).k()) g2.z_2.x(iconColor) > 0.5 else g2.z_2.x(iconColor) < 0.5) 1.0f
                            else 0.87f), navigationIcon, composer, 8)
                        // q(true) closes the icon row node and q(false) closes the e0 group opened
                        // for the icon case.
                        composer.q(true)
                        composer.q(false)
                    }
                    // The title box is built in both icon cases, so the only thing that changes
                    // before it is the spacer or the icon row.
                    val titleModifier = rowScope.a(h0.a2_2.c(z1.n_2.a, 1.0f), 1.0f, true)
                    val titleRowPolicy = h0.v1_2.a(h0.i_2.a, centerVertically, composer, 48)
                    val titleKey = j1.p_2.s(composer)
                    val titleLocals = composer.m()
                    val titleMaterialized = z1.a_2.c(composer, titleModifier)
                    val titleFactory = z2.h_2.b
                    composer.i0()
                    if (composer.S) {
                        composer.l(titleFactory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, titleRowPolicy, z2.h_2.f)
                    j1.p_2.I(composer, titleLocals, z2.h_2.e)
                    val titleSetKey = z2.h_2.g
                    if (composer.S || composer.R() != titleKey) {
                        f_2.s(titleKey, composer, titleKey, titleSetKey)
                    }
                    j1.p_2.I(composer, titleMaterialized, z2.h_2.d)
                    // w6_2.a receives field f of the x6_2 value read for y6.b and a lambda keyed
                    // 1206983395 that wraps title through o0_2.
                    w6_2.a((composer.k(y6.b) as x6_2).f, t1.e_2.e(1206983395, o0_2(title, 0, 0.toByte()), composer), composer, 48)
                    // Closes the title row; the actions that follow open no node of their own in
                    // this branch.
                    composer.q(true)
                    val actionsAlpha = o1_2.a
                    val actionsColor = (composer.k(q1_2.a) as g2.t_2).a
                    // The actions use alpha 0.74 or 0.6, lower than the navigation icon's 1.0 or
                    // 0.87, under the same light and dark contrast test.
                    j1.p_2.a(actionsAlpha.a(if (if ((composer.k(k1_2.a) as i1_2).k()) g2.z_2.x(actionsColor) > 0.5 else g2.z_2.x(actionsColor) < 0.5) 0.74f
                        else 0.6f), t1.e_2.e(-1033635954, p0_2(actions, 0), composer), composer, 56)
                } else {
                    composer.X()
                }
                Unit
            }
            1 -> {
                // Kind 1 wraps content in a box whose alpha and scale are animated. p0 only sets
                // the delay, p1 feeds the finish callback, and p2 becomes the semantics label.
                val items = p0 as ArrayList<*>
                val holder = p1 as v2
                val label = p2 as String
                val content = first as xn.d_2
                val composer = second as j1.f0_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    // Here the content lambda, not a scope, is compared with composer.i to add 4
                    // or 2.
                    changed = changed or (if (composer.i(content)) 4 else 2)
                }
                if (composer.U(changed and 1, (changed and 0x13) != 18)) {
                    val delay: Int
                    // Animation starts right away when the list holds exactly one item, and after
                    // 75 ms otherwise.
                    if (z3.a_2.a(items).size != 1) {
                        delay = 75
                    } else {
                        delay = 0
                    }
                    val alphaEasing = z.x_2.d
                    // Both specs pass 150 and the same delay but different easings: z.x_2.d for
                    // alpha and z.x_2.a for scale.
                    val alphaSpec = z.t1_2(150, delay, alphaEasing)
                    // The finish callback m2_2(1, holder) is rebuilt when holder changes or the
                    // slot is empty, and it goes only to the alpha effect, not to the scale
                    // effect.
                    val finishChanged = composer.i(null) or composer.i(holder)
                    var onFinished = composer.R()
                    val empty = j1.j_2.a
                    if (finishChanged || onFinished === empty) {
                        onFinished = m2_2(1, holder)
                        composer.p0(onFinished)
                    }
                    val finishCallback = onFinished as xn.a_2
                    var alphaHolder = composer.R()
                    if (alphaHolder === empty) {
                        // Alpha starts at 0 and scale at 0.8, and both animate over 150 ms.
                        alphaHolder = z.c_2.a(0.0f)
                        composer.p0(alphaHolder)
                    }
                    val alphaAnimatable = alphaHolder as z.b_2
                    // The alpha effect is keyed on four inputs: the animatable, true, the spec and
                    // the finish callback.
                    val alphaChanged = composer.i(alphaAnimatable) or composer.h(true) or composer.i(alphaSpec) or composer.g(finishCallback)
                    var alphaEffect = composer.R()
                    if (alphaChanged || alphaEffect === empty) {
                        alphaEffect = o5(alphaAnimatable, true, alphaSpec, finishCallback, null, 0)
                        composer.p0(alphaEffect)
                    }
                    j1.p_2.f(composer, true, alphaEffect as xn.d_2)
                    val alphaState = alphaAnimatable.c
                    val scaleEasing = z.x_2.a
                    val scaleSpec = z.t1_2(150, delay, scaleEasing)
                    var scaleHolder = composer.R()
                    if (scaleHolder === empty) {
                        scaleHolder = z.c_2.a(0.8f)
                        composer.p0(scaleHolder)
                    }
                    val scaleAnimatable = scaleHolder as z.b_2
                    val scaleChanged = composer.i(scaleAnimatable) or composer.h(true) or composer.i(scaleSpec)
                    var scaleEffect = composer.R()
                    if (scaleChanged || scaleEffect === empty) {
                        // p5_2 takes the same kind of inputs as o5 but with no finish callback, so
                        // the scale animation reports nothing back.
                        val effect = p5_2(scaleAnimatable, true, scaleSpec, null, 0)
                        composer.p0(effect)
                        scaleEffect = effect
                    }
                    j1.p_2.f(composer, true, scaleEffect as xn.d_2)
                    val scaleState = scaleAnimatable.c
                    // Scale X and Y read the same animatable, so the scaling stays uniform.
                    val scaleX = (scaleState.n.getValue() as Number).toFloat()
                    val scaleY = (scaleState.n.getValue() as Number).toFloat()
                    val alpha = (alphaState.n.getValue() as Number).toFloat()
                    // The three floats read above go to g2.z_2.s on the bare z1.n_2.a, so no
                    // modifier from the caller is part of the box.
                    val layerModifier = g2.z_2.s(z1.n_2.a, scaleX, scaleY, alpha, 0.0f, null, 131064)
                    val semanticsChanged = composer.h(true) or composer.g(label) or composer.i(null)
                    var semantics = composer.R()
                    if (semanticsChanged || semantics === empty) {
                        // The semantics lambda m5_2(true, label, 0) is rebuilt when label changes,
                        // as checked with composer.g.
                        semantics = m5_2(true, label, 0)
                        composer.p0(semantics)
                    }
                    val semanticModifier = h3.p_2.b(layerModifier, false, semantics as Function1<*, *>)
                    val boxPolicy = h0.o_2.d(z1.b_2.m, false)
                    val boxKey = j1.p_2.s(composer)
                    val boxLocals = composer.m()
                    val boxMaterialized = z1.a_2.c(composer, semanticModifier)
                    val factory = z2.h_2.b
                    composer.i0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, boxPolicy, z2.h_2.f)
                    j1.p_2.I(composer, boxLocals, z2.h_2.e)
                    val setKey = z2.h_2.g
                    if (composer.S || composer.R() != boxKey) {
                        f_2.s(boxKey, composer, boxKey, setKey)
                    }
                    j1.p_2.I(composer, boxMaterialized, z2.h_2.d)
                    // Only the low bits of changed, masked with 0xe, are passed through for
                    // content.
                    content.invoke(composer, changed and 0xe)
                    composer.q(true)
                } else {
                    composer.X()
                }
                Unit
            }
            2 -> {
                // Kind 2: p0 is the content padding, used only for the bottom inset; first is the
                // scaffold padding, applied to the scroll column; p1 is the state, and p2 is the
                // an.b1 view model behind every callback.
                val contentPadding = p0 as h0.p1_2
                val uiState = p1 as j1.k2_2
                val viewModel = p2 as an.b1
                val scaffoldPadding = first as h0.p1_2
                val composer = second as j1.f0_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(scaffoldPadding)) 4 else 2)
                }
                val shouldRender = (changed and 0x13) != 18
                val skipBit = changed and 1
                val applier = composer.a
                if (composer.U(skipBit, shouldRender)) {
                    // While the flag l_2 is set, only a centered progress indicator is shown.
                    if ((uiState.getValue() as an.t0_2).l_2) {
                        composer.e0(-782898853)
                        val fillMax = h0.a2_2.c
                        val boxPolicy = h0.o_2.d(z1.b_2.q, false)
                        val boxKey = java.lang.Long.hashCode(composer.T)
                        val boxLocals = composer.m()
                        val boxMaterialized = z1.a_2.c(composer, fillMax)
                        val factory = z2.h_2.b
                        composer.i0()
                        if (composer.S) {
                            composer.l(factory)
                        } else {
                            composer.s0()
                        }
                        j1.p_2.I(composer, boxPolicy, z2.h_2.f)
                        j1.p_2.I(composer, boxLocals, z2.h_2.e)
                        j1.p_2.I(composer, boxKey, z2.h_2.g)
                        j1.p_2.E(composer, z2.h_2.h)
                        j1.p_2.I(composer, boxMaterialized, z2.h_2.d)
                        // The indicator receives color cn.b_2.a and the integers 48 and 61;
                        // nothing else is drawn while loading.
                        g1.t5_2.a(null, cn.b_2.a, 0.0f, 0L, 0, 0.0f, composer, 48, 61)
                        // q(true) closes the box and q(false) closes the loading group.
                        composer.q(true)
                        composer.q(false)
                    } else {
                        // Opens and closes an empty group so that the loading branch and the
                        // content branch keep separate keys.
                        composer.e0(-787509731)
                        composer.q(false)
                        // The scroll state comes from b0.p_2.t(composer) here rather than from a
                        // parameter, and the scaffold padding is applied after the scroll
                        // modifier.
                        val scrollable = h0.c_2.y(b0.p_2.u(h0.a2_2.c, b0.p_2.t(composer), true), scaffoldPadding)
                        val horizontalPadding = 16f
                        // Bottom padding is the content padding plus 16. For example, 24 of
                        // content padding gives 40.
                        val columnModifier = h0.c_2.D(h0.c_2.B(scrollable, horizontalPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, contentPadding.a() + horizontalPadding, 7)
                        val columnPolicy = h0.v_2.a(h0.i_2.h(12f), z1.b_2.y, composer, 6)
                        val columnKey = java.lang.Long.hashCode(composer.T)
                        val columnLocals = composer.m()
                        val columnMaterialized = z1.a_2.c(composer, columnModifier)
                        val factory = z2.h_2.b
                        composer.i0()
                        if (composer.S) {
                            composer.l(factory)
                        } else {
                            composer.s0()
                        }
                        j1.p_2.I(composer, columnPolicy, z2.h_2.f)
                        j1.p_2.I(composer, columnLocals, z2.h_2.e)
                        j1.p_2.I(composer, columnKey, z2.h_2.g)
                        j1.p_2.E(composer, z2.h_2.h)
                        j1.p_2.I(composer, columnMaterialized, z2.h_2.d)
                        val base = z1.n_2.a
                        // A spacer built with 4f comes before the chosen view and one with 8f
                        // after it, both outside the ordinal groups.
                        h0.c_2.h(composer, h0.a2_2.h(base, 4f))
                        // Ordinal 0 is the year and explore view with eight callbacks, ordinal 1
                        // is the month detail view, and any other ordinal throws.
                        val ordinal = (uiState.getValue() as an.t0_2).m.ordinal
                        val empty = j1.j_2.a
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw c8.a_2.j(-1708843410, composer, false)
                            }
                            composer.e0(-1708820763)
                            val state = uiState.getValue() as an.t0_2
                            // Every callback in both views follows one pattern: it is rebuilt when
                            // composer.i reports a new viewModel or the slot holds j1.j_2.a, then
                            // cached with composer.p0.
                            val previousChanged = composer.i(viewModel)
                            var onPrevious = composer.R()
                            if (previousChanged || onPrevious === empty) {
                                val reference = a3.u_2(0, viewModel, an.b1::class.java, "previousMonth", "previousMonth()V", 0, 4)
                                composer.p0(reference)
                                onPrevious = reference
                            }
                            val previousMonth = (onPrevious as fo.e_2) as xn.a_2
                            val nextChanged = composer.i(viewModel)
                            var onNext = composer.R()
                            if (nextChanged || onNext === empty) {
                                val reference = a3.u_2(0, viewModel, an.b1::class.java, "nextMonth", "nextMonth()V", 0, 2)
                                composer.p0(reference)
                                onNext = reference
                            }
                            val nextMonth = (onNext as fo.e_2) as xn.a_2
                            val filterChanged = composer.i(viewModel)
                            var onFilter = composer.R()
                            if (filterChanged || onFilter === empty) {
                                val reference = an.q0_2(1, viewModel, an.b1::class.java, "setDetailFilter",
                                    "setDetailFilter(Lcom/dalvitra/finanzas/ui/summary/SummaryFilter;)V", 0, 1)
                                composer.p0(reference)
                                onFilter = reference
                            }
                            // The month view gets three callbacks plus field b of the state as a
                            // separate argument.
                            an.r0_2.m(state, previousMonth, nextMonth, (onFilter as fo.e_2) as Function1<*, *>, (uiState.getValue() as an.t0_2).b, composer, 0)
                            composer.q(false)
                        } else {
                            // The first integer of each reference matches the arity in its
                            // signature: 0 for a3.u_2 with ()V, 1 for an.q0_2 with one parameter,
                            // and 2 for a4.x_2 with two LocalDate values.
                            composer.e0(-1708841778)
                            val state = uiState.getValue() as an.t0_2
                            val previousChanged = composer.i(viewModel)
                            var onPrevious = composer.R()
                            if (previousChanged || onPrevious === empty) {
                                val reference = a3.u_2(0, viewModel, an.b1::class.java, "previousYear", "previousYear()V", 0, 1)
                                composer.p0(reference)
                                onPrevious = reference
                            }
                            val previousYear = (onPrevious as fo.e_2) as xn.a_2
                            val nextChanged = composer.i(viewModel)
                            var onNext = composer.R()
                            if (nextChanged || onNext === empty) {
                                val reference = a3.u_2(0, viewModel, an.b1::class.java, "nextYear", "nextYear()V", 0, 3)
                                composer.p0(reference)
                                onNext = reference
                            }
                            val nextYear = (onNext as fo.e_2) as xn.a_2
                            val monthChanged = composer.i(viewModel)
                            var onMonth = composer.R()
                            if (monthChanged || onMonth === empty) {
                                val reference = an.q0_2(1, viewModel, an.b1::class.java, "selectMonth",
                                    "selectMonth(Ljava/time/YearMonth;)V", 0, 2)
                                composer.p0(reference)
                                onMonth = reference
                            }
                            val selectMonth = (onMonth as fo.e_2) as Function1<*, *>
                            val quickRangeChanged = composer.i(viewModel)
                            var onQuickRange = composer.R()
                            if (quickRangeChanged || onQuickRange === empty) {
                                val reference = an.q0_2(1, viewModel, an.b1::class.java, "setExploreQuickRange",
                                    "setExploreQuickRange(Lcom/dalvitra/finanzas/ui/summary/ExploreQuickRange;)V",
                                    0, 3)
                                composer.p0(reference)
                                onQuickRange = reference
                            }
                            val setQuickRange = (onQuickRange as fo.e_2) as Function1<*, *>
                            val customRangeChanged = composer.i(viewModel)
                            var onCustomRange = composer.R()
                            if (customRangeChanged || onCustomRange === empty) {
                                val reference = a4.x_2(2, viewModel, an.b1::class.java, "setExploreCustomRange",
                                    "setExploreCustomRange(Ljava/time/LocalDate;Ljava/time/LocalDate;)V", 0, 1)
                                composer.p0(reference)
                                onCustomRange = reference
                            }
                            // setExploreCustomRange takes two LocalDate values, so its reference
                            // is cast to xn.d_2 instead of Function1.
                            val setCustomRange = (onCustomRange as fo.e_2) as xn.d_2
                            val categoryChanged = composer.i(viewModel)
                            var onCategory = composer.R()
                            if (categoryChanged || onCategory === empty) {
                                val reference = an.q0_2(1, viewModel, an.b1::class.java, "selectExploreCategory",
                                    "selectExploreCategory(Ljava/lang/String;)V", 0, 4)
                                composer.p0(reference)
                                onCategory = reference
                            }
                            val selectCategory = (onCategory as fo.e_2) as Function1<*, *>
                            val productChanged = composer.i(viewModel)
                            var onProduct = composer.R()
                            if (productChanged || onProduct === empty) {
                                val reference = an.q0_2(1, viewModel, an.b1::class.java, "selectExploreProduct",
                                    "selectExploreProduct(Ljava/lang/String;)V", 0, 5)
                                composer.p0(reference)
                                onProduct = reference
                            }
                            val selectProduct = (onProduct as fo.e_2) as Function1<*, *>
                            val presetChanged = composer.i(viewModel)
                            var onPreset = composer.R()
                            if (presetChanged || onPreset === empty) {
                                val reference = an.q0_2(1, viewModel, an.b1::class.java, "applyExplorePreset",
                                    "applyExplorePreset(Lcom/dalvitra/finanzas/ui/summary/ExploreDatePreset;)V",
                                    0, 6)
                                composer.p0(reference)
                                onPreset = reference
                            }
                            // The state and all eight callbacks go to an.r0_2.b in a fixed order,
                            // with the preset reference cast inline as the last callback.
                            an.r0_2.b(state, previousYear, nextYear, selectMonth, setQuickRange, setCustomRange, selectCategory, selectProduct,
                                (onPreset as fo.e_2) as Function1<*, *>, composer, 0)
                            composer.q(false)
                        }
                        // The trailing 8f spacer is emitted for both views, then q(true) closes
                        // the scroll column.
                        h0.c_2.h(composer, h0.a2_2.h(base, 8f))
                        composer.q(true)
                    }
                } else {
                    composer.X()
                }
                Unit
            }
            3 -> {
                // Kind 3 builds a row with a box built with 96f that shows a fixed $0 text, next
                // to a column of amount, label and caption from p0, p1 and p2.
                val amount = p0 as String
                val label = p1 as String
                val caption = p2 as String
                val columnScope = first as h0.x_2
                val composer = second as j1.f0_2
                val changed = third as Int
                val shouldRender = (changed and 0x11) != 16
                val skipBit = changed and 1
                val applier = composer.a
                if (composer.U(skipBit, shouldRender)) {
                    val spacing = 16f
                    val base = z1.n_2.a
                    // The same 16f goes to h0.c_2.z and to h0.i_2.h, so changing the value changes
                    // both uses at once.
                    val rowModifier = h0.c_2.z(base, spacing)
                    val centerVertically = z1.b_2.w
                    val rowPolicy = h0.v1_2.a(h0.i_2.h(spacing), centerVertically, composer, 54)
                    val rowKey = java.lang.Long.hashCode(composer.T)
                    val rowLocals = composer.m()
                    val rowMaterialized = z1.a_2.c(composer, rowModifier)
                    val factory = z2.h_2.b
                    composer.i0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.s0()
                    }
                    val setPolicy = z2.h_2.f
                    j1.p_2.I(composer, rowPolicy, setPolicy)
                    val setLocals = z2.h_2.e
                    j1.p_2.I(composer, rowLocals, setLocals)
                    val setKey = z2.h_2.g
                    j1.p_2.I(composer, rowKey, setKey)
                    val reuseHook = z2.h_2.h
                    j1.p_2.E(composer, reuseHook)
                    val setModifier = z2.h_2.d
                    j1.p_2.I(composer, rowMaterialized, setModifier)
                    val chartModifier = h0.a2_2.o(base, 96f)
                    val chartPolicy = h0.o_2.d(z1.b_2.m, false)
                    val chartKey = java.lang.Long.hashCode(composer.T)
                    val chartLocals = composer.m()
                    val chartMaterialized = z1.a_2.c(composer, chartModifier)
                    composer.i0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, chartPolicy, setPolicy)
                    j1.p_2.I(composer, chartLocals, setLocals)
                    im.c_2.u(chartKey, composer, setKey, composer, reuseHook)
                    j1.p_2.I(composer, chartMaterialized, setModifier)
                    val fillMax = h0.a2_2.c
                    // The draw lambda takes no parameters, so it is remembered once and never
                    // rebuilt.
                    var onDraw = composer.R()
                    if (onDraw === j1.j_2.a) {
                        onDraw = z0_2(11)
                        composer.p0(onDraw)
                    }
                    b0.p_2.b(fillMax, onDraw as Function1<*, *>, composer, 54)
                    val center = z1.b_2.q
                    val centeredModifier = h0.s_2.a.a(base, center)
                    val zeroSize = q4.m_2.t(12)
                    val bold = o3.x_2.x
                    // The box text is always the literal $0, whatever amount p0 holds, in a fixed
                    // long color passed to g2.z_2.d.
                    t8_2.b("\$0", centeredModifier, g2.z_2.d(4291548641L), null, zeroSize, null, bold, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1597830, 0, 262056)
                    // Closes the box, so the text column below becomes the row's second child.
                    composer.q(true)
                    val textPolicy = h0.v_2.a(h0.i_2.h(4f), z1.b_2.y, composer, 6)
                    val textKey = java.lang.Long.hashCode(composer.T)
                    val textLocals = composer.m()
                    // The text column uses the bare z1.n_2.a modifier with h0.i_2.h(4f).
                    val textMaterialized = z1.a_2.c(composer, base)
                    composer.i0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, textPolicy, setPolicy)
                    j1.p_2.I(composer, textLocals, setLocals)
                    im.c_2.u(textKey, composer, setKey, composer, reuseHook)
                    j1.p_2.I(composer, textMaterialized, setModifier)
                    t8_2.b(amount, null, 0L, null, q4.m_2.t(22), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262126)
                    val labelSize = q4.m_2.t(13)
                    val semiBold = o3.x_2.w
                    t8_2.b(label, null, cn.i_2.j, null, labelSize, null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1597824, 0, 262058)
                    val captionSize = q4.m_2.t(11)
                    // Only the caption passes a line height, q4.m_2.t(16), and it shares color
                    // cn.i_2.l with the category hint.
                    t8_2.b(caption, null, cn.i_2.l, null, captionSize, null, null, 0L, null, null, q4.m_2.t(16), 0, false, 0, 0,
                        null, composer, 24960, 48, 260074)
                    // Closes the text column, then the row.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.X()
                }
                Unit
            }
            4 -> {
                // Each options element must be a Pair of an.d_2 and String; any other element
                // throws ClassCastException mid-loop, after the earlier chips were already
                // emitted.
                val options = p0 as List<*>
                val onSelect = p1 as Function1<*, *>
                val onDismiss = p2 as xn.a_2
                val flowScope = first as h0.r0_2
                val composer = second as j1.f0_2
                val changed = third as Int
                // Kind 4 applies the 0x11 test without the 4-or-2 step, so the flow scope never
                // affects rendering; an empty options list emits nothing.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    for (item in options) {
                        val option = item as Pair<*, *>
                        val category = option.first as an.d_2
                        val optionLabel = option.second as String
                        val chipShape = n0.f_2.b(20f)
                        val chipModifier = b0.p_2.f(d2.g_2.b(z1.n_2.a, chipShape), cn.i_2.i, g2.z_2.b)
                        // Each chip's click lambda is keyed on the category ordinal as well as
                        // both callbacks, so chips in the same list do not share a cached lambda.
                        val clickChanged = composer.g(onSelect) or composer.e(category.ordinal) or composer.g(onDismiss)
                        var onClick = composer.R()
                        if (clickChanged || onClick === j1.j_2.a) {
                            // The built lambda passes the category to onSelect and also calls
                            // onDismiss.
                            onClick = an.n0_2(onSelect, category, onDismiss, 0)
                            composer.p0(onClick)
                        }
                        // The click lambda is wrapped first and 13f and 8f are passed to h0.c_2.A
                        // around it, so the chip's click modifier sits inside that call.
                        val paddedModifier = h0.c_2.A(b0.p_2.m(chipModifier, false, null, null, onClick as xn.a_2, 15), 13f, 8f)
                        val chipPolicy = h0.o_2.d(z1.b_2.m, false)
                        val chipKey = java.lang.Long.hashCode(composer.T)
                        val chipLocals = composer.m()
                        val chipMaterialized = z1.a_2.c(composer, paddedModifier)
                        val factory = z2.h_2.b
                        composer.i0()
                        if (composer.S) {
                            composer.l(factory)
                        } else {
                            composer.s0()
                        }
                        j1.p_2.I(composer, chipPolicy, z2.h_2.f)
                        j1.p_2.I(composer, chipLocals, z2.h_2.e)
                        j1.p_2.I(composer, chipKey, z2.h_2.g)
                        j1.p_2.E(composer, z2.h_2.h)
                        j1.p_2.I(composer, chipMaterialized, z2.h_2.d)
                        // q4.m_2.s takes the Double 12.5, while the other text sizes in this class
                        // go through q4.m_2.t with whole numbers.
                        val labelSize = q4.m_2.s(12.5)
                        val medium = o3.x_2.v
                        t8_2.b(optionLabel, null, cn.i_2.k, null, labelSize, null, medium, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            1597824, 0, 262058)
                        composer.q(true)
                    }
                } else {
                    composer.X()
                }
                Unit
            }
            5 -> {
                val firstCallback = p0 as Function1<*, *>
                val secondCallback = p1 as Function1<*, *>
                val thirdCallback = p2 as Function1<*, *>
                val boxScope = first as h0.r_2
                val composer = second as j1.f0_2
                val changed = third as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Kind 5 passes its three functions, in order, to ch.b_2.r with 0; the box
                    // scope is not read.
                    ch.b_2.r(firstCallback, secondCallback, thirdCallback, composer, 0)
                } else {
                    composer.X()
                }
                Unit
            }
            6 -> {
                // Kind 6 comes from the secondary constructor: p0 is the scroll state, p1 the
                // content and p2 the column modifier, while first is the outer modifier that gets
                // the scroll.
                val scrollState = p0 as b0.a2_2
                val contentModifier = p2 as z1.q_2
                val start = z1.b_2.y
                val content = p1 as t1.d_2
                val viewportModifier = first as z1.q_2
                val composer = second as j1.f0_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(viewportModifier)) 4 else 2)
                }
                val shouldRender = (changed and 0x13) != 18
                val skipBit = changed and 1
                val applier = composer.a
                if (composer.U(skipBit, shouldRender)) {
                    val scrollModifier = b0.p_2.u(viewportModifier, scrollState, true)
                    val boxPolicy = h0.o_2.d(z1.b_2.m, false)
                    val boxKey = java.lang.Long.hashCode(composer.T)
                    val boxLocals = composer.m()
                    val boxMaterialized = z1.a_2.c(composer, scrollModifier)
                    val factory = z2.h_2.b
                    composer.i0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.s0()
                    }
                    val setPolicy = z2.h_2.f
                    j1.p_2.I(composer, boxPolicy, setPolicy)
                    val setLocals = z2.h_2.e
                    j1.p_2.I(composer, boxLocals, setLocals)
                    val setKey = z2.h_2.g
                    // This branch writes keys with j1.p_2.w, not j1.p_2.I as most other nodes do.
                    j1.p_2.w(composer, boxKey, setKey)
                    val reuseHook = z2.h_2.h
                    j1.p_2.E(composer, reuseHook)
                    val setModifier = z2.h_2.d
                    j1.p_2.I(composer, boxMaterialized, setModifier)
                    val columnPolicy = h0.v_2.a(h0.i_2.c, start, composer, 0)
                    val columnKey = java.lang.Long.hashCode(composer.T)
                    val columnLocals = composer.m()
                    val columnMaterialized = z1.a_2.c(composer, contentModifier)
                    composer.i0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, columnPolicy, setPolicy)
                    j1.p_2.I(composer, columnLocals, setLocals)
                    j1.p_2.w(composer, columnKey, setKey)
                    j1.p_2.E(composer, reuseHook)
                    j1.p_2.I(composer, columnMaterialized, setModifier)
                    // content runs with h0.x_2.a as its scope and 6 as its integer, whatever
                    // changed was passed in.
                    content.a(h0.x_2.a, composer, 6)
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.X()
                }
                Unit
            }
            // Kind 7 builds a new UpdateSheetContent from the same three values on every call and
            // returns what it returns.
            7 -> UpdateSheetContent(p0, p1, p2).invoke(first, second, third)
            8 -> {
                val providedValue = p0 as ff.o_2
                val layout = p1 as ff.e1_2
                val callback = p2 as Function1<*, *>
                val constraintsScope = first as h0.u_2
                val composer = second as j1.f0_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    // Here the constraints scope is compared to add 4 or 2, as the row scope is in
                    // kind 0.
                    changed = changed or (if (composer.g(constraintsScope)) 4 else 2)
                }
                if (composer.U(changed and 1, (changed and 0x13) != 18)) {
                    // Provides two values to the content: the given value, and the maximum width
                    // taken from the constraints scope.
                    val provided = arrayOfNulls<j1.p1_2>(2)
                    // The array starts as two nulls, so both slots must be filled before j1.p_2.b
                    // receives it.
                    provided[0] = ff.p_2.a.a(providedValue)
                    val widthLocal = ff.m0_2.a
                    val maxWidth = constraintsScope.a()
                    provided[1] = widthLocal.a(x3.f_2(maxWidth))
                    // The content lambda is keyed -1250507807 and built by ff.k0_2 from layout and
                    // callback, with 56 as the integer.
                    j1.p_2.b(provided, t1.e_2.e(-1250507807, ff.k0_2(layout, callback), composer), composer, 56)
                } else {
                    composer.X()
                }
                Unit
            }
            9 -> {
                val section = p0 as xk.h2_2
                val sectionState = p1 as xk.o3_2
                val handler = p2 as hh.g_2
                val visibilityScope = first as y.f0_2
                val composer = second as j1.f0_2
                // Kind 9 has no changed-flags check at all and always calls lp.l.j with 8; third
                // and the visibility scope are never read.
                lp.l.j(section, sectionState, handler, composer, 8)
                Unit
            }
            10 -> precisionInfoSheet(first, second, third)
            11 -> remainderInfoSheet(first, second, third)
            12 -> {
                val uiState: j1.k2_2 = p0 as j1.z0_2
                val viewModel = p1 as pm.e_2
                val focusManager = p2 as e2.z_2
                val columnScope = first as h0.x_2
                val composer = second as j1.f0_2
                val changed = third as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // The income step is visible while field c is not blank.
                    val visible = !ho.o_2.m0((uiState.getValue() as pm.d_2).c)
                    var transition = composer.R()
                    if (transition === j1.j_2.a) {
                        // pk.f3_2(7) takes no state, so it is cached once and never rebuilt.
                        transition = pk.f3_2(7)
                        composer.p0(transition)
                    }
                    // The content lambda is keyed -1916189253 and captures viewModel, focusManager
                    // and uiState through ch.d0_2 with 2.
                    y.m_2.a(visible, null, transition as Function1<*, *>, null, "income_step", null,
                        t1.e_2.e(-1916189253, ch.d0_2(viewModel, focusManager, uiState, 2), composer), composer, 1597824, 42)
                } else {
                    composer.X()
                }
                Unit
            }
            // Kind 13 passes kind itself as a fourth argument, so the helper always receives 13.
            13 -> app.layout.IncomeStepContent(p0, p1, p2, kind).invoke(first, second, third)
            14 -> inflatePrimaryButton(first, second, third)
            15 -> productsScaffoldContent(first, second, third)
            16 -> topBarActions(first, second, third)
            17 -> categorySheetContent(first, second, third)
            else -> {
                // Merges the country, the field values and the expanded first line into the form's
                // values, then records whether they all match the saved values.
                val form = p0 as xk.b_2
                val fieldValues = form.n
                val listener = p1 as xk.a3_2?
                val savedValues = p2 as Map<*, *>?
                val countryValue = first as String?
                val values = second as List<*>
                // Any kind outside 0 to 17, negative values included, lands here; this is the only
                // branch that can return null.
                val expandedLine1 = third as String
                // The country is written only when non-null, so a null value leaves any earlier
                // entry in place.
                if (countryValue != null) {
                    fieldValues.put(xk.r1_2.H, countryValue)
                }
                // associate keeps the last pair for a repeated key; a second element that is not a
                // cl.a_2 throws after the country was already written.
                val entries = values.associate { item ->
                    val entry = item as Pair<*, *>
                    entry.first to (entry.second as cl.a_2).a
                }
                // The values list is merged after the country, so an entry with the same key
                // overwrites it.
                fieldValues.putAll(entries)
                // The expanded first line is written under xk.r1_2.A only while form.l_2 is
                // non-null, and it comes last, so it replaces any value for that key from the
                // list.
                if (form.l_2 != null) {
                    fieldValues.put(xk.r1_2.A, expandedLine1)
                }
                val empty = fieldValues.isEmpty()
                // True when every current value equals the saved one (missing saved values count as "")
                var matchesSaved = true
                // An empty map counts as matching.
                if (!empty) {
                    for (entry in fieldValues.entries) {
                        // A missing saved map or key is compared as "".
                        val saved = (if (savedValues == null) null else savedValues.get(entry.key) as String?) ?: ""
                        // Example: a current value X with a null saved map is compared with the
                        // empty string and the result is false; an empty current value with no
                        // saved entry counts as matching.
                        if (saved != entry.value) {
                            matchesSaved = false
                            break
                        }
                    }
                }
                // form.p is set on every call, including the empty-map case, where it becomes
                // true.
                form.p = matchesSaved
                val result: Unit?
                if (listener != null) {
                    val field = listener.a
                    val flag = matchesSaved.toString()
                    // Looks up field in a single-entry map keyed by that same field, so mapped is
                    // the "true" or "false" text.
                    val mapped = mapOf(field to flag).get(field)
                    if (mapped != null) {
                        // listener.b.s receives the text true or false; with a null listener the
                        // form flag is still set but nothing is notified.
                        listener.b.s(mapped)
                    }
                    result = Unit
                } else {
                    result = null
                }
                // Unit means a listener was present and null means none was, whether or not the
                // values matched.
                result
            }
        }
    }
}
