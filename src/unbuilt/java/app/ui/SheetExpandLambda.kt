package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Sheet action launched in a coroutine: kinds 0 and 1 call b() on [sheetState], kind 2 moves it
 * to Expanded and any other kind to HalfExpanded, each only when that anchor exists.
 */
class SheetExpandLambda(
    val sheetState: a1.j4_2,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kinds 0 and 1 run the same call.
            0 -> sheetState.b()
            1 -> sheetState.b()
            2 -> {
                val anchors = sheetState.b.k()
                val target = a1.k4_2.Expanded
                // Moving is skipped when the anchor is absent, so a sheet without an Expanded
                // anchor stays where it is.
                if (anchors.a.containsKey(target)) {
                    a1.j4_2.a(sheetState, target)
                }
            }
            else -> {
                val anchors = sheetState.b.k()
                val target = a1.k4_2.HalfExpanded
                // Same guard for HalfExpanded: no anchor, no move.
                if (anchors.a.containsKey(target)) {
                    a1.j4_2.a(sheetState, target)
                }
            }
        }
    }
}
