package unnamed

/**
 * The list value of a repeated message field. ensureMutableSet keeps a list whose isFrozen is
 * true as it is and replaces any other by a copy from withCapacity.
 */
interface ArrayMutableSet<E> : MutableList<E> {
    val isFrozen: Boolean

    /** A copy holding the same elements, with room for capacity elements. */
    fun withCapacity(capacity: Int): ArrayMutableSet<E>
}
