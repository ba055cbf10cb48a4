/*
 * An Error for operations that are not implemented, with a default message or one the caller
 * gives.
 */
package app.coroutines3;

public final class NotImplementedError extends Error {
   public NotImplementedError() {
      super("An operation is not implemented.");
   }

   public NotImplementedError(String message) {
      super(message);
   }
}
