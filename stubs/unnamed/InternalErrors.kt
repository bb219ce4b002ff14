package unnamed

/** Failures of broken internal state. */
object InternalErrors {
    /** Throws IllegalStateException with message. */
    fun raise(message: String): Nothing = throw IllegalStateException(message)
}
