package unnamed;

import kotlin.jvm.functions.Function0;

/** Holds the two actions, set at application start, that start the translation engine. */
public final class CacheConfig {
    /** Starts the translation engine; null until the application sets it. */
    public static volatile Function0 primaryProvider;

    /** Starts the translation engine when the primary action is not the one called. */
    public static volatile Function0 secondaryProvider;

    private CacheConfig() {
    }
}
