package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Kind 3: the library's once-per-screen effect on its context; the library is in view, so the
 * library notifications the app posted are taken down.
 */
public final class ContextEffect implements BiCallback {
    public final Context context;
    public final int kind;

    public ContextEffect(Context context, Object continuation, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 3:
            default:
                NotificationManagerCompat.from(context).cancelAll();
                return ca7.a;
        }
    }
}
