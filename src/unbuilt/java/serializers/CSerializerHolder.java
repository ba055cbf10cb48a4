/*
 * serializer() returns the single CModelSerializer.INSTANCE, typed as vo.a_2.
 */
package serializers;

public final class CSerializerHolder {
    public final vo.a_2 serializer() {
        return CModelSerializer.INSTANCE;
    }
}
