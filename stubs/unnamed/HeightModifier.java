// Stands in for androidx.glance.layout.HeightModifier under a made-up name.
package unnamed;

public final class HeightModifier extends ModifierElement {
    public final SizeValue height;

    public HeightModifier(SizeValue height) {
        this.height = height;
    }
}
