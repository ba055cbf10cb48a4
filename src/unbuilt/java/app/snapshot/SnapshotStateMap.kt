/*
 * Implements a mutable map whose contents are held as an immutable map inside a chain of MapRecord
 * state records managed by SharedStateHolder. Reads find the record visible to the current
 * snapshot and query its value. Each write reads the current value and its version under
 * StateMapSync.lock and builds a new immutable map outside any lock. It then takes
 * SharedStateHolder.lock, gets a writable record and commits only if the version is unchanged,
 * retrying otherwise. notifyWrite follows each attempt so the snapshot learns of the write.
 */
package app.snapshot

import app.hashmap.HashMapValue
import app.immutable.ImmutableMapValue

class SnapshotStateMap<K, V> : MutableMap<K, V>, StateObject {

    /**
     * The first record carries the current snapshot's id and the empty map; unless that snapshot
     * is a Placeholder, a second empty record with id 1 is chained behind it.
     */
    private var head: MapRecord<K, V> = SharedStateHolder.currentSnapshot().let { snapshot ->
        MapRecord(
            snapshot.id(),
            HashMapValue.EmptyMapValue
        ).also {
            if (snapshot !is Placeholder) {
                it.next = MapRecord(1, HashMapValue.EmptyMapValue)
            }
        }
    }

    /**
     * The snapshot machinery calls this to install a new head; the record must be a MapRecord or
     * the cast fails.
     */
    override fun prependStateRecord(state: StateRecord) {
        head = state as MapRecord<K, V>
    }

    override val firstStateRecord: StateRecord
        get() = head

    /**
     * Every read below goes through this getter, so each sees the record valid for the current
     * snapshot rather than head itself.
     */
    private val readable: MapRecord<K, V>
        get() {
            return SharedStateHolder.readable(
                head,
                this
            ) as MapRecord<K, V>
        }

    /**
     * The three views are MapView instances over this same map, told apart only by the integer
     * argument, so they reflect later changes.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> = MapView(this, 0)

    override val keys: MutableSet<K> = MapView(this, 1)

    override val values: MutableCollection<V> = MapView(this, 2)

    override fun clear() {

        val emptyValue = HashMapValue.EmptyMapValue

        val current = SharedStateHolder.current(head) as MapRecord<K, V>
        // This is an identity check: if the current value is already the shared empty map, clear
        // does nothing and sends no notification.
        if (emptyValue !== current.value) {
            val snapshot = synchronized(SharedStateHolder.lock) {
                val snapshot = SharedStateHolder.currentSnapshot()
                val newState = SharedStateHolder.writable(
                    head,
                    this,
                    snapshot
                ) as MapRecord<K, V>

                synchronized(StateMapSync.lock) {
                    newState.value = emptyValue
                    // Bumping the version makes any put, putAll or remove that read the old
                    // version fail tryCommit and retry against the cleared map.
                    newState.snapshotMetadata++
                }

                snapshot
            }
            // Notification happens after both locks are released.
            SharedStateHolder.notifyWrite(snapshot, this)
        }
    }

    override fun containsKey(key: K): Boolean = readable.value.containsKey(key)

    override fun containsValue(value: V): Boolean = readable.value.containsValue(value)

    override fun get(key: K): V? = readable.value[key]

    override fun isEmpty(): Boolean = readable.value.isEmpty()

    override val size: Int get() = readable.value.size

    override fun put(key: K, value: V): V? {
        var oldValue: V?
        var didCommit: Boolean
        do {
            val oldMap: ImmutableMapValue<K, V>?
            val oldVersion: Int
            // Value and version are read together under the same lock tryCommit uses, so they come
            // from one consistent state.
            synchronized(StateMapSync.lock) {
                val current = SharedStateHolder.current(head) as MapRecord<K, V>
                oldMap = current.value
                oldVersion = current.snapshotMetadata
            }

            // The new map is built outside the locks, so another write may commit in the meantime;
            // the version check catches this.
            val builder = oldMap!!.builder()
            oldValue = builder.put(key, value)
            val newValue = builder.build()

            // Nothing changed, so there is nothing to commit
            if (newValue == oldMap)
                return oldValue

            // The writable record is fetched and committed under SharedStateHolder.lock, so no
            // other snapshot write interleaves with it.
            val snapshot = synchronized(SharedStateHolder.lock) {
                val snapshot = SharedStateHolder.currentSnapshot()
                didCommit = tryCommit(
                    this,
                    SharedStateHolder.writable(head, this, snapshot) as MapRecord<K, V>,
                    oldVersion,
                    newValue
                )
                snapshot
            }

            // This runs on every attempt, including one whose commit failed and will be retried.
            SharedStateHolder.notifyWrite(
                snapshot,
                this
            )
        } while (!didCommit)
        // oldValue comes from the attempt that committed.
        return oldValue
    }

    override fun putAll(from: Map<out K, V>) {
        var didCommit: Boolean
        do {
            val oldMap: ImmutableMapValue<K, V>?
            val oldVersion: Int
            synchronized(StateMapSync.lock) {
                val current = SharedStateHolder.current(head) as MapRecord<K, V>
                oldMap = current.value
                oldVersion = current.snapshotMetadata
            }

            val builder = oldMap!!.builder()
            // If from adds nothing new, the builder yields an equal map and the method returns
            // early without committing.
            builder.putAll(from)
            val newValue = builder.build()

            // Nothing changed, so there is nothing to commit
            if (newValue == oldMap)
                return

            val snapshot = synchronized(SharedStateHolder.lock) {
                val snapshot = SharedStateHolder.currentSnapshot()
                didCommit = tryCommit(
                    this,
                    SharedStateHolder.writable(head, this, snapshot) as MapRecord<K, V>,
                    oldVersion,
                    newValue
                )
                snapshot
            }

            SharedStateHolder.notifyWrite(
                snapshot,
                this
            )
        } while (!didCommit)
    }

    override fun remove(key: K): V? {
        var oldValue: V?
        var didCommit: Boolean
        do {
            val oldMap: ImmutableMapValue<K, V>?
            val oldVersion: Int
            synchronized(StateMapSync.lock) {
                val current = SharedStateHolder.current(head) as MapRecord<K, V>
                oldMap = current.value
                oldVersion = current.snapshotMetadata
            }

            val builder = oldMap!!.builder()
            // If the key is absent, the built map equals the old one and the method returns early
            // without committing.
            oldValue = builder.remove(key)
            val newValue = builder.build()

            // Nothing changed, so there is nothing to commit
            if (newValue == oldMap) return oldValue

            val snapshot = synchronized(SharedStateHolder.lock) {
                val snapshot = SharedStateHolder.currentSnapshot()
                didCommit = tryCommit(
                    this,
                    SharedStateHolder.writable(head, this, snapshot) as MapRecord<K, V>,
                    oldVersion,
                    newValue
                )
                snapshot
            }

            SharedStateHolder.notifyWrite(
                snapshot,
                this
            )
        } while (!didCommit)
        return oldValue
    }

    /**
     * Reads head's current record directly, not through readable.
     */
    override fun toString(): String {
        val current = SharedStateHolder.current(head) as MapRecord<K, V>
        return "SnapshotStateMap(value=${current.value})@${hashCode()}"
    }

    companion object {

        // Stores the new value only if the record was not modified since its version was read
        private fun <K, V> tryCommit(
            map: SnapshotStateMap<K, V>,
            head: MapRecord<K, V>,
            expectedVersion: Int,
            newValue: ImmutableMapValue<K, V>
        ) = synchronized(StateMapSync.lock) {
            // With expectedVersion 4 and the record still at 4, the value is stored and the
            // version becomes 5. If a clear or another write already moved it to 5, nothing is
            // stored and false sends the caller round its loop again.
            val version = head.snapshotMetadata
            if (version == expectedVersion) {
                head.value = newValue
                head.snapshotMetadata = version + 1

                true
            } else {
                false
            }
        }
    }
}
