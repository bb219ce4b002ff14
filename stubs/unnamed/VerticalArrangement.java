// The app's copy of androidx.compose.foundation.layout.Arrangement.Vertical under a made-up name:
// how a column spreads its children along its height (Compose's spacing getter is mangled, so the
// app's arrangements implement this plain-named copy). A real Compose arrangement is held in a
// VerticalArrangement.Real; unwrap gives Compose a real arrangement for either kind.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;

/** A vertical arrangement, as a column spreads its children. */
public interface VerticalArrangement {

    /** The space between adjacent children, in dp. */
    float spacing();

    /** Writes into outPositions the top offset of each child of the given heights in totalSize pixels. */
    void arrangeVertically(ScreenDensity density, int totalSize, int[] sizes, int[] outPositions);

    /** The real arrangement to hand to Compose: the held one, or an adapter over an app arrangement. */
    static Arrangement.Vertical unwrap(VerticalArrangement arrangement) {
        if (arrangement instanceof Real) {
            return ((Real) arrangement).arrangement;
        }
        // Compose reads the spacing through a mangled getter that Java cannot override, so an
        // adapted app arrangement shows Compose a spacing of 0; its own positions are kept.
        return new Arrangement.Vertical() {
            @Override
            public void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
                ScreenDensity screenDensity = density instanceof ScreenDensity ? (ScreenDensity) density
                        : new FixedDensity(density.getDensity(), density.getFontScale());
                arrangement.arrangeVertically(screenDensity, totalSize, sizes, outPositions);
            }
        };
    }

    /** A real Compose arrangement. */
    final class Real implements VerticalArrangement {

        /** The real arrangement. */
        final Arrangement.Vertical arrangement;

        Real(Arrangement.Vertical arrangement) {
            this.arrangement = arrangement;
        }

        /** The real arrangement's spacing, read through its mangled getter. */
        @Override
        public float spacing() {
            try {
                return (Float) Arrangement.Vertical.class.getMethod("getSpacing-D9Ej5fM").invoke(this.arrangement);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Arrangement.Vertical has no spacing getter", e);
            }
        }

        @Override
        public void arrangeVertically(ScreenDensity density, int totalSize, int[] sizes, int[] outPositions) {
            this.arrangement.arrange(density, totalSize, sizes, outPositions);
        }
    }
}
