/*
 * Exposes one static Serializer, created at class load from a ComposeLambda.
 */
package app.serialization;

import ap.Serializer;

import compose.ComposeLambda;

public abstract class SerializerRegistry {
   public static final Serializer serializer = a.CloseIcons.create(new ComposeLambda(14));
}
