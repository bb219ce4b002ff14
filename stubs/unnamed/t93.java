// Stand-in for kotlinx.coroutines.Dispatchers under its minified name: `t93.a` is the IO
// dispatcher that byte writes run on (withContext(t93.a, ...)).
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers the app's writes name. */
public final class t93 {
    /** Dispatchers.IO, for blocking file and network work. */
    public static final CoroutineDispatcher a = Dispatchers.getIO();

    private t93() {
    }
}
