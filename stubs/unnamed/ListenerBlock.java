// Stand-in for the handler type of a Ktor client hook under a made-up name; the registry that keeps
// it calls no member of it.
package unnamed;

/** The handler that a client plugin's hook runs. */
public interface ListenerBlock {
}
