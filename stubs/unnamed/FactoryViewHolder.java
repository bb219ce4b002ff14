// Stand-in for androidx.compose.ui.viewinterop.ViewFactoryHolder under a made-up name: the holder
// of a view that a factory made for AndroidView.
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** Holds the view that factory makes for context. */
public final class FactoryViewHolder extends ViewHolderBase {
    @SuppressWarnings("unchecked")
    public FactoryViewHolder(Context context, Function1<? super Context, ? extends View> factory) {
        super(context, factory.invoke(context));
    }
}
