package unnamed;

/** The artifact type a PDF marks a text line with: page numbering or a watermark. */
public enum ArtifactKind {
    PAGINATION,
    WATERMARK
}
