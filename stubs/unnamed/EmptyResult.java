// Stand-in for kotlin.collections.EmptyMap under a made-up name: the library's shared empty map (emptyMap()).
package unnamed;

import java.io.Serializable;

import kotlin.collections.MapsKt;

/** The Kotlin standard library's empty map. */
public final class EmptyResult {
    /** The shared empty map, which is Serializable. */
    public static final Serializable instance = (Serializable) MapsKt.emptyMap();

    private EmptyResult() {
    }
}
