/*
 * serializer() returns the single NModelSerializer.INSTANCE, typed as vo.a_2.
 */
package serializers;

public final class NSerializerHolder {
    public final vo.a_2 serializer() {
        return NModelSerializer.INSTANCE;
    }
}
