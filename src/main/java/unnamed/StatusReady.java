package unnamed;

/** The translation model's status once its files are gone: it can be downloaded anew. */
public final class StatusReady {
    public static final StatusReady INSTANCE = new StatusReady();

    private StatusReady() {
    }
}
