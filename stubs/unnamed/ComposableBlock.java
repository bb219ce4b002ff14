// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under another made-up name,
// made as `new ComposableBlock(block, tracked, key)` for the item bodies of lazy lists. It is the
// same holder as um0: a real composable lambda that wraps the composer before the body runs.
package unnamed;

/** A composable lambda around the app's body block, under the group key key. */
public final class ComposableBlock extends um0 {
    public ComposableBlock(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
