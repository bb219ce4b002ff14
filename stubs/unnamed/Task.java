// Stand-in for kotlinx.coroutines' event loop (EventLoopImplBase) under a made-up name, as the
// delayed resume task holds it: the dispatcher whose thread resumes the waiting continuation.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** The event loop's dispatcher. */
public abstract class Task extends CoroutineDispatcher {
}
