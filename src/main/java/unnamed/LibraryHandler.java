package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The library screen's one-argument callbacks on its model, told apart by kind:
 * 5 shows a WebDAV dialog error in the status line; 6 is the route's DisposableEffect, which stops
 * the model's jobs when the route leaves; 7 is the search field's search action, which logs the
 * search; 8 takes the typed query; 9 is the content's DisposableEffect, which tracks the screen view.
 */
public final class LibraryHandler implements ValueHandler {
    public final LibraryViewModel viewModel;
    public final int kind;

    public LibraryHandler(LibraryViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        LibraryViewModel model = viewModel;
        switch (kind) {
            case 5: {
                String message = value instanceof Throwable ? ((Throwable) value).getMessage() : String.valueOf(value);
                model.showMessage(message);
                return ca7.a;
            }
            case 6:
                return (DisposableEffectResult) model::dispose;
            case 7:
                model.logSearch();
                return ca7.a;
            case 8:
                model.getSearchQueryState().setValue((String) value);
                return ca7.a;
            case 9:
                LibraryComposablesKt.trackScreenView(model);
                return (DisposableEffectResult) () -> { };
            default:
                throw new IllegalStateException("No library handler of kind " + kind);
        }
    }
}
