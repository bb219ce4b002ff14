package unnamed;

/** How a scanned file was matched to the library's catalog; NONE when it was not. */
public enum MatchSource {
    DOCUMENT_ID,
    FILE_ID,
    CONTENT_SHA1,
    NONE
}
