/*
 * A NullPointerException subtype that can be built with or without a detail message.
 */
package app.coroutines3;

public final class NullValueException extends NullPointerException {
   public NullValueException() {
   }

   public NullValueException(String message) {
      super(message);
   }
}
