package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

/** A position in milliseconds that [start] runs from one point to another in real time. */
class TimeRunner {
    var position by mutableLongStateOf(0L)

    /** Moves [position] from [from] to [to], forwards or backwards, one frame (16 ms) at a time. */
    suspend fun start(from: Long, to: Long) {
        position = from
        while (position != to) {
            delay(16L)
            position = if (to > from) minOf(position + 16L, to) else maxOf(position - 16L, to)
        }
    }
}
