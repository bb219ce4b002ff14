package unnamed

/** Holds an int array. */
class IntArrayBox(@JvmField val values: IntArray) {
    companion object {
        @JvmStatic
        fun of(values: IntArray): IntArrayBox = IntArrayBox(values)
    }
}
