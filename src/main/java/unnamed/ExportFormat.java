/*
 * Enumerates two export choices a caller can select: BibTeX and key.
 */
package unnamed;

public enum ExportFormat {
    BIBTEX,
    KEY
}
