package unnamed;

public final class ValueAdapter implements BiAction {
    public static final ValueAdapter INSTANCE = new ValueAdapter();

    static {
        DescriptorBuilder.build(DescriptorBuilder.withProperty(SerializedType.class, DescriptorBuilder.withTag(DescriptorBuilder.withProperty(SerializedType.class, DescriptorBuilder.withTag(DescriptorBuilder.withProperty(SerializedType.class, DescriptorBuilder.withTag(DescriptorBuilder.withProperty(SerializedType.class, DescriptorBuilder.withTag(DescriptorBuilder.withProperty(SerializedType.class, new IntSpec(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            TypeInfo typeInfo = (TypeInfo) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
