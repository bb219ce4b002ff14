package unnamed;

/** The effect that gives the layout the room the action rail takes and its side. */
public final class ToolbarInsetEffect implements dw1 {
    private final ReaderLayoutState layout;
    private final boolean mirrored;
    private final float inset;

    public ToolbarInsetEffect(ReaderLayoutState layout, boolean mirrored, float inset, Object continuation) {
        this.layout = layout;
        this.mirrored = mirrored;
        this.inset = inset;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        layout.mirrored = mirrored;
        layout.toolbarInset = inset;
        return ca7.a;
    }
}
