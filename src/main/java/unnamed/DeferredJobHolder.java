package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred actions over one captured value, selected by kind. Kind 15 is a click on a text
 * classification's RemoteAction: it sends the action's pending intent.
 */
public final class DeferredJobHolder implements Function0<Object> {
    public final int kind;
    public final Object target;

    public DeferredJobHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 15:
                try {
                    ((RemoteAction) this.target).getActionIntent().send();
                } catch (PendingIntent.CanceledException e) {
                    // A cancelled action has nothing left to run.
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action for kind " + this.kind);
        }
    }
}
