/*
 * Runs as a coroutine body that pushes one settings update into a PageHost. It writes the
 * authorized, mode and refresh values into the host's state holders and then notifies the host's
 * listener if one is set. create copies the captured arguments into a new instance for a fresh
 * continuation. invoke builds that instance, runs invokeSuspend directly and returns ca7.a.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class UpdateSettingsAction extends xi6 implements dw1 {
    public final boolean $authorized;
    public final int $mode;
    public final boolean $refresh;
    public final PageHost $this_updateSettings;

    public UpdateSettingsAction(final PageHost $this_updateSettings, final boolean $authorized, final int $mode, final boolean $refresh, final Continuation continuation) {
        super(2, continuation);
        this.$this_updateSettings = $this_updateSettings;
        this.$authorized = $authorized;
        this.$mode = $mode;
        this.$refresh = $refresh;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final int mode = this.$mode;
        final boolean refresh = this.$refresh;
        final PageHost $this_updateSettings = this.$this_updateSettings;
        return new UpdateSettingsAction($this_updateSettings, this.$authorized, mode, refresh, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UpdateSettingsAction action = (UpdateSettingsAction) this.create((CoroutineScope2) o, (Continuation) o2);
        final ca7 unit = ca7.a;
        // invokeSuspend's own result is discarded, and ca7.a is returned instead.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        c2a.d(o);
        final AppSettings instance = AppSettings.INSTANCE;
        // b is true when AppSettings reports it is not available, and it reaches the listener as
        // the last argument.
        final boolean b = AppSettings.isAvailable() ^ true;
        final PageHost $this_updateSettings = this.$this_updateSettings;
        // All three states are written before the listener runs, so the listener can read the new
        // values back.
        $this_updateSettings.enabledState.setValue(this.$authorized);
        $this_updateSettings.modeState.set(this.$mode);
        $this_updateSettings.refreshState.setValue(this.$refresh);
        final SettingsListener listener = $this_updateSettings.listener;
        // With no listener set, only the three states change.
        if (listener != null) {
            listener.onChanged(this.$mode, this.$authorized, this.$refresh, b);
        }
        return ca7.a;
    }
}
