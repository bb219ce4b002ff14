// Stand-in for androidx.compose.ui.platform.SoftwareKeyboardController under a made-up name: a
// wrapper of the real keyboard controller of a text field.
package unnamed;

import androidx.compose.ui.platform.SoftwareKeyboardController;

/** Shows and hides the soft keyboard; controller is the real one. */
public final class InputController {
    public final SoftwareKeyboardController controller;

    public InputController(SoftwareKeyboardController controller) {
        this.controller = controller;
    }

    /** Hides the soft keyboard. */
    public void hide() {
        controller.hide();
    }
}
