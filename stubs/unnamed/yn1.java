// Stand-in for the modifier of Modifier.fillMaxSize() (androidx.compose.foundation.layout.SizeKt
// FillWholeMaxSize) under its minified name.
package unnamed;

/** fillMaxSize(). */
public final class yn1 extends UiModifier {
    yn1() {
        super(Sizes.fillSizeModifier);
    }
}
