package unnamed;

/**
 * Dismisses a selection and goes back: (navigator, reader) the text selection, (reader,
 * navigator) the selected annotation.
 */
public final class SelectionDismissLambda implements nv1 {
    private final ReaderViewModel reader;
    private final ReaderNavigator navigator;
    private final po3 selection;

    public SelectionDismissLambda(ReaderNavigator navigator, ReaderViewModel reader) {
        this.reader = reader;
        this.navigator = navigator;
        this.selection = reader.selectionState;
    }

    public SelectionDismissLambda(ReaderViewModel reader, ReaderNavigator navigator) {
        this.reader = reader;
        this.navigator = navigator;
        this.selection = reader.selectedIdState;
    }

    @Override
    public Object invoke() {
        selection.setValue(null);
        return navigator.back.invoke();
    }
}
