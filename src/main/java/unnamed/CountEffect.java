package unnamed;

import java.util.HashMap;

/**
 * Kind 8, keyed on "at least five results": records the search's result count once it reaches the
 * threshold (quiet is true for a count that must not be sent).
 */
public final class CountEffect implements BiCallback {
    /** Results from which the count is recorded. */
    static final int THRESHOLD = 5;

    public final int count;
    public final int kind;
    public final boolean quiet;

    public CountEffect(int count, Object continuation, int kind, boolean quiet) {
        this.count = count;
        this.kind = kind;
        this.quiet = quiet;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 8:
            default:
                if (!quiet && count >= THRESHOLD) {
                    HashMap<String, Object> props = new HashMap<>();
                    props.put("count", count);
                    Analytics.recordEvent(Analytics.INSTANCE, "Search.results", props, 4);
                }
                return ca7.a;
        }
    }
}
