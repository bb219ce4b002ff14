package unnamed;

public final class IntSerializer implements ValueSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor FD;

    static {
        PrimitiveDescriptor byFqName = new PrimitiveDescriptor("kotlin.Int", PrimitiveKinds.INT);
        FD = byFqName;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return decoder.decodeInt();
    }

    @Override
    public final DocumentNode getDescriptor() {
        return FD;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        encoder.encodeInt(((Number) obj).intValue());
    }
}
