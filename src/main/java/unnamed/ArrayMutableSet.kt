package unnamed

/**
 * The list value of a repeated message field. ensureMutableSet keeps a list that can be modified
 * as it is and replaces one that can't by a copy from withCapacity.
 */
interface ArrayMutableSet<E> : MutableList<E> {
    val isModifiable: Boolean

    /** A copy holding the same elements, with room for capacity elements. */
    fun withCapacity(capacity: Int): ArrayMutableSet<E>
}
