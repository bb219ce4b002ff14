package unnamed;

/**
 * The ink panels: a titled panel whose content shows while it is open (InkPanel). panel
 * recomposes by itself through its ContentLambda2.
 */
public final class InkPanels {

    private InkPanels() {
    }

    /**
     * The panel of item: state's title in style, a tap on it running actions' header tap, and
     * below it, while state is open, content in the panel's column.
     */
    public static void panel(RankedItem item, InkPanelState state, InkPanelActions actions, ew1 content, TextStyleConfig style,
            cx1 composer, int changed) {
        composer.d0(-1175022406);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(item) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(state) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(actions) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.h(content) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.h(style) ? 16384 : 8192;
        }
        if (composer.R(dirty & 1, (dirty & 28087) != 9362)) {
            InkPanelViewsKt.InkPanel(item, state, actions, content, style, composer.getComposer(), 0);
        } else {
            composer.U();
        }
        if5 update = composer.t();
        if (update != null) {
            update.d = new ContentLambda2(item, state, actions, content, style, changed, 0);
        }
    }
}
