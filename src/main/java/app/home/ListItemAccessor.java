package app.home;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessor implements Function1 {
   public final int kind;
   public final List items;

   public ListItemAccessor(int kind, List items) {
      this.kind = kind;
      this.items = items;
   }

   /**
    * An index outside the list throws IndexOutOfBoundsException, and an argument that is not a
    * Number throws ClassCastException.
    */
   @Override
   public final Object invoke(Object index) {
      // Every kind only looks the item up; the result is discarded.
      this.items.get(((Number) index).intValue());
      return null;
   }
}
