package unnamed;

/**
 * Which papers a batch job covers: the whole library, the selected papers or the papers of the
 * focused folder. The ordinals are the order the export dispatch reads them in.
 */
public enum ItemScope {
    ALL,
    SELECTION,
    COLLECTION
}
