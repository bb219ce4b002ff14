package unnamed;

import android.content.Context;

/** An ML Kit service bound to the app's context. */
public final class ContextService {
    public final Context context;
    public final BaseDependencyWrapper wrapper;

    public ContextService(Context context, BaseDependencyWrapper wrapper) {
        this.context = context;
        this.wrapper = wrapper;
    }
}
