package unnamed;

import android.content.Context;

/** A callback that is given a context. */
public interface ContextHandler {
    void invoke(Context context);
}
