// Stand-ins for the library names of ViewAttachListener.java: the state of appcompat's
// CascadingMenuPopup and StandardMenuPopup that their attach listeners read (the tree observer and
// the global-layout listener), ui's AbstractComposeView as ComposableHostView, kotlin's
// generateSequence with a ViewParent's parent as the next step, and two holders that nothing says
// more of: component callbacks with their registered flag, and a DetachHandler told to let go.
package unnamed

import android.content.ComponentCallbacks
import android.content.Context
import android.view.ViewParent
import android.view.ViewTreeObserver
import androidx.compose.ui.platform.AbstractComposeView

/** Component callbacks and whether they are registered on the application context. */
class CallbacksHolder(@JvmField val callbacks: ComponentCallbacks) {
    @JvmField var registered = false
}

/** A cascading menu popup's tree observer and the layout listener it put there. */
open class CascadingPopup(@JvmField val layoutListener: ViewTreeObserver.OnGlobalLayoutListener) {
    @JvmField var treeObserver: ViewTreeObserver? = null
}

/** A standard menu popup's tree observer and the layout listener it put there. */
open class StandardPopup(@JvmField val layoutListener: ViewTreeObserver.OnGlobalLayoutListener) {
    @JvmField var treeObserver: ViewTreeObserver? = null
}

/** A compose view; [dispose] disposes its composition. */
abstract class ComposableHostView(context: Context) : AbstractComposeView(context) {
    fun dispose() = disposeComposition()
}

/** generateSequence(seed, next). */
object SequenceUtils {
    @JvmStatic fun <T : Any> generate(next: (T) -> T?, seed: T?): Sequence<T> = generateSequence(seed, next)
}

/** A view parent's parent. */
object ParentLookup : (ViewParent) -> ViewParent? {
    override fun invoke(parent: ViewParent): ViewParent? = parent.parent
}

/** Something bound to a view until its view detaches. */
fun interface DetachHandler {
    fun bind(view: Any?)
}
