/*
 * A single method that returns a held value; AtomicLazyValue computes it on first request.
 */
package app.coroutines3;

public interface LazyValue {
   Object getValue();
}
