// Stand-ins for Compose runtime 1.8's change-list operations (Operation, its argument container,
// RememberEventDispatcher's paused-scope stack), which the served runtime 1.7.5 lacks: the
// smallest shapes StackPopAction runs on. The applier is the real androidx.compose.runtime.Applier.
package unnamed

import androidx.compose.runtime.Applier

/** A change-list operation taking [arity] int and [tag] object arguments. */
abstract class StackOperation(@JvmField val arity: Int, @JvmField val tag: Int, @JvmField val state: Int) {
    abstract fun apply(frame: ExecutionFrame, applier: Applier<*>, checker: Checker, stackState: StackState, options: Options?)
}

/** The object arguments of one operation. */
class ExecutionFrame(vararg val args: Any?) {
    fun get(index: Int): Any? = args[index]
}

/** A recompose scope, the key of a paused scope. */
open class KeyedRef

/** What is kept for a paused scope. */
open class ScopeEntry

/** The paused scopes by key. */
class ScopeStore : HashMap<Any?, ScopeEntry>() {
    fun find(key: Any?): ScopeEntry? = get(key)
}

/** A frame of remembered objects being collected. */
open class StackFrame

/** The remember dispatcher's state: paused scopes, saved frames and the frame in use. */
class StackState {
    @JvmField var scopeStore: Any? = null
    @JvmField var stack: Any? = null
    @JvmField var current: StackFrame? = null
}

/** The slot writer an operation edits. */
interface Checker

/** Where an operation's error is reported from. */
interface Options
