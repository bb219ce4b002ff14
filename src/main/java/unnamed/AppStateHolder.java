package unnamed;

/** Holds the one AppState. */
public final class AppStateHolder {
    public static final AppState instance = new AppState();

    private AppStateHolder() {
    }
}
