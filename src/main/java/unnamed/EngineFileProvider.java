package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Holds the provider of the translation engine's directory, where the engine keeps its
 * engine-running.json marker while it runs.
 */
public final class EngineFileProvider {
    /** Returns the engine's directory as a File, or null when there is none. */
    public static volatile Function0 directoryProvider;

    private EngineFileProvider() {
    }
}
