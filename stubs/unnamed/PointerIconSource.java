// Stands in for Compose UI's PointerIcon (androidx.compose.ui.input.pointer.PointerIcon) under the
// name the app's copy of AndroidPointerIcon uses.
package unnamed;

/** A pointer icon as Compose UI's pointer input sees it. */
public interface PointerIconSource extends androidx.compose.ui.input.pointer.PointerIcon {
}
