// Stand-in for Compose's restart-scope updater (ScopeUpdateScope) as the library screen sees it:
// the block stored in updater is what the real RecomposeScope runs on recomposition. ScopeUpdate,
// which ComposeScope.endRestartGroup returns, extends it, and the restart lambda that
// ComposeScope registers runs whichever of the two fields the caller set.
package unnamed;

import kotlin.jvm.functions.Function2;

/** Takes the restart lambda of a restart group. */
public class RestartScope {
    public Function2 updater;
}
