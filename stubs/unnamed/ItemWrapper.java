// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under another made-up name,
// made as `new ItemWrapper(block, tracked, key)` for a lazy list's item body. It is the same holder
// as um0: a real composable lambda that wraps the composer before the body runs.
package unnamed;

/** A composable lambda around the app's body block, under the group key key. */
public final class ItemWrapper extends um0 {
    public ItemWrapper(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
