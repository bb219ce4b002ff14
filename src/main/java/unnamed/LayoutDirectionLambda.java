package unnamed;

/** Tells the layout whether the screen is laid out right to left. */
public final class LayoutDirectionLambda implements nv1 {
    private final ReaderLayoutState layout;
    private final boolean rtl;

    public LayoutDirectionLambda(ReaderLayoutState layout, boolean rtl) {
        this.layout = layout;
        this.rtl = rtl;
    }

    @Override
    public Object invoke() {
        layout.rtl = rtl;
        return ca7.a;
    }
}
