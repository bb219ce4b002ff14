// Stands in for androidx.customview.poolingcontainer.PoolingContainerListener under its minified
// name; it extends the real listener, so one passes wherever the library takes a listener.
package unnamed;

import androidx.customview.poolingcontainer.PoolingContainerListener;

/** Told when the view it is added to is released from its pooling container. */
public interface fp5 extends PoolingContainerListener {
}
