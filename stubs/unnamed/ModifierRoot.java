// Stands in for androidx.glance.GlanceModifier.Companion under a made-up name: the empty chain.
package unnamed;

public final class ModifierRoot {
    public static final ModifierChain EMPTY = new ModifierChain(java.util.Collections.emptyList());
}
