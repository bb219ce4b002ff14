package unnamed;

import java.util.HashMap;

/** Kind 1, keyed on "the search found nothing": records that event when it turns true. */
public final class FlagEffect implements BiCallback {
    public final boolean flag;
    public final int kind;

    public FlagEffect(boolean flag, Object continuation, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 1:
            default:
                if (flag) {
                    Analytics.recordEvent(Analytics.INSTANCE, "Search.no_results", new HashMap<>(), 4);
                }
                return ca7.a;
        }
    }
}
