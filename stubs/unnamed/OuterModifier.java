// Stands in for the glance element that stays on a wrapped child (the layout-item outer modifier)
// under a made-up name.
package unnamed;

public final class OuterModifier extends ModifierElement {
}
