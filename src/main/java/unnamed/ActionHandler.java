/*
 * Each invoke does one of two things for the key it was built with, against the shared
 * BoundsRegistry. The default branch records a layout's bounds in its root's coordinates under
 * that key. Kind 0 instead builds the disposable-effect object for that registry and key.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

public final class ActionHandler implements DrawFunction {
    public final int kind;
    public final BoundsRegistry owner;
    public final String key;

    public ActionHandler(final BoundsRegistry owner, final String key, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final String key = this.key;
        final BoundsRegistry owner = this.owner;
        switch (kind) {
            default: {
                final LayoutCoordinates item = (LayoutCoordinates)o;
                item.getClass();
                // The true argument makes localBoundingBoxOf clip the box to the bounds of the
                // coordinates between the root and the item.
                final Rect bounds = LayoutCoordinatesKt.findRootCoordinates(item).localBoundingBoxOf(item, true);
                owner.getClass();
                final SnapshotStateMap cache = (SnapshotStateMap)owner.cache;
                // The map is written only when the Rect differs, so an equal box causes no write
                // to the snapshot map.
                if (!EqualityUtils.areEqual(cache.get(key), bounds)) {
                    cache.put(key, bounds);
                }
                return ca7.a;
            }
            case 0: {
                final DisposableEffectScope objectHolder = (DisposableEffectScope)o;
                objectHolder.getClass();
                // The 2 is passed unchanged as ProxyFactory's last argument.
                return new ProxyFactory(owner, key, 2);
            }
        }
    }
}
