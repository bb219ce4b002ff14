package unnamed;

/** Holds a callback that may be null (MultiFunction kind 12 runs it). */
public final class CallbackHolder {
    public Callback callback;
}
