/*
 * Builds action messages from an empty ActionProto, copying a message by carrying over its
 * callback.
 */
package unnamed;

/** Builds an action message. */
public final class ActionProtoBuilder extends MessageBuilder {
    public ActionProtoBuilder() {
        super(new ActionProto());
    }

    @Override
    protected Object copy(Object message) {
        ActionProto copy = new ActionProto();
        // The copy shares the same callback object.
        copy.callback = ((ActionProto) message).callback;
        return copy;
    }
}
