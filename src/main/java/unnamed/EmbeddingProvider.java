package unnamed;

/** Picks the embedding engine to use (SuspendTask 15) by what the model store holds. */
public final class EmbeddingProvider {
    /** The store whose recorded model sizes decide between the engines. */
    public final LlamaHost.Backend store;

    public EmbeddingProvider(LlamaHost.Backend store) {
        this.store = store;
    }
}
