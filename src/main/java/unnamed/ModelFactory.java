package unnamed;

import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * Applies a WindowState's flag to its window; kind 3, the only kind, turns keep-screen-on on or off
 * (the Boolean argument) on the window in target, a WeakReference, while that window lives.
 */
public final class ModelFactory implements DrawFunction {
    public final int kind;
    public final Object target;

    public ModelFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object on) {
        if (kind != 3) {
            throw new IllegalStateException("No window flag of kind " + kind);
        }
        Window window = (Window) ((WeakReference) target).get();
        if (window != null) {
            if ((Boolean) on) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
        return ca7.a;
    }
}
