// Adapter: hashing.DataClassHashing is an invented name for R8's outlined data-class hash step: (acc + hash(value)) * multiplier.
package hashing;

public final class DataClassHashing {
    private DataClassHashing() {
    }

    public static int hashLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }
}
