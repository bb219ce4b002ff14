// Stands in for glance-appwidget's CornerRadiusModifier under a made-up name.
package unnamed;

public final class ShapeModifier extends ModifierElement {
}
