package unnamed

/** An annotation copied under a fresh id ([newId]) in place of the one stored as [oldId]. */
data class RecreatedAnnotation(val newId: String, val oldId: String)
