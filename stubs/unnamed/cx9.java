// Stands in for androidx.customview.poolingcontainer.PoolingContainer's listener holder under its
// minified name: b(view) is the view's holder and a its listeners. The library keeps the holder
// private, so a is a view of it that hands removals on to PoolingContainer (it neither lists nor
// counts them).
package unnamed;

import android.view.View;

import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.PoolingContainerListener;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** The pooling-container listeners of one view. */
public final class cx9 {
    /** The view's listeners; remove takes a listener off the view. */
    public final Collection<Object> a;

    private cx9(final View view) {
        this.a = new AbstractCollection<Object>() {
            @Override
            public boolean remove(Object listener) {
                if (!(listener instanceof PoolingContainerListener)) {
                    return false;
                }
                PoolingContainer.removePoolingContainerListener(view, (PoolingContainerListener) listener);
                return true;
            }

            @Override
            public Iterator<Object> iterator() {
                throw new UnsupportedOperationException("The pooling-container listeners are not listed");
            }

            @Override
            public int size() {
                throw new UnsupportedOperationException("The pooling-container listeners are not counted");
            }
        };
    }

    /** The listener holder of view. */
    public static cx9 b(View view) {
        return new cx9(view);
    }
}
