/*
 * Returns the Serializer kept in the LazyValue at LoadMode.cachedSerializer.
 */
package serialization;

import base.LazyValue;

import codec.Serializer;

public final class ConfigSerializers {
   public final Serializer serializer() {
      return (Serializer)((LazyValue)LoadMode.cachedSerializer).getValue();
   }
}
