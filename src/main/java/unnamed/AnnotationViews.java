package unnamed;

import androidx.compose.ui.Modifier;

/** The annotations beside the pages of the second reader screen. */
public final class AnnotationViews {
    private AnnotationViews() {
    }

    /** The annotations under modifier: one item each, a click opens it. */
    public static void layer(Modifier modifier, ReaderLayoutState layout, AnnotationLayer annotations, AnnotationCallbacks callbacks, cx1 composer,
            int changed) {
        ReaderPanels.box(modifier, s1a.f(-1867225081, (dw1) (c, ch) -> {
            ContextMenuItems.items(annotations.ids.stream().map(id -> new ContextMenuItems.Item(id, () -> callbacks.open.invoke(id)))
                    .collect(java.util.stream.Collectors.toList()), () -> ca7.a, (cx1) c, 0);
            return ca7.a;
        }, composer), composer);
    }

    /** The colour palette of the bottom bar; the layer holds no colours, so it shows none. */
    public static void palette(ReaderLayoutState layout, AnnotationLayer annotations, cx1 composer, int changed) {
    }
}
