// Stands in for androidx.glance.layout.WidthModifier under a made-up name: the width element.
package unnamed;

public final class SpacingModifier extends ModifierElement {
    public final SizeValue width;

    public SpacingModifier(SizeValue width) {
        this.width = width;
    }
}
