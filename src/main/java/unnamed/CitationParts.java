package unnamed;

import java.util.List;
import java.util.Locale;

/** Parts of a reference entry that CitationFormatter writes in more than one layout. */
public final class CitationParts {
    private CitationParts() {
    }

    /**
     * title in title case when the reference's language is missing, empty or English (such as
     * "en-GB"), and as written otherwise; null for a null title.
     */
    public static String formatTitle(String title, Reference2 ref) {
        if (title == null) {
            return null;
        }
        String language = ref.language != null ? ref.language.toLowerCase(Locale.ROOT) : "";
        return language.isEmpty() || language.startsWith("en") ? TitleCase.toTitleCase(title) : title;
    }

    /** "2nd ed." for an edition given as a number, the edition as written otherwise; null for none. */
    public static String editionLabel(String edition) {
        if (edition == null || edition.trim().isEmpty()) {
            return null;
        }
        String text = edition.trim();
        if (!text.matches("\\d+")) {
            return text;
        }
        int n = Integer.parseInt(text);
        String suffix = n % 100 >= 11 && n % 100 <= 13 ? "th"
                : n % 10 == 1 ? "st" : n % 10 == 2 ? "nd" : n % 10 == 3 ? "rd" : "th";
        return n + suffix + " ed.";
    }

    /** The editors of a book with authors, who follow its title; null when the editors stand for the authors or there are none. */
    public static List bookEditors(Reference2 ref) {
        return !ref.authors.isEmpty() && !ref.editors.isEmpty() ? ref.editors : null;
    }
}
