package unnamed

/** The receiver of a write of bytes: [session] is where the bytes go. */
interface WriteScope {
    val session: Session

    /** An output that takes bytes until it is closed. */
    interface Session {
        /** Whether the session was closed; a closed session takes no writes. */
        val isClosed: Boolean

        /**
         * Writes [bytes], blocking; [enabled] is the write setting and [flag] the caller's flag for
         * this write. Gives what the write gives.
         */
        fun write(bytes: ByteArray, enabled: Boolean, flag: Boolean): Any?
    }
}
