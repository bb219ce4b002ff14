// Stands in for androidx.glance.Emittable under a made-up name: a widget element with its modifier.
package unnamed;

public abstract class GlanceItem {
    public ModifierChain modifier = ModifierRoot.EMPTY;

    public ModifierChain modifier() {
        return modifier;
    }

    public void setModifier(ModifierChain modifier) {
        this.modifier = modifier;
    }
}
