package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Kind 3: the library info bar's once-per-screen effect on its context; like the bar's other two
 * effects it records an event: the library was viewed, and whether on a wide screen (600dp or more).
 */
public final class ContextEffect implements BiCallback {
    /** Width in dp from which a screen counts as wide. */
    static final int WIDE_DP = 600;

    public final Context context;
    public final int kind;

    public ContextEffect(Context context, Object continuation, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 3:
            default: {
                HashMap<String, Object> props = new HashMap<>();
                props.put("wide", context.getResources().getConfiguration().screenWidthDp >= WIDE_DP ? "yes" : "no");
                Analytics.recordEvent(Analytics.INSTANCE, "Library.viewed", props, 4);
                return ca7.a;
            }
        }
    }
}
