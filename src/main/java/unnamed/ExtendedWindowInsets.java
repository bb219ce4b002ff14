/*
 * Wraps platform window insets and converts the mandatory-gesture, system-gesture and
 * tappable-element values to the compat type. Each one is converted lazily on first request and
 * cached, so later calls reuse the same object. Insetting returns a new holder around the
 * platform's inset result, and setting stable insets keeps nothing.
 */
package unnamed;

import android.view.WindowInsets;

public class ExtendedWindowInsets extends InsetsBase {
    /**
     * Each cache starts null and is filled once by its getter; nothing in this class clears them,
     * so they always reflect the insets wrapped at construction.
     */
    public CompatInsets mandatoryGestureInsetsCache = null;
    public CompatInsets systemGestureInsetsCache = null;
    public CompatInsets tappableElementInsetsCache = null;

    @Override
    public InsetsHolder inset(int left, int top, int right, int bottom) {
        // windowInsets comes from the base class; the platform result is wrapped with a null root
        // holder.
        return InsetsHolder.wrap((InsetsHolder) null, windowInsets.inset(left, top, right, bottom));
    }

    @Override
    public CompatInsets getMandatorySystemGestureInsets() {
        if (mandatoryGestureInsetsCache == null)
            mandatoryGestureInsetsCache = CompatInsets.toCompat(windowInsets.getMandatorySystemGestureInsets());
        return mandatoryGestureInsetsCache;
    }

    @Override
    public CompatInsets getSystemGestureInsets() {
        if (systemGestureInsetsCache == null)
            systemGestureInsetsCache = CompatInsets.toCompat(windowInsets.getSystemGestureInsets());
        return systemGestureInsetsCache;
    }

    @Override
    public CompatInsets getTappableElementInsets() {
        if (tappableElementInsetsCache == null)
            tappableElementInsetsCache = CompatInsets.toCompat(windowInsets.getTappableElementInsets());
        return tappableElementInsetsCache;
    }

    @Override
    public void setStableInsets(CompatInsets stableInsets) {}

    public ExtendedWindowInsets(InsetsHolder rootWindowInsets, ExtendedWindowInsets src) {
        super(rootWindowInsets, src);
    }

    public ExtendedWindowInsets(InsetsHolder rootWindowInsets, WindowInsets src) {
        super(rootWindowInsets, src);
    }
}
