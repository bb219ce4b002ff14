package unnamed;

/** The message of one widget action; callback is set for an action that runs a callback. */
public final class ActionProto {
    public CallbackProto callback;

    public static ActionProtoBuilder newBuilder() {
        return new ActionProtoBuilder();
    }

    public void setCallback(CallbackProto callback) {
        this.callback = callback;
    }
}
