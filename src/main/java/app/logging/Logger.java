/*
 * Logging contract covering leveled messages, throwable reporting, and clear and flush operations.
 */
package app.logging;

public interface Logger {
   void clear();

   void debug(String message);

   void errorWith(String message, Throwable throwable);

   void exception(Throwable throwable);

   void flush();

   void info(String message);

   void warn(String message);
}
