/*
 * Provides scroll defaults: the platform scroll friction, read once when the class loads, and a
 * remembered MotionPathSource for composition. The MotionPathSource is rebuilt when the current
 * view configuration value changes or when nothing has been remembered yet, and otherwise the same
 * object is returned.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ScrollDefaults {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final MotionPathSource rememberFling(ComposeScope composer) {
        ViewConfigHolder holder = (ViewConfigHolder) composer.consume(ComposeLocals.viewConfig);
        boolean changed = composer.changed(holder.getValue());
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerKeys.EMPTY) {
            KeyedLocks locks = new KeyedLocks(holder);
            remembered = new MotionPathSource(locks);
            composer.updateRememberedValue(remembered);
        }
        return (MotionPathSource) remembered;
    }
}
