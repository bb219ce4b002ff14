package unnamed;

/** The event a DispatchingAction handles (kind 0). */
public interface DispatchEvent {
}
