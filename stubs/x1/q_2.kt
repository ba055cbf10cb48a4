// Adapter of androidx.compose.runtime.snapshots.SnapshotStateList under its obfuscated name x1.q_2.
package x1

typealias q_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
