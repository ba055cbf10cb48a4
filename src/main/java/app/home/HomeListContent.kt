package app.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import app.ui.compose.t5_2
import app.dispatch2.a2_2
import app.dispatch2.o_2
import androidx.compose.foundation.layout.PaddingValues
import app.dispatch2.r1_2
import j1.p_2
import j1.*

/**
 * The content shown depends on two observed states: `loading` first, then whether `items` is
 * empty. The six callbacks and `viewModel` only reach the non-empty list.
 */
class HomeComposableContent(
    items: State<Any?>,
    val onSelect: Function0<Any?>,
    val onDelete: Function0<Any?>,
    val onRename: Function0<Any?>,
    val onShare: Function0<Any?>,
    val viewModel: CardMonthSummary,
    val onRefresh: Function0<Any?>,
    loading: State<Any?>
) : Function3<Any?, Any?, Any?, Any?> {
    val items: State<Any?> = items
    val loading: State<Any?> = loading

    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any {
        val paddingValues = padding as PaddingValues
        val composerImpl = composer as Composer
        var dirty = changed as Int
        // Only when bits 1–2 of `changed` are clear is padding compared here: 4 marks it changed,
        // 2 marks it unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composerImpl.changed(paddingValues)) 4 else 2
        }
        // The masked bits equal 18 only for unchanged padding (2) plus bit 16. Then `U` gets false
        // as its second argument; when `U` returns false, `skipToGroupEnd()` runs instead of any content.
        if (composerImpl.U(dirty and 1, (dirty and 0x13) != 18)) {
            if (loading.value as Boolean) {
                // Each branch opens its group with a distinct key and closes it with `q(false)`,
                // so loading, empty and list content are kept apart.
                composerImpl.startReplaceGroup(-1736276472)
                // Inlined box layout holding a progress indicator while loading
                val modifier = a2_2.c.padding(paddingValues)
                val measurePolicy = o_2.d(Alignment.Center, false)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(modifier)
                val factory = z2.h_2.b
                composerImpl.startReusableNode()
                // `inserting` picks between creating the node through `factory` and `useNode()`. The property
                // writes below run in both cases.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                p_2.I(composerImpl, measurePolicy, z2.h_2.f)
                p_2.I(composerImpl, localMap, z2.h_2.e)
                p_2.I(composerImpl, compositeKeyHash, z2.h_2.g)
                p_2.E(composerImpl, z2.h_2.h)
                p_2.I(composerImpl, materialized, z2.h_2.d)
                // The trailing 63 sets the low six bits, one per leading argument passed as null
                // or zero.
                t5_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 63)
                composerImpl.q(true)
                // Two closes are needed here: `q(true)` for the node, then `q(false)` for the
                // group opened with `startReplaceGroup`.
                composerImpl.q(false)
            } else {
                val items = this.items
                // An empty list shows `ListItemLambda` under the same padded modifier, not an
                // empty list container.
                if ((items.value as List<*>).isEmpty()) {
                    composerImpl.startReplaceGroup(-1736269178)
                    ListItemLambda(a2_2.c.padding(paddingValues), composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.startReplaceGroup(-1736265086)
                    val modifier = a2_2.c.padding(paddingValues)
                    val horizontal = 20f
                    val vertical = 16f
                    // With 20 horizontal and 16 vertical, the list gets 20 on the left and right
                    // and 16 on the top and bottom.
                    val contentPadding = r1_2(horizontal, vertical, horizontal, vertical)
                    val arrangement = h0.i_2.h(10f)
                    // `or` is used, not `||`, so every comparison call runs even after one reports
                    // a change.
                    val changedAny = composerImpl.changed(items) or
                        composerImpl.changed(onSelect) or
                        composerImpl.changed(onDelete) or
                        composerImpl.changed(onRename) or
                        composerImpl.changed(onShare) or
                        composerImpl.changedInstance(viewModel) or
                        composerImpl.changed(onRefresh)
                    // Remembered list builder, recreated when any captured value changes
                    var content = composerImpl.rememberedValue()
                    // The slot is refilled when a captured value changed or when it still holds
                    // the `Composer.Empty` sentinel, as on first composition.
                    if (changedAny || content === Composer.Empty) {
                        val lambda = HomeListLambda(items, onSelect, onDelete, onRename, onShare, viewModel, onRefresh)
                        composerImpl.updateRememberedValue(lambda)
                        content = lambda
                    }
                    @Suppress("UNCHECKED_CAST")
                    r8.a_2.c(modifier, null, contentPadding, arrangement, null, null, false, null, content as (Any?) -> Any?, composerImpl, 24960, 490)
                    composerImpl.q(false)
                }
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
