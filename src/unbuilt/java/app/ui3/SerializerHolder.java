/*
 * Reads SerializerRegistry.serializerLazy through in.h_2.getValue and returns it as vo.a_2.
 */
package app.ui3;

public final class SerializerHolder {
    public final vo.a_2 serializer() {
        return (vo.a_2) ((in.h_2) SerializerRegistry.serializerLazy).getValue();
    }
}
