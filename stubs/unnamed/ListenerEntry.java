// Stand-in for Ktor's HookHandler (internal to the served Ktor) under a made-up name: a hook of a
// client plugin and the handler it runs.
package unnamed;

/** One hook of a client plugin with its handler. */
public final class ListenerEntry {
    public final EquivalenceChecker hook;
    public final ListenerBlock handler;

    public ListenerEntry(EquivalenceChecker hook, ListenerBlock handler) {
        this.hook = hook;
        this.handler = handler;
    }
}
