package unnamed;

/** The user accepted what the sign-in flow asked for. */
public final class AcceptedEvent implements AuthEvent {
    public static final AcceptedEvent INSTANCE = new AcceptedEvent();

    private AcceptedEvent() {
    }
}
