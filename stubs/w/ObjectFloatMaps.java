// Adapter: the members of androidx.collection.ObjectFloatMap that w.a0_2's callers use and the library publishes only to its own inline code (findKeyIndex, values).
package w;

import androidx.collection.ObjectFloatMap;

final class ObjectFloatMaps {

    private ObjectFloatMaps() {
    }

    static int findKeyIndex(ObjectFloatMap<Object> map, Object key) {
        return map.findKeyIndex(key);
    }

    static float[] values(ObjectFloatMap<Object> map) {
        return map.values;
    }
}
