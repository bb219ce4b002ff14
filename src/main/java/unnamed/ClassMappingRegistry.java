package unnamed;

/**
 * Static initializers run in text order, so INSTANCE exists before the static block builds the
 * descriptor with tags 1 to 5.
 */
public final class ClassMappingRegistry implements ValueEncoder {
    public static final ClassMappingRegistry INSTANCE = new ClassMappingRegistry();

    static {
        // The descriptor is built for its side effects only; the result is discarded.
        DescriptorBuilder.build(DescriptorBuilder.annotate(ProtoTag.class,
                DescriptorBuilder.withTag(DescriptorBuilder.annotate(ProtoTag.class,
                        DescriptorBuilder.withTag(DescriptorBuilder.annotate(ProtoTag.class,
                                DescriptorBuilder.withTag(DescriptorBuilder.annotate(ProtoTag.class,
                                        DescriptorBuilder.withTag(DescriptorBuilder.annotate(ProtoTag.class,
                                                new ProtoTagImpl(1)), 2)), 3)), 4)), 5)));
    }

    /**
     * encode never returns: a null value throws NullPointerException and any other value throws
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
