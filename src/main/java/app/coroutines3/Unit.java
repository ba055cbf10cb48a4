/*
 * A singleton "no result" value that the function objects here return; toString gives fixed text.
 */
package app.coroutines3;

public final class Unit {
   public static final Unit INSTANCE = new Unit();

   @Override
   public final String toString() {
      return "kotlin.Unit";
   }
}
