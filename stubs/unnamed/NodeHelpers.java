// Stand-in for a helper that the compiled library screen shares among its layouts: the key-hash
// step of Compose's Layout update block (Updater.set of setCompositeKeyHash, then the reconcile
// check). It hands on to NodeUpdater, the stand-in for androidx.compose.runtime.Updater.
package unnamed;

import kotlin.jvm.functions.Function2;

/** Steps of a layout node's update block. */
public final class NodeHelpers {

    private NodeHelpers() {
    }

    /**
     * Sets the node's compound key hash with setter when it is new or changed, then has the
     * composer check that the node is not deactivated. composer and nodeComposer are the same
     * composer as the callers pass it.
     */
    public static void setHashAndFinish(int hash, cx1 composer, Function2<?, ?, ?> setter, cx1 nodeComposer) {
        NodeUpdater.set(setter, composer, Integer.valueOf(hash));
        NodeUpdater.finishSetup(nodeComposer);
    }
}
