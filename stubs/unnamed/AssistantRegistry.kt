// Stand-in for the link to an outside AI writing assistant. No assistant service is reachable
// here, so none is ever linked and the assistant column never applies.
package unnamed

import androidx.compose.runtime.State

/** The assistant linked to the app, if any. */
object AssistantRegistry {
    /** The linked assistant's session; always null, as no assistant can be linked. */
    @JvmStatic
    val current: AssistantSession? get() = null
}

/** A session with a linked assistant: the account it is signed in with. */
interface AssistantSession {
    val account: State<String?>
}
