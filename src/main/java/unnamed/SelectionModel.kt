package unnamed

import androidx.compose.runtime.State

/** A choice with its current value and the value selected, which a predicate compares. */
interface SelectionModel {
    fun current(): Any?

    val selected: State<Any?>
}
