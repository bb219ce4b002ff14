/*
 * Serializer for a value with no fields: serialize writes an empty structure, and deserialize
 * accepts only a structure that ends at once, returning Unit. The descriptor comes from a lazy
 * holder built from a Provider over this serializer.
 */
package unnamed;

import kotlin.Unit;

public final class LazyObjectSerializer implements ObjectSerializer {

    public final LazyHolder descriptor;

    public LazyObjectSerializer() {
        Provider provider = new Provider(this);
        descriptor = LazyFactory.lazy(LazyMode.PUBLICATION, provider);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        value.getClass();
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        DocumentNode descriptor = getDescriptor();
        CompositeDecoder decoderVar = decoder.beginStructure(descriptor);
        int index = decoderVar.decodeElementIndex(getDescriptor());
        // -1 means no element was read; any real element index is rejected with an "Unexpected
        // index" error.
        if (index == -1) {
            decoderVar.endStructure(descriptor);
            return Unit.INSTANCE;
        }
        ProviderOptionsSupport.throwSerializationError(FormatUtils.format(index, "Unexpected index "));
        return null;
    }

    @Override
    public final DocumentNode getDescriptor() {
        return (DocumentNode) descriptor.getValue();
    }
}
