// Stands in for Compose foundation's LazyListItemProviderImpl (internal to the library) under its
// minified name: what a lazy list composes, from its state, its item intervals, the item scope
// and the key-to-index map.
package unnamed;

/** The item provider of a lazy list. */
public final class kt2 {
    public final tt2 state;
    public final it2 content;
    public final wr2 itemScope;
    public final wf keyIndexMap;

    public kt2(tt2 state, it2 content, wr2 itemScope, wf keyIndexMap) {
        this.state = state;
        this.content = content;
        this.itemScope = itemScope;
        this.keyIndexMap = keyIndexMap;
    }
}
