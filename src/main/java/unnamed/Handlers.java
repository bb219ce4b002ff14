package unnamed;

import kotlin.jvm.functions.Function0;

/** Holds the provider of the own-PDF directory, set once when the application starts. */
public final class Handlers {
    /** Returns the directory for the user's own PDFs; null until the application sets it. */
    public static volatile Function0 contextFactory;

    private Handlers() {
    }
}
