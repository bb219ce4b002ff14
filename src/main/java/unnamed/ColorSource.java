package unnamed;

/**
 * The colour behind the pages of every pane: the colour of the settings, or, while the pages are
 * drawn dark, the colour drawn as it is on the dark pages.
 */
public final class ColorSource {
    public final boolean dark;
    /** The colour the pages are drawn on. */
    public final PageColor color;

    public ColorSource(boolean dark, PageColor pageColor) {
        this.dark = dark;
        this.color = dark ? PageColor.DEFAULT : pageColor;
    }
}
