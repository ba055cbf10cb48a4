/*
 * Logger whose every method ignores its arguments and does nothing, so callers can log without a
 * real output.
 */
package app.logging;

public final class NoOpLogger implements Logger {
   /**
    * One shared instance is enough, since the class holds no state.
    */
   public static final NoOpLogger instance = new NoOpLogger();

   @Override
   public final void clear() {
   }

   @Override
   public final void debug(String message) {
   }

   @Override
   public final void errorWith(String message, Throwable throwable) {
   }

   @Override
   public final void exception(Throwable throwable) {
   }

   @Override
   public final void flush() {
   }

   @Override
   public final void info(String message) {
   }

   @Override
   public final void warn(String message) {
   }
}
