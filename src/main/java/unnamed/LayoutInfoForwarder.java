/*
 * Function adapter that hands each WindowLayoutInfo it receives to the MulticastConsumer held as
 * its bound receiver.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

public final class LayoutInfoForwarder extends BoundCallable implements DrawFunction {
    @Override
    public final Object invoke(Object obj) {
        ((Object) ((WindowLayoutInfo) obj)).getClass();
        ((MulticastConsumer) this.receiver).accept((WindowLayoutInfo) obj);
        // A null argument fails at the getClass check before it reaches the consumer. Otherwise
        // Done.INSTANCE is returned after accept.
        return Done.INSTANCE;
    }

    /**
     * Passes the binding details straight to BoundCallable.
     */
    public LayoutInfoForwarder(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(i, i2, cls, obj, str, str2);
    }
}
