// Adapter: collections.SetOperations is an invented name for kotlin.collections.SetsKt (plus/minus of one element).
package collections;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SetOperations {

    private SetOperations() {
    }

    public static <T> Set<T> plus(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }

    public static <T> Set<T> minus(Set<? extends T> set, T element) {
        return SetsKt.minus(set, element);
    }
}
