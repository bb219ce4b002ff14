// Stand-ins for okio's AsyncTimeout watchdog queue (the timeout, its priority queue and its
// watchdog thread) under the names SearchUtils gives them. SearchUtils reads and writes the
// queue's private members, which served okio does not open, so this is a small working queue of
// its own: a binary min-heap of nodes by deadline, slot 0 unused, each node's slot in its flag.
package unnamed

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/** A timeout waiting in the watchdog's queue. */
open class TimeoutNode {
    /** The System.nanoTime() at which the node times out. */
    @JvmField var deadline = 0L
    /** 2 once the watchdog has taken the node off the queue. */
    @JvmField var state = 0
    /** The node's slot in the heap; 1 holds the earliest deadline. */
    @JvmField var flag = 0
    /** The deadline that the node's owner set, as a System.nanoTime(). */
    @JvmField var deadlineNanoTime = 0L

    fun remainingNanos(): Long = deadlineNanoTime

    /** Runs on the watchdog thread once the node's deadline has passed. */
    open fun timedOut() {}

    companion object {
        /** Held while the queue is read or changed. */
        @JvmField val lock = ReentrantLock()
        @JvmField val condition = lock.newCondition()
        @JvmField val queue = TimeoutHeap()
        /** The idle sentinel; null while no watchdog runs. */
        @JvmField var head: TimeoutNode? = null
        /** How long the watchdog waits on an empty queue before it stops. */
        @JvmField val awaitMillis = 60_000L
        @JvmField val timeoutNanos = TimeUnit.MILLISECONDS.toNanos(awaitMillis)
    }
}

/** The queue's heap: nodes in slots 1..size, each no later than the nodes below it. */
class TimeoutHeap {
    @JvmField var heap: Array<TimeoutNode?> = arrayOfNulls(8)
    @JvmField var size = 0

    /** Puts node in slot index and moves it up past the nodes with later deadlines. */
    fun siftUp(index: Int, node: TimeoutNode) {
        var slot = index
        while (slot > 1 && heap[slot / 2]!!.deadline > node.deadline) {
            place(slot, heap[slot / 2]!!)
            slot /= 2
        }
        place(slot, node)
    }

    /** Takes node out, the last node filling its slot. */
    fun remove(node: TimeoutNode) {
        val last = heap[size]!!
        heap[size--] = null
        if (last === node) return
        var slot = node.flag
        while (slot * 2 <= size) {
            var child = slot * 2
            if (child < size && heap[child + 1]!!.deadline < heap[child]!!.deadline) child++
            if (heap[child]!!.deadline >= last.deadline) break
            place(slot, heap[child]!!)
            slot = child
        }
        siftUp(slot, last)
    }

    private fun place(slot: Int, node: TimeoutNode) {
        heap[slot] = node
        node.flag = slot
    }
}

/** Times out the queue's nodes as their deadlines pass; stops once the queue stays idle. */
class WatchdogThread(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            val node: TimeoutNode?
            TimeoutNode.lock.lock()
            try {
                node = SearchUtils.awaitTimeout()
                if (node === TimeoutNode.head) {
                    TimeoutNode.head = null
                    return
                }
            } catch (e: InterruptedException) {
                return
            } finally {
                TimeoutNode.lock.unlock()
            }
            node?.timedOut()
        }
    }
}
