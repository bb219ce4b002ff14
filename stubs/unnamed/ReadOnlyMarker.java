// Stands in for Kotlin's read-only collection marker (kotlin.jvm.internal.markers.KMappedMarker)
// under a made-up name.
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Marks a collection or iterator that Kotlin sees as read-only. */
public interface ReadOnlyMarker extends KMappedMarker {
}
