package unnamed;

public final class TraversablePrefetchStateNode extends wk3 implements s57 {
    public us2 prefetchState;

    // Traverse key identifying nodes of this type.
    @Override
    public final Object n() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
