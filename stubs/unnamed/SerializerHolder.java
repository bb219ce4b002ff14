// Stands in for the companion of a serializable class, which hands out its serializer.
package unnamed;

/** Holds the serializer of one class. */
public final class SerializerHolder {
    public final Serializer serializer;

    public SerializerHolder(Serializer serializer) {
        this.serializer = serializer;
    }
}
