/*
 * serializer() returns the single GModelSerializer.INSTANCE, typed as vo.a_2.
 */
package serializers;

public final class GSerializerHolder {
    public final vo.a_2 serializer() {
        return GModelSerializer.INSTANCE;
    }
}
