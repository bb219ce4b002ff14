package unnamed;

/** A PDF picked for adding to the library. */
public final class UploadFile {
}
