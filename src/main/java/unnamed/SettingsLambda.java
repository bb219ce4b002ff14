/*
 * Two-argument function that forwards its stored settings values to SettingsScreen.show, with the
 * composer scope taken from its first argument. The second argument must be a non-null Integer.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsLambda implements Function2 {

    public final AnnotationController state;

    public final boolean flag;

    public final ViewConfig config;

    public final ArrayList items;

    public final boolean enabled;

    public final ViewModelHost shape;

    public final int changed;

    public final int defaultFlags;

    public SettingsLambda(AnnotationController state, boolean flag, ViewConfig config, ArrayList items, boolean enabled, ViewModelHost shape, int changed, int defaultFlags) {
        this.state = state;
        this.flag = flag;
        this.config = config;
        this.items = items;
        this.enabled = enabled;
        this.shape = shape;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object result, Object obj) {
        ComposeScope scope = (ComposeScope) result;
        ((Integer) obj).getClass();
        // changed | 1 goes through ChangedFlags.updateFlags, while defaultFlags is passed on
        // unchanged.
        int defaultSize = ChangedFlags.updateFlags(changed | 1);
        SettingsScreen.show(state, flag, config, items, enabled, shape, scope, defaultSize, defaultFlags);
        return Unit.INSTANCE;
    }
}
