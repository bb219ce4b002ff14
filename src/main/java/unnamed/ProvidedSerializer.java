package unnamed;

/** The serializer that SerializerProvider.serializer() hands out. */
public final class ProvidedSerializer implements SerialCodec {
    public static final ProvidedSerializer INSTANCE = new ProvidedSerializer();
}
