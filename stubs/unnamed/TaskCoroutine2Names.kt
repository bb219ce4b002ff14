// Stand-ins under minified names for the library and lambda classes that TaskCoroutine2's kinds
// 1, 2, 3, 4, 5 and 6 call: a log (fs), a flow collector (pp1), snapshot read tracking (c06, fo0,
// d76), a composer error (zo4), pointer input and drag tracking (wn4, jn8, f91, wy6, uy6, uc7, mu5,
// lu5, qy1), a reference holder (ig5) and the app's small lambdas (lg6, nt6, ot6, f84, ls6, gx6).
// Each hands on to Compose, coroutines or the app class it names.
package unnamed

import android.util.Log
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/** A debug log line; the caller goes on after it. */
object fs {
    @JvmStatic
    fun r(message: String) {
        Log.d("fs", message)
    }

    /** Fails with IllegalStateException (a broken precondition). */
    @JvmStatic
    fun q(message: String): Nothing = throw IllegalStateException(message)
}

/** Java's Float.intBitsToFloat as Kotlin code reaches it. */
fun Float.Companion.intBitsToFloat(bits: Int): Float = Float.fromBits(bits)

/** Receives the next element (ReceiveChannel.receive). */
suspend fun <E> ReceiveChannel<E>.u(): E = receive()

/** A flow collector; d emits. */
interface pp1<T> : FlowCollector<T> {
    suspend fun d(value: T) = emit(value)
}

/** Throws the runtime's IllegalStateException. */
object zo4 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}

/** Tells each registered channel when a state it read is changed by an applied snapshot; k disposes it. */
open class fo0 {
    private val reads = HashMap<SendChannel<Unit>, Set<Any>>()
    private val handle = Snapshot.registerApplyObserver { changed, _ ->
        synchronized(reads) { reads.filter { (_, read) -> changed.any { it in read } }.keys.toList() }.forEach { it.trySend(Unit) }
    }

    fun watch(changes: SendChannel<Unit>, read: Set<Any>) = synchronized(reads) { reads[changes] = read }

    fun r(changes: SendChannel<Unit>) = synchronized(reads) { reads.remove(changes) }

    fun k() = handle.dispose()
}

/** The apply observer a c06 is given. */
class d76 : fo0()

/** Reads a value while recording the states it reads; its manager i (an fo0) then watches them. */
class c06(kind: Int, flag: Boolean) {
    @JvmField
    var i: Any? = null

    fun v(changes: SendChannel<Unit>, source: nv1): Any? {
        val read = HashSet<Any>()
        val snapshot = Snapshot.takeSnapshot { read.add(it) }
        val value = try {
            snapshot.enter { source.invoke() }
        } finally {
            snapshot.dispose()
        }
        (i as fo0).watch(changes, read)
        return value
    }
}

/** A pointer input scope (PointerInputScope). */
interface wn4 : PointerInputScope

/** A press indication handed to the gesture. */
interface cp6

/** An interaction source handed to the gesture. */
interface xp4

/** Runs block for each gesture (awaitEachGesture). */
object jn8 {
    @JvmStatic
    suspend fun d(target: wn4, block: suspend AwaitPointerEventScope.() -> Unit) = target.awaitEachGesture(block)
}

/** One tap gesture: waits for a press and its release, then hands the release position to onTap. */
fun f91(scope: yv0, press: cp6, onTap: k25, interactions: xp4, continuation: Any?): suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown()
    waitForUpOrCancellation()?.let { onTap.invoke(it.position) }
}

/** A drag event: position (packed x and y), time and whether it ends the drag; a(next) merges a later one in. */
class uy6(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Boolean) {
    fun a(next: uy6): uy6 = uy6(next.a, next.b, c || next.c)
}

/** A velocity tracker of one axis (VelocityTracker1D); a adds a value at a time. */
class uc7 {
    val tracker = VelocityTracker1D(false)

    fun a(value: Float, time: Long) = tracker.addDataPoint(time, value)
}

/** A drag's pipeline: a maps offsets, e holds the x and y velocity trackers, f brings the events. */
class wy6(@JvmField val a: Mapper, @JvmField val e: Trackers, @JvmField val f: Channel<uy6>) {
    /** Offsets along the drag's axis, reversed when reverse is set; h keeps the total consumed. */
    class Mapper(private val horizontal: Boolean?, private val reverse: Boolean) {
        var consumed = 0L

        fun e(offset: Long): Long = if (reverse) pack(-x(offset), -y(offset)) else offset

        fun i(offset: Long): Long = when (horizontal) {
            true -> pack(x(offset), 0f)
            false -> pack(0f, y(offset))
            null -> offset
        }

        fun f(offset: Long): Long = e(offset)

        fun h(offset: Long): Long {
            consumed = pack(x(consumed) + x(offset), y(consumed) + y(offset))
            return consumed
        }
    }

    /** The x (h) and y (i) trackers, uc7 each. */
    class Trackers(@JvmField val h: Any? = uc7(), @JvmField val i: Any? = uc7())

    companion object {
        /** The event waiting in events, or null. */
        @JvmStatic
        fun e(events: ReceiveChannel<uy6>): uy6? = events.tryReceive().getOrNull()
    }
}

private fun x(packed: Long) = Float.fromBits((packed shr 32).toInt())
private fun y(packed: Long) = Float.fromBits(packed.toInt())
private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** A drag's position state: f gives the move from the last position, j the move to apply. */
class mu5 {
    private var last: Long? = null

    fun f(position: Long): Long {
        val from = last ?: position
        last = position
        return pack(x(position) - x(from), y(position) - y(from))
    }

    fun j(delta: Long): Long = delta
}

/** A scroll scope: a scrolls by an offset from a source and answers what it consumed. */
fun interface lu5 {
    fun a(offset: Long, source: Int): Long
}

/** A reference whose value h the caller reads and replaces (Ref.ObjectRef). */
class ig5<T>(@JvmField var h: T)

/** Waits for the next drag event. */
class qy1(private val events: ReceiveChannel<uy6>, continuation: Any?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = events.receive()
}

/** The scope of a nested run: its scope, pooling owner, outer scope, block and result reference. */
class gx6(@JvmField val a: yv0, @JvmField val b: fp5, @JvmField val c: yv0, @JvmField val d: suspend (gx6) -> Any?, @JvmField val e: AtomicReference<*>)

/** Loads a tag's details for TagOpener.open. */
class lg6(private val opener: TagOpener, private val tagName: String, continuation: Any?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = opener.load(tagName)
}

/** Counts an organized paper in the view model's progress. */
class nt6(private val model: OrganizeViewModel, kind: Int) : (Any?) -> Any? {
    override fun invoke(paper: Any?): Any? {
        model.progress.value += 1
        return Unit
    }
}

/** Whether the view model was asked to stop. */
class ot6(private val model: OrganizeViewModel, kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = model.stopRequested.value
}

/** Compares by the key that selector gives (compareBy). */
class f84(kind: Int, private val selector: (Any?) -> Comparable<*>?) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues(selector(a), selector(b))
}

/** The sort key of a library: the personal library first, then groups by id. */
class ls6(kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(scope: Any?): Comparable<*>? = if (scope is GroupScope) "1" + scope.groupId else "0"
}
