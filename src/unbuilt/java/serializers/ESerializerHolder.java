/*
 * serializer() returns the single EModelSerializer.INSTANCE, typed as vo.a_2.
 */
package serializers;

public final class ESerializerHolder {
    public final vo.a_2 serializer() {
        return EModelSerializer.INSTANCE;
    }
}
