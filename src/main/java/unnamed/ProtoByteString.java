package unnamed;

/**
 * Adds nothing to MessageBuilder; all behaviour comes from the superclass.
 */
public final class ProtoByteString extends MessageBuilder {
    public ProtoByteString(androidx.glance.appwidget.protobuf.g input) {
        super(input);
    }
}
