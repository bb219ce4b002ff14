package unnamed;

public final class SerializerProvider {
    public final SerialCodec serializer() { return ProvidedSerializer.INSTANCE; }
}
