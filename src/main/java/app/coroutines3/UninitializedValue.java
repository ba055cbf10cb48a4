/*
 * A singleton sentinel that AtomicLazyValue compares by identity to tell that a value is still
 * unset.
 */
package app.coroutines3;

public final class UninitializedValue {
   public static final UninitializedValue INSTANCE = new UninitializedValue();
}
