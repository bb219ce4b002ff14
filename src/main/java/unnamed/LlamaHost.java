package unnamed;

/** The on-device llama runtime as the app holds it: an engine and the model store behind it. */
public final class LlamaHost {
    public final Engine engine;

    public LlamaHost(Engine engine) {
        this.engine = engine;
    }

    /** The running engine and its model store. */
    public static final class Engine {
        public final Backend backend;

        public Engine(Backend backend) {
            this.backend = backend;
        }
    }

    /** Where the engine's models are kept. */
    public interface Backend {
        /** The stored state of the model with this id. */
        ModelInfo findModel(String modelId);
    }
}
