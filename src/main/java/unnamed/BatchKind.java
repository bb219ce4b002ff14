package unnamed;

/** What a batch export takes out of the papers: figures, sections, or paper cards. */
public enum BatchKind {
    FIGURES,
    SECTIONS,
    CARDS
}
