/*
 * Replays one ListLayoutUtils.RenderItems call with the controller, layout source, list, map and
 * key captured when it was built. On invoke, the composer argument serves as the ComposeScope, and
 * the stored changed value, not the flags argument, goes to the call.
 */
package unnamed;

/**
 * Holds the arguments of one ListLayoutUtils.RenderItems call and replays it when invoked with the
 * composer and the changed-flags integer (kind 9).
 */
public final class RenderCallback implements dw1 {
    public final AnnotationController controller;
    public final tt2 layoutSource;
    public final java.util.List list;
    public final java.util.Map map;
    public final String key;
    public final int changed;
    public final int kind;

    public RenderCallback(AnnotationController controller, tt2 layoutSource, java.util.List list, java.util.Map map, String key, int changed, int kind) {
        this.controller = controller;
        this.layoutSource = layoutSource;
        this.list = list;
        this.map = map;
        this.key = key;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        // The stored changed value goes in with its lowest bit set.
        ListLayoutUtils.RenderItems(controller, layoutSource, list, map, key, (ComposeScope) composer, c1a.b(changed | 1));
        return ca7.a;
    }
}
