package unnamed;

/**
 * One start of the translation engine: EngineLauncher makes it, publishes it in
 * EngineState.current and hands it the engine once one has loaded.
 */
public final class EngineSession {
    private volatile Object engine;

    EngineSession() {
    }

    /** Called by EngineLauncher with the engine that loaded. */
    void loaded(Object engine) {
        this.engine = engine;
    }

    /** Whether an engine has loaded, so the session can translate. */
    public boolean isReady() {
        return engine != null;
    }
}
