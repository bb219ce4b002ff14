// Stand-in for Compose's restart-scope updater as the decompiled code sees it: the block stored here
// is what the real RecomposeScope runs on recomposition (see cx1.t()). It is also a RestartScope,
// the name the library screen uses, whose field updater ComposeScope.endRestartGroup reads when
// block is not set.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScopeUpdate extends RestartScope {
    public Function2 block;
}
