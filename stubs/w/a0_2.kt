// Adapter: w.a0_2 is androidx.collection.MutableObjectFloatMap (the release build's name); b is findKeyIndex, c the values, d set.
package w

import androidx.collection.MutableObjectFloatMap

typealias a0_2 = MutableObjectFloatMap<Any?>

/** findKeyIndex(key): the key's slot, or a negative number when absent */
fun MutableObjectFloatMap<Any?>.b(key: Any?): Int = ObjectFloatMaps.findKeyIndex(this, key)

/** the values, by slot */
val MutableObjectFloatMap<Any?>.c: FloatArray get() = ObjectFloatMaps.values(this)

/** set(key, value) */
fun MutableObjectFloatMap<Any?>.d(key: Any?, value: Float) = set(key, value)
