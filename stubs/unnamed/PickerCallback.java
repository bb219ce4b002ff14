// Stand-in for androidx.activity.result.ActivityResultLauncher of a document picker, under the
// made-up name the app gives it; deliver(input) is launch(input).
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** Starts a system picker: a document picker given MIME types, a folder picker given null. */
public final class PickerCallback {
    /** The real launcher. */
    public final ActivityResultLauncher<Object> launcher;

    public PickerCallback(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    /** Launches the picker with input: the MIME types to offer, or null. */
    public void deliver(Object input) {
        launcher.launch(input);
    }
}
