// Stand-in for androidx.activity.compose.ManagedActivityResultLauncher under a made-up name: the
// launcher that Launchers.rememberLauncher returns. ManagedActivityResultLauncher is final, so this
// is a real ActivityResultLauncher that hands every call on to the remembered real one.
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** A launcher of an activity-result contract, registered for as long as its composition lives. */
public final class Launcher extends ActivityResultLauncher<Object> {

    /** The real launcher. */
    final ManagedActivityResultLauncher<Object, Object> launcher;

    Launcher(ManagedActivityResultLauncher<Object, Object> launcher) {
        this.launcher = launcher;
    }

    /** Starts the contract's activity for input; the result goes to the handler it was remembered with. */
    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    /** Refused: the composition registers and unregisters the launcher itself. */
    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<Object, ?> getContract() {
        return launcher.getContract();
    }
}
