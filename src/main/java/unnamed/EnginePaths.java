package unnamed;

import kotlin.jvm.functions.Function0;

/** Where the translation engine keeps its state files, such as its running and stopped markers. */
public final class EnginePaths {
    /**
     * Gives the engine's state directory as a File, or null when there is none. It asks the
     * provider that the application start puts in EngineFileProvider, so both name one directory.
     */
    public static final Function0 stateDirProvider = () -> {
        Function0 provider = EngineFileProvider.directoryProvider;
        return provider == null ? null : provider.invoke();
    };

    private EnginePaths() {
    }
}
