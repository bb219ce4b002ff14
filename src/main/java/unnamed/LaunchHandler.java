package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Kind 25: the model's export handler. It takes the Intent that hands an export to another app,
 * keeps it as the pending export until the result comes back, and starts it; without an app for
 * it the pending export is cleared and a toast says so.
 */
public final class LaunchHandler implements ValueHandler {
    public final Context context;
    public final Launcher launcher;
    public final MutableValue pending;
    public final int kind;

    public LaunchHandler(Context context, Launcher launcher, MutableValue pending, int kind) {
        this.context = context;
        this.launcher = launcher;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 25:
            default: {
                Intent intent = (Intent) value;
                pending.setValue(intent);
                try {
                    launcher.launch(intent, null);
                } catch (ActivityNotFoundException e) {
                    pending.setValue(null);
                    Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                }
                return ca7.a;
            }
        }
    }
}
