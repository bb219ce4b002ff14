package unnamed;

/**
 * The message of a widget action that runs a callback: the callback's class name, the action's id
 * and its parameters as the bytes of a marshalled Bundle.
 */
public final class CallbackProto {
    public String className = "";
    public int actionId;
    public ByteSequence parameters = ByteSequence.EMPTY;

    public static Builder newBuilder() {
        return new Builder();
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setParameters(ByteSequence parameters) {
        this.parameters = parameters;
    }

    /** Builds a callback message. */
    public static final class Builder extends MessageBuilder {
        Builder() {
            super(new CallbackProto());
        }

        @Override
        protected Object copy(Object message) {
            CallbackProto from = (CallbackProto) message;
            CallbackProto to = new CallbackProto();
            to.className = from.className;
            to.actionId = from.actionId;
            to.parameters = from.parameters;
            return to;
        }
    }
}
