package unnamed;

/** Holds the translation engine's current session. */
public final class EngineState {
    /** The session EngineLauncher started; null before any start and after a start found no engine. */
    public static volatile EngineSession current;

    private EngineState() {
    }
}
