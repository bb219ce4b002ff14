package unnamed;

/** Turns a PaperKey into the Paper record the exports describe a paper by. */
public final class PaperKeys {
    private PaperKeys() {
    }

    /** The record of key's paper, without an arXiv id or citation key. */
    public static Paper describe(PaperKey key) {
        return new Paper(key.fileId, key.title, key.authors, key.year, key.doi, key.documentId, null, key.groupId,
                (String) null);
    }
}
