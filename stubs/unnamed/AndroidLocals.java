// Stand-in for the composition locals of androidx.compose.ui.platform
// (AndroidCompositionLocals_androidKt) under a made-up name, as the Java composables read them with
// composer.consume. The fields are the real locals.
package unnamed;

import android.content.Context;
import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Android composition locals. */
public final class AndroidLocals {

    /** LocalContext: the Context of the view that hosts the composition. */
    public static final ProvidableCompositionLocal<Context> CONTEXT =
            AndroidCompositionLocals_androidKt.getLocalContext();

    /** Same as CONTEXT. */
    public static final ProvidableCompositionLocal<Context> context = CONTEXT;

    /** LocalView: the view that hosts the composition. */
    public static final ProvidableCompositionLocal<View> VIEW = AndroidCompositionLocals_androidKt.getLocalView();

    private AndroidLocals() {
    }
}
