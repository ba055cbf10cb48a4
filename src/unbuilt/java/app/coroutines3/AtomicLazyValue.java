/*
 * A lazily computed value for use across threads. getValue returns the cached result in n, or runs
 * the initializer and publishes its result with a compare-and-set, so all callers end up with a
 * single winning value.
 */
package app.coroutines3;

import app.lock.function.Action;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicLazyValue implements LazyValue, Serializable {
   // The field name "n" is looked up reflectively by the updater.
   public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLazyValue.class, Object.class, "n");
   public volatile Action initializer;
   public volatile Object n;

   @Override
   public final Object getValue() {
      Object current = this.n;
      Object uninitialized = UninitializedValue.INSTANCE;
      if (current != uninitialized) {
         return current;
      }

      // A null initializer means another thread has already won and cleared it, so the winner's
      // value is read from n.
      Action init = this.initializer;
      if (init != null) {
         Object computed = init.invoke();
         AtomicReferenceFieldUpdater updater = UPDATER;

         // The loop retries only while n is still unset; a thread that loses keeps the winner's
         // value and drops its own, so under contention the initializer may run more than once.
         do {
            if (updater.compareAndSet(this, uninitialized, computed)) {
               this.initializer = null;
               return computed;
            }
         } while (updater.get(this) == uninitialized);
      }

      return this.n;
   }

   @Override
   public final String toString() {
      // Reads n directly so that toString never starts the initializer.
      if (this.n != UninitializedValue.INSTANCE) {
         return String.valueOf(this.getValue());
      }

      return "Lazy value not initialized yet.";
   }
}
