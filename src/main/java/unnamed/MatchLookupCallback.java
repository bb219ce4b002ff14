package unnamed;

/** A callback whose handler takes what the callback is called with, together with a gesture. */
public final class MatchLookupCallback {
    /** Takes a value and the gesture it came with. */
    public interface Handler {
        void handle(Object value, Object gesture);
    }

    public final Handler handler;

    public MatchLookupCallback(Handler handler) {
        this.handler = handler;
    }
}
