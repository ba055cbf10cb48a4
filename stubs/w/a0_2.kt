// Adapter: b is findKeyIndex and c the values of androidx.collection.MutableObjectFloatMap (w.a0_2 in the release build).
package w

import androidx.collection.MutableObjectFloatMap

/** findKeyIndex(key): the key's slot, or a negative number when absent */
fun MutableObjectFloatMap<Any?>.b(key: Any?): Int = ObjectFloatMaps.findKeyIndex(this, key)

/** the values, by slot */
val MutableObjectFloatMap<Any?>.c: FloatArray get() = ObjectFloatMaps.values(this)
