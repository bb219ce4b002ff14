// Stand-in for the handler type of a Ktor client hook, under a made-up name: the hook casts it to
// the handler shape it takes (a suspend function or a PluginCallback).
package unnamed;

/** A client hook's handler; it has no members of its own. */
public interface PluginHandler {
}
