// Stand-in for the holder of Compose foundation's default drag settings under a made-up name.
package unnamed;

/** The default drag settings. */
public final class DragConfigs {
    /** Android's default touch slop, 8 dp. */
    public static final DragConfig DEFAULT = new DragConfig(8.0F);

    private DragConfigs() {
    }
}
