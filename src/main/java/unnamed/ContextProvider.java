package unnamed;

import android.content.Context;

/** Hands a document opener the Android context that it opens documents with. */
public interface ContextProvider {
    Context getContext();
}
