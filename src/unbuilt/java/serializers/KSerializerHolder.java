/*
 * serializer() returns the single KModelSerializer.INSTANCE, typed as vo.a_2.
 */
package serializers;

public final class KSerializerHolder {
    public final vo.a_2 serializer() {
        return KModelSerializer.INSTANCE;
    }
}
