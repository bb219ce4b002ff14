package unnamed;

/**
 * INSTANCE is assigned before the static block runs, since static initializers run in text order.
 */
public final class EntityRegistrar implements ValueEncoder {
    public static final EntityRegistrar INSTANCE = new EntityRegistrar();

    static {
        // The descriptor is built for its side effects only; the result is discarded.
        DescriptorBuilder.build(DescriptorBuilder.annotateOnce(FieldTag.class, new FieldTagImpl(1)));
    }

    /**
     * encode never returns normally; null throws NullPointerException and anything else throws
     * ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
