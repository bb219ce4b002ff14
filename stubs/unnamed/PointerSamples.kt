// Stand-ins for members of androidx.compose.ui.input.pointer's PointerEvent and PointerInputChange under made-up names: samples is changes, pointerId id, isDown pressed, rangeStart uptimeMillis and rangeEnd position (packed).
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

/** The changes of the event, one a pointer. */
val PointerEvent.samples: List<PointerInputChange> get() = changes

/** The pointer the change is of. */
val PointerInputChange.pointerId: PointerId get() = id

/** Whether the pointer is down. */
val PointerInputChange.isDown: Boolean get() = pressed

/** When the change happened, in milliseconds of uptime. */
val PointerInputChange.rangeStart: Long get() = uptimeMillis

/** Where the pointer is, packed as Offset packs it: x's float bits in the high half, y's in the low. */
val PointerInputChange.rangeEnd: Long
    get() = (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xffffffffL)
