/*
 * Composes an update prompt sheet inside a column scope: a centred column holding an icon box, a
 * title, a version badge, an optional bulleted list of change strings and two clickable boxes that
 * run actions on the view model. invoke only forwards its untyped arguments, which are cast to
 * scope, composer and changed mask, while the three fields are cast to the change list, the
 * actions object and the update. Each layout node is opened by startReusableNode and then created
 * or reused, so the order of nodes and groups must stay the same from one composition to the next.
 */
package app.ui

import androidx.compose.foundation.background
import a1.f_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui.compose.t8_2
import em.b
import j1.*
import androidx.compose.ui.text.font.FontWeight

/**
 * The update sheet: kind 7 of app.ui.UiBlock, moved out of that R8-merged class (its other kinds
 * need the Stripe SDK, so it stays out). p0 holds the change strings, p1 the update prompt's view
 * model and p2 the pending update. Invoked as the content of a bottom sheet (a column scope).
 */
class UpdateSheetContent(
    @JvmField val p0: Any?,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Forwards all three arguments unchanged; an argument of the wrong type fails with
     * ClassCastException inside updateSheetContent, not here.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = updateSheetContent(first, second, third)

    /**
     * Draws the update sheet: icon, title, version badge, an optional list of changes, then the
     * download and later buttons. p0 holds the change strings, p1 the actions and p2 the update
     * whose b field is the version text.
     */
    private fun updateSheetContent(first: Any?, second: Any?, third: Any?): Any? {
        // These field casts run before the skip check, so a field of the wrong type fails even on
        // a pass that would skip. p0 must be an ArrayList, and each of its items must be a String,
        // or the cast in the loop below throws.
        val changes = p0 as ArrayList<*>
        val actions = p1 as dn.f_2
        val update = p2 as em.a_2
        val columnScope = first as ColumnScope
        val composer = second as Composer
        val changed = third as Int
        val center = Alignment.Center
        // Work is skipped only when bit 4 of changed is set and bit 0 is clear. For example, 0x10
        // gives 16 and skips, while 0x11 gives 17 and renders.
        val shouldRender = (changed and 0x11) != 16
        val skipBit = changed and 1
        val applier = composer.applier
        // When this returns false, the else branch calls skipToGroupEnd() and nothing below runs.
        if (composer.U(skipBit, shouldRender)) {
            val base = Modifier
            val columnModifier = h0.c_2.D(h0.c_2.B(base.fillMaxWidth(1.0f), 24f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 36f, 7)
            val centerHorizontally = Alignment.CenterHorizontally
            val spacing = 12f
            // spacing feeds both this column policy and the badge modifier further down, so
            // changing it alters both places.
            val columnPolicy = h0.v_2.a(h0.i_2.h(spacing), centerHorizontally, composer, 54)
            // Every node reads its own key from composer.T right before it opens, at its own
            // position, instead of sharing this column's value.
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.currentCompositionLocalMap
            // materialize resolves any composed parts of the modifier against this composer, so it
            // runs after the key and locals are read and before the node opens.
            val columnMaterialized = composer.materialize(columnModifier)
            // factory, rowFactory and buttonFactory all read the same z2.h_2.b field; the separate
            // names do not select different node kinds.
            val factory = z2.h_2.b
            // Every layout node is opened the same way: create it with the factory when S is set,
            // reuse the existing one otherwise, then write policy, locals, key and modifier. The
            // matching q(true) closes the node, so opens and closes must stay paired.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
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
            val iconShape = h0.a2_2.o(base, 60f).clip(n0.f_2.b(18f))
            // The colour long 4278221163L is repeated in the icon background, the version text,
            // the bullets and the gradient's end, so changing that accent means editing all four
            // places.
            val iconBackground = g2.t_2.c(0.12f, 14, g2.z_2.d(4278221163L))
            val rectangle = RectangleShape
            val iconModifier = b0.p_2.f(iconShape, iconBackground, rectangle)
            val iconPolicy = h0.o_2.d(center, false)
            val iconKey = java.lang.Long.hashCode(composer.T)
            val iconLocals = composer.currentCompositionLocalMap
            val iconMaterialized = composer.materialize(iconModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            j1.p_2.I(composer, iconPolicy, setPolicy)
            j1.p_2.I(composer, iconLocals, setLocals)
            // Here the key and the reuse hook go through one call to im.c_2.u, while the column
            // above and each change row call j1.p_2.I and j1.p_2.E separately; this call receives
            // the same key, setter and hook values.
            im.c_2.u(iconKey, composer, setKey, composer, reuseHook)
            j1.p_2.I(composer, iconMaterialized, setModifier)
            t8_2.b("\ud83d\ude80", null, 0L, null, q4.m_2.t(28), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 24582, 0, 262126)
            // Closes the icon box so that the title becomes a sibling in the column and not a
            // child of the icon.
            composer.q(true)
            val titleSize = q4.m_2.t(18)
            val bold = FontWeight.ExtraBold
            t8_2.b("Hay una versi\u00f3n nueva de Dalvitra", null, cn.i_2.j, null, titleSize, null, bold, 0L, null, w3.k(3), 0L,
                0, false, 0, 0, null, composer, 1597830, 0, 261034)
            val badgeBackground = b0.p_2.f(base.clip(n0.f_2.b(20f)), g2.z_2.d(4293326066L), rectangle)
            val smallPadding = 4f
            val badgeModifier = h0.c_2.A(badgeBackground, spacing, smallPadding)
            val badgePolicy = h0.o_2.d(Alignment.TopStart, false)
            val badgeKey = java.lang.Long.hashCode(composer.T)
            val badgeLocals = composer.currentCompositionLocalMap
            val badgeMaterialized = composer.materialize(badgeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            j1.p_2.I(composer, badgePolicy, setPolicy)
            j1.p_2.I(composer, badgeLocals, setLocals)
            im.c_2.u(badgeKey, composer, setKey, composer, reuseHook)
            j1.p_2.I(composer, badgeMaterialized, setModifier)
            val versionLabel = "Versi\u00f3n " + update.b
            val versionSize = q4.m_2.s(11.5)
            val semiBold = FontWeight.Bold
            t8_2.b(versionLabel, null, g2.z_2.d(4278221163L), null, versionSize, null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                1597824, 0, 262058)
            // Closes the version badge opened above.
            composer.q(true)
            // An empty change list still opens and closes a group with its own key, so the group
            // structure stays stable whether or not the list is shown.
            if (!changes.isEmpty()) {
                // The two branch keys differ (2009313006 here, 2005661051 below), so switching
                // between a filled and an empty list replaces this group's content rather than
                // reusing the old nodes.
                composer.startReplaceGroup(2009313006)
                val listWidth = base.fillMaxWidth(1.0f)
                val listCorner = 14f
                val listModifier = b0.p_2.u(h0.c_2.A(b0.p_2.f(listWidth.clip(n0.f_2.b(listCorner)), g2.z_2.d(4294507260L), rectangle), 16f,
                    listCorner), b0.p_2.t(composer), true)
                val listPolicy = h0.v_2.a(h0.i_2.h(9f), Alignment.Start, composer, 6)
                val listKey = java.lang.Long.hashCode(composer.T)
                val listLocals = composer.currentCompositionLocalMap
                val listMaterialized = composer.materialize(listModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                j1.p_2.I(composer, listPolicy, setPolicy)
                j1.p_2.I(composer, listLocals, setLocals)
                im.c_2.u(listKey, composer, setKey, composer, reuseHook)
                j1.p_2.I(composer, listMaterialized, setModifier)
                // The list items share one group, and each row is opened and closed inside the
                // loop. Rows are keyed only by their position in the list.
                composer.startReplaceGroup(1708199281)
                // size is read once, so the loop visits exactly the items present when it starts.
                val size = changes.size
                var index = 0
                while (index < size) {
                    // index advances before the cast, and a non-String item throws at that cast
                    // before any row node opens for it.
                    val item = changes.get(index)
                    index++
                    val change = item as String
                    val rowPolicy = h0.v1_2.a(h0.i_2.h(8f), Alignment.Top, composer, 6)
                    val rowKey = java.lang.Long.hashCode(composer.T)
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(base)
                    // Each row reads the z2.h_2 setters directly instead of the setPolicy and
                    // related locals above; they are the same fields, so either form passes the
                    // same values.
                    val rowFactory = z2.h_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    j1.p_2.I(composer, rowPolicy, z2.h_2.f)
                    j1.p_2.I(composer, rowLocals, z2.h_2.e)
                    j1.p_2.I(composer, rowKey, z2.h_2.g)
                    j1.p_2.E(composer, z2.h_2.h)
                    j1.p_2.I(composer, rowMaterialized, z2.h_2.d)
                    val bulletSize = q4.m_2.s(12.5)
                    val bulletWeight = FontWeight.ExtraBold
                    t8_2.b("\u2022", null, g2.z_2.d(4278221163L), null, bulletSize, null, bulletWeight, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 1597830, 0, 262058)
                    val changeSize = q4.m_2.s(12.5)
                    t8_2.b(change, null, cn.i_2.k, null, changeSize, null, null, 0L, null, null, q4.m_2.t(18), 0, false, 0, 0, null,
                        composer, 24960, 48, 260074)
                    composer.q(true)
                }
                // Closes the per-item group and the list column opened above.
                c8.a_2.u(composer, false, true, false)
            } else {
                // This empty branch opens a group with no nodes inside, so an empty change list
                // emits nothing between the badge and the download box.
                composer.startReplaceGroup(2005661051)
                composer.q(false)
            }
            val downloadShape = h0.a2_2.h(im.c_2.q(base, smallPadding, composer, base, 1.0f), 50f).clip(n0.f_2.b(14f))
            val gradientColors = arrayOfNulls<g2.t_2>(2)
            val startColor = g2.z_2.d(4278209856L)
            gradientColors[0] = g2.t_2(startColor)
            // The gradient's end colour is the same accent used for the icon, the version text and
            // the bullets; the start colour appears only here.
            val endColor = g2.z_2.d(4278221163L)
            gradientColors[1] = g2.t_2(endColor)
            val colorList = y9.d_2.H(gradientColors)
            val downloadBackground = downloadShape.background(g2.d0_2(colorList, null, 0L, 9187343241974906880L))
            // The click lambda is rebuilt only when actions changes or nothing is cached yet.
            // Otherwise the remembered instance is reused, so the modifier stays equal across
            // recompositions.
            val downloadChanged = composer.changedInstance(actions)
            var onDownload = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty is the single sentinel for a slot never written, so the identity
            // check catches the first composition, and changedInstance catches a new actions
            // object.
            if (downloadChanged || onDownload === empty) {
                // The second argument selects which action the lambda runs: 1 here for download, 2
                // below for later.
                onDownload = dn.b_2(actions, 1)
                composer.updateRememberedValue(onDownload)
            }
            // The remembered value comes back untyped and is cast to a no-argument function, so
            // dn.b_2 has to yield one.
            val downloadModifier = b0.p_2.m(downloadBackground, false, null, null, onDownload as Function0<Any?>, 15)
            val downloadPolicy = h0.o_2.d(center, false)
            val downloadKey = java.lang.Long.hashCode(composer.T)
            val downloadLocals = composer.currentCompositionLocalMap
            val downloadMaterialized = composer.materialize(downloadModifier)
            val buttonFactory = z2.h_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(buttonFactory)
            } else {
                composer.useNode()
            }
            // The button nodes fetch the setter fields again into new locals; these hold the same
            // z2.h_2 values the column used.
            val buttonSetPolicy = z2.h_2.f
            j1.p_2.I(composer, downloadPolicy, buttonSetPolicy)
            val buttonSetLocals = z2.h_2.e
            j1.p_2.I(composer, downloadLocals, buttonSetLocals)
            val buttonSetKey = z2.h_2.g
            j1.p_2.I(composer, downloadKey, buttonSetKey)
            val buttonReuseHook = z2.h_2.h
            j1.p_2.E(composer, buttonReuseHook)
            val buttonSetModifier = z2.h_2.d
            j1.p_2.I(composer, downloadMaterialized, buttonSetModifier)
            val downloadSize = q4.m_2.t(15)
            val downloadWeight = FontWeight.Bold
            t8_2.b("Descargar ahora", null, g2.t_2.f, null, downloadSize, null, downloadWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                1597830, 0, 262058)
            composer.q(true)
            // Unlike the download box, the later box gets no clip or background, only the
            // full-width modifier passed with 40f through h0.a2_2.h.
            val laterBase = h0.a2_2.h(base.fillMaxWidth(1.0f), 40f)
            // Each button calls changedInstance on actions in its own slot, so each keeps its own
            // remembered lambda; folding the two into one slot would make both boxes run the same
            // action.
            val laterChanged = composer.changedInstance(actions)
            var onLater = composer.rememberedValue()
            if (laterChanged || onLater === empty) {
                onLater = dn.b_2(actions, 2)
                composer.updateRememberedValue(onLater)
            }
            val laterModifier = b0.p_2.m(laterBase, false, null, null, onLater as Function0<Any?>, 15)
            val laterPolicy = h0.o_2.d(center, false)
            val laterKey = java.lang.Long.hashCode(composer.T)
            val laterLocals = composer.currentCompositionLocalMap
            val laterMaterialized = composer.materialize(laterModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(buttonFactory)
            } else {
                composer.useNode()
            }
            j1.p_2.I(composer, laterPolicy, buttonSetPolicy)
            j1.p_2.I(composer, laterLocals, buttonSetLocals)
            im.c_2.u(laterKey, composer, buttonSetKey, composer, buttonReuseHook)
            j1.p_2.I(composer, laterMaterialized, buttonSetModifier)
            val laterSize = q4.m_2.t(13)
            t8_2.b("Preguntar despu\u00e9s", null, cn.i_2.l, null, laterSize, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 24966, 0, 262122)
            // The first call closes the later button and the second closes the outer column opened
            // at the top.
            composer.q(true)
            composer.q(true)
        } else {
            // On a skipped pass changedInstance is never called and no lambda is rebuilt, so a new
            // actions object takes effect only on a pass that renders.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
