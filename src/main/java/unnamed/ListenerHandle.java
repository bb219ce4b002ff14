package unnamed;

/** The type under which ListenerDelegate is handed out; it has no members. */
public interface ListenerHandle {
}
