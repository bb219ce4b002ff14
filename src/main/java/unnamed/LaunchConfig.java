package unnamed;

import kotlin.jvm.functions.Function0;

/** Holds the two value suppliers that the application start sets. */
public final class LaunchConfig {
    /** Set once when the application starts; null before that. */
    public static volatile Function0 primarySupplier;

    /** Set once when the application starts; null before that. */
    public static volatile Function0 secondarySupplier;

    private LaunchConfig() {
    }
}
