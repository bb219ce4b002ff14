// Stands in for glance's modifier folds under a made-up name: kind 14 counts clickables, kind 15
// splits a chain into box (width, height, shape) and child parts.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ElementFolder implements Function2<Object, Object, Object> {
    public final int kind;

    public ElementFolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object e) {
        if (kind == 14) {
            return (Integer) acc + (e instanceof ClickableModifier ? 1 : 0);
        }
        ModifierSplit s = (ModifierSplit) acc;
        ModifierChain m = (ModifierChain) e;
        boolean box = e instanceof SpacingModifier || e instanceof HeightModifier || e instanceof ShapeModifier;
        return new ModifierSplit(box ? s.boxPart.then(m) : s.boxPart, box ? s.childPart : s.childPart.then(m));
    }
}
