package app.ui.finance

import androidx.compose.runtime.snapshots.SnapshotStateList

// Replaces the first entry; kind 0 sets its first value, any other kind its second value.
class EntryTextUpdater(
    val entries: SnapshotStateList<Pair<String, String>>,
    val otherValue: String,
    val kind: Int
) : (String) -> Unit {

    override fun invoke(text: String) {
        when (kind) {
            // Only index 0 is written. On an empty list this throws IndexOutOfBoundsException.
            0 -> entries[0] = Pair(text, otherValue)
            else -> entries[0] = Pair(otherValue, text)
        }
    }
}
