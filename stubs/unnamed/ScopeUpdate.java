// Stand-in for Compose's restart-scope updater as the decompiled code sees it: the block stored here
// is what the real RecomposeScope runs on recomposition (see cx1.t()).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScopeUpdate {
    public Function2 block;
}
