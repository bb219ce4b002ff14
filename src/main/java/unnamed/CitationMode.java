package unnamed;

/** How a citation key is written out. */
public enum CitationMode {
    /** The key as it is, with nothing around it. */
    BARE;

    /** key, written in this mode. */
    public String format(String key) {
        return key;
    }
}
