// Stand-in for kotlinx.coroutines.Dispatchers under its minified name: `az0.j` is the IO
// dispatcher that loads run on (withContext(az0.j, ...)).
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers the app's loads name. */
public final class az0 {
    /** Dispatchers.IO, for blocking file and network work. */
    public static final CoroutineDispatcher j = Dispatchers.getIO();

    private az0() {
    }
}
