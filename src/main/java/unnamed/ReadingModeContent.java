/*
 * Draws a single button through ReaderPanels.button, labelled with the reading-mode string; its
 * click sets the reader's presentingState to true, and both the click lambda and invoke return
 * ca7.a.
 */
package unnamed;

/** The reading mode button: it turns the reader's presentation on. */
public final class ReadingModeContent implements dw1 {
    private final ReaderViewModel reader;

    public ReadingModeContent(boolean largeScreen, boolean compactWidth, ReaderViewModel reader) {
        this.reader = reader;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ReaderPanels.button(com.bradania.mendeley.R.string.purchase_feature_reading_mode, () -> {
            // The click only ever sets this state to true and never back to false, so repeated
            // clicks leave it on.
            reader.presentingState.setValue(Boolean.TRUE);
            return ca7.a;
        }, (cx1) composer);
        return ca7.a;
    }
}
