package unnamed;

import android.content.Context;

/** What the multilingual embedding model's readiness check reads: the context and the model host. */
public final class EmbeddingChecker {
    public final Context context;
    public final LlamaHost host;

    public EmbeddingChecker(Context context, LlamaHost host) {
        this.context = context;
        this.host = host;
    }
}
