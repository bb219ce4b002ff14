package unnamed;

public final class NullConsumer implements ValueEncoder {
    public static final NullConsumer INSTANCE = new NullConsumer();

    static {
        // The built descriptor is not kept; these calls run once, when the class loads.
        DescriptorBuilder.finish(DescriptorBuilder.annotate(EncodedField.class,
                DescriptorBuilder.withTag(DescriptorBuilder.annotate(EncodedField.class,
                        DescriptorBuilder.withTag(DescriptorBuilder.annotate(EncodedField.class, new FieldTag(1)), 2)), 3)));
    }

    // Every call throws: null values as NullPointerException, others as ClassCastException.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // With a null value, a context that isn't an EncoderContext throws ClassCastException
            // first.
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
