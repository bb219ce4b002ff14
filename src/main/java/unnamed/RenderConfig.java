package unnamed;

/** How pages are rendered: the zoom scale and whether they are drawn dark. */
public final class RenderConfig {
    public final float scale;
    public final boolean dark;

    public RenderConfig(float scale, boolean dark) {
        this.scale = scale;
        this.dark = dark;
    }
}
