/*
 * One LayoutConsumer class serving several callbacks, chosen by the kind fixed at construction.
 * Kinds 0 to 3 forward configuration, memory, visibility and focus events to a Presenter, each
 * dispatch called with false. Any other kind publishes the value to an EventNotifier.
 */
package unnamed;

import android.content.res.Configuration;

public final class SwitchConsumer implements LayoutConsumer {
    public final int kind;
    public final Object target;

    public SwitchConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object value) {
        // The target and value must match the casts for the kind; a mismatch throws
        // ClassCastException.
        switch (this.kind){
            case 0: {
                Presenter presenter = (Presenter) this.target;
                Configuration configuration = (Configuration) value;
                presenter.dispatchConfigurationChanged(false);
                break;
            }
            case 1: {
                Presenter presenter = (Presenter) this.target;
                int level = ((Integer) value).intValue();
                // Only level 80 triggers dispatchLowMemory; every other level is dropped.
                if (level == 80) {
                    presenter.dispatchLowMemory(false);
                }
                break;
            }
            case 2: {
                Presenter presenter = (Presenter) this.target;
                boolean visible = ((VisibilityChange) value).visible;
                presenter.dispatchVisibilityChanged(false);
                break;
            }
            case 3: {
                Presenter presenter = (Presenter) this.target;
                boolean subscribed = ((FocusChange) value).focused;
                presenter.dispatchFocusChanged(false);
                break;
            }
            default: {
                ((EventNotifier) this.target).publish((WindowLayoutInfoHolder) value);
                break;
            }
        }
    }
}
