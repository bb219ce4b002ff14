// Stand-in for androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult
// under a made-up name.
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/** Activity-result launchers remembered in the composition. */
public final class Launchers {

    private Launchers() {
    }

    /**
     * The launcher of contract registered with the activity's result registry for as long as this
     * place of the composition lives; each result goes to the current onResult. The same Launcher
     * object comes back on every recomposition while the real launcher stays the same.
     */
    public static Launcher rememberLauncher(ResultContract contract, Function1 onResult, cx1 composer, int changed) {
        Composer real = composer.getComposer();
        ManagedActivityResultLauncher<Object, Object> managed =
                ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, real, changed & 0x7f);
        Object remembered = real.rememberedValue();
        if (remembered instanceof Launcher && ((Launcher) remembered).launcher == managed) {
            return (Launcher) remembered;
        }
        Launcher launcher = new Launcher(managed);
        real.updateRememberedValue(launcher);
        return launcher;
    }
}
