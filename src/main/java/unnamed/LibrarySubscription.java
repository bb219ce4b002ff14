package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import java.lang.ref.WeakReference;

/**
 * What the library screen's DisposableEffects undo when they leave: kind 1 unregisters the model
 * from DefaultAuthSettings.cachedLibrary (unless another screen registered since); kind 0 stops the model's jobs.
 */
public final class LibrarySubscription implements DisposableEffectResult {
    public final LibraryViewModel viewModel;
    public final int kind;

    public LibrarySubscription(LibraryViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 1: {
                WeakReference<LibraryViewModel> active = DefaultAuthSettings.cachedLibrary;
                if (active != null && active.get() == viewModel) {
                    DefaultAuthSettings.cachedLibrary = null;
                }
                break;
            }
            default:
                viewModel.dispose();
                break;
        }
    }
}
