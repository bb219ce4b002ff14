package unnamed;

/** Sign-in went through and the first library sync is loading. */
public final class LoadingEvent implements AuthEvent {
    public static final LoadingEvent INSTANCE = new LoadingEvent();

    private LoadingEvent() {
    }
}
