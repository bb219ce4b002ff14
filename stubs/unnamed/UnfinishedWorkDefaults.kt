// Stands in for the private constants of WorkManager's unfinished-work listener under a made-up
// name; the tag is made as WorkManager makes its tags.
package unnamed

import androidx.work.Logger
import java.util.concurrent.TimeUnit

/** Log tag and longest retry delay of the check for unfinished work. */
object UnfinishedWorkDefaults {
    val tag: String = Logger.tagWithPrefix("UnfinishedWorkListener")

    /** One hour. */
    val maxDelayMillis: Long = TimeUnit.HOURS.toMillis(1)
}
