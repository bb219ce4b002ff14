package unnamed;

/**
 * The effect that takes the measured size of the screen (lastViewport) as the viewport once it
 * differs from the current one by more than thresholdPx, and gives it to the layout.
 */
public final class ViewportSyncEffect implements dw1 {
    private final ReaderLayoutState layout;
    private final po3 lastViewport;
    private final int thresholdPx;
    private final po3 viewportState;

    public ViewportSyncEffect(ReaderLayoutState layout, po3 lastViewport, int thresholdPx, po3 viewportState, Object continuation) {
        this.layout = layout;
        this.lastViewport = lastViewport;
        this.thresholdPx = thresholdPx;
        this.viewportState = viewportState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ViewportInfo measured = ViewportInfo.of(lastViewport.getValue());
        ViewportInfo current = (ViewportInfo) viewportState.getValue();
        if (measured != null && (current == null || Math.abs(measured.getWidth() - current.getWidth()) > thresholdPx
                || Math.abs(measured.getHeight() - current.getHeight()) > thresholdPx)) {
            viewportState.setValue(measured);
            layout.viewportState.setValue(measured);
        }
        return ca7.a;
    }
}
