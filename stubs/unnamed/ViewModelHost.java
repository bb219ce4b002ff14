// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl under a second made-up name:
// the holder of a composable lambda's body, made by `new ViewModelHost(block, tracked, key)`. It is
// the same thing as um0, so it hands everything on to um0.
package unnamed;

/** A composable lambda holder, identical in use to um0. */
public final class ViewModelHost extends um0 {
    /** Makes the lambda for body block under the group key key; see um0. */
    public ViewModelHost(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
