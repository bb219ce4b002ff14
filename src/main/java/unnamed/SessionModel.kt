package unnamed

import androidx.compose.runtime.MutableState

/** A screen model that saves a pair of strings through its repository while it shows as busy. */
interface SessionModel {
    val isBusy: MutableState<Boolean>

    val repository: Repository

    /** Where the pair is stored. */
    interface Repository {
        fun save(first: String, second: String)
    }
}
