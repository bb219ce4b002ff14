package unnamed;

/** The sign-in flow has finished. */
public final class DoneEvent implements AuthEvent {
    public static final DoneEvent INSTANCE = new DoneEvent();

    private DoneEvent() {
    }
}
