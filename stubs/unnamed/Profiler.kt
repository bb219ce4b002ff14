// Stand-in for androidx.tracing's trace(label) { ... } under a made-up name: the block runs inside
// a trace section named label (androidx.tracing.Trace).
package unnamed

import androidx.tracing.Trace

/** Runs blocks inside named trace sections. */
object Profiler {
    inline fun <T> measure(label: String, block: () -> T): T {
        Trace.beginSection(label)
        try {
            return block()
        } finally {
            Trace.endSection()
        }
    }
}
