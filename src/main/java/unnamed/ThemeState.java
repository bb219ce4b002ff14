package unnamed;

/**
 * What the reader's page layout is shown with: the title of the document body, whether the layout
 * is compact, and the two callbacks of the reading screen. SettingsPaneContent kind 2 fills one on
 * each run and hands it to the page layout, whose kind 0 shows it in ThemeOverlay. The fields keep
 * the names that code gives them.
 */
public final class ThemeState {
    /** The title of the document body. */
    public String lock;
    /** Whether the layout is compact; the highlight sheet is shown only then. */
    public boolean running;
    /** Runs when the title is tapped. */
    public nv1 queue;
    /** Runs when the title is closed. */
    public nv1 target;
}
