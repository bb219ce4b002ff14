package unnamed;

/**
 * Builds a message: instance is the message being built. A message once built is never changed;
 * copyOnWrite continues on a copy of it before the next write.
 */
public abstract class MessageBuilder {
    public Object instance;
    private boolean built;

    protected MessageBuilder(Object instance) {
        this.instance = instance;
    }

    /** A copy of message with the same fields. */
    protected abstract Object copy(Object message);

    /** Before a change to a message already built, continues on a copy of it. */
    public final void copyOnWrite() {
        if (built) {
            instance = copy(instance);
            built = false;
        }
    }

    public final Object build() {
        built = true;
        return instance;
    }
}
