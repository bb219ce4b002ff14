// Stands in for the INSTANCE field of a Kotlin object, read before a call on it, under a made-up name: the MendeleyClient object.
package unnamed

/** Holds the MendeleyClient object. */
object ResultIntentDispatcher {
    /** The MendeleyClient object. */
    @JvmField
    val ProgressBarHandler: MendeleyClient = MendeleyClient
}
