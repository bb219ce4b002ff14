package unnamed

/** A message info factory of one kind: 0 the generated messages' factory, 1 the empty one. */
class SimpleInfoFactory(@JvmField val kind: Int) : MessageInfoFactory {
    companion object {
        @JvmField
        val DEFAULT = SimpleInfoFactory(0)
    }
}
