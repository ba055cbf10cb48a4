package app.ui.finance

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Mode 0 replaces the first element of the pair at [index]; any other mode replaces the second. */
class IndexedPairUpdater(
    private val target: SnapshotStateList<Pair<String, String>>,
    private val index: Int,
    private val label: String,
    private val mode: Int,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        target.set(
            index,
            when (mode) {
                // The new text goes first and label stays second; any other mode swaps those
                // positions.
                0 -> Pair(p1, label)
                else -> Pair(label, p1)
            },
        )
    }
}
