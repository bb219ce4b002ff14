package unnamed;

/**
 * A citation style: one pattern for each variant of entry (see EntryStyles). In a pattern,
 * {name} stands for a field of the entry (authors, year, title, source, volume, issue, pages), and
 * a part in [brackets] is left out when a field inside it is empty; brackets nest.
 */
public final class Style {
    /** Author-date references: authors, year in parentheses, title, then where it appeared. */
    public static final Style DEFAULT = new Style(new String[] {
            "[{authors} ]({year}).[ {title}.][ {source}[, {volume}[({issue})]][, {pages}].]",
            "[{authors} ]({year}).[ {title}.][ {source}.]",
            "[{authors} ]({year}).[ {title}.][ In {source}[, pp. {pages}].]",
            "[{authors} ]({year}).[ {title}.][ {source}.]"
    });

    private final String[] patterns;

    private Style(String[] patterns) {
        this.patterns = patterns;
    }

    /** The pattern this style uses for variant. */
    public String resolve(Variant variant) {
        return patterns[variant.kind];
    }
}
