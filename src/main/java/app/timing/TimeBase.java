/*
 * Records System.nanoTime once, at class load, as a fixed reference point.
 */
package app.timing;

public abstract class TimeBase {
   public static final int ZERO;
   public static final long START_NANOS;

   static {
      ZERO = 0;
      START_NANOS = System.nanoTime();
   }
}
