package unnamed;

/**
 * An event of the sign-in flow that the library screen reacts to: LoadingEvent, DoneEvent,
 * AcceptedEvent or ErrorEvent.
 */
public interface AuthEvent {
}
