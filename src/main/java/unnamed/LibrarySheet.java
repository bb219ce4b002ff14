package unnamed;

/** A bottom sheet of the library screen. */
public final class LibrarySheet {
}
