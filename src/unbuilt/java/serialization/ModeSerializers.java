/*
 * Returns the shared ModeSerializer.INSTANCE directly, with no LazyValue in between.
 */
package serialization;

import codec.Serializer;

public final class ModeSerializers {
   public final Serializer serializer() {
      return ModeSerializer.INSTANCE;
   }
}
