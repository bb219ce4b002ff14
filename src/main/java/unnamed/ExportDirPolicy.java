package unnamed;

/** How FileUtils.prepare readies a folder: DEFAULT empties it and makes it anew. */
public enum ExportDirPolicy {
    DEFAULT
}
