/*
 * Holds ZERO_VALUE of 0; loading the class also creates four ThreadLocal instances.
 */
package app.timing;

public abstract class ThreadLocals {
   public static final int ZERO_VALUE;

   static {
      ZERO_VALUE = 0;
      ThreadLocal[] locals = new ThreadLocal[4];

      for (int i = 0; i < 4; i++) {
         locals[i] = new ThreadLocal<>();
      }
   }
}
