package unnamed

import com.bradania.mendeley.mendeley.MendeleyAuthException
import java.io.IOException

/** Why a reference lookup or add gave no result. */
enum class LookupStatus {
    /** No account is signed in, or its sign-in was refused. */
    SIGNED_OUT,

    /** The network could not be reached. */
    OFFLINE,

    /** Online lookups are not allowed. */
    LOOKUP_OFF,

    /** No server knows the reference. */
    NOT_FOUND,

    /** Any other failure. */
    FAILED,
}

/** Sorts an exception from a lookup or add into a [LookupStatus]. */
object ErrorClassifier {
    fun classify(e: Throwable): LookupStatus = when (e) {
        is MendeleyAuthException -> LookupStatus.SIGNED_OUT
        is IOException -> LookupStatus.OFFLINE
        else -> LookupStatus.FAILED
    }
}
