package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.text.Normalizer;
import java.util.List;
import java.util.Locale;

/** Copies a document's citation to the clipboard. */
public final class CitationExporter {
    private CitationExporter() {
    }

    /**
     * Builds BibTeX from the document's title, authors and year and copies it. BibTeX is the same
     * for every style. Does nothing before the application context is handed over.
     */
    public static void export(Document item, CitationStyle style, CiteMessages messages) {
        Context context = PreferenceHolder.context;
        if (context == null) {
            return;
        }
        messages.show.invoke(messages.busy);
        String bibtex = basicBibtex(item);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("BibTeX", bibtex));
        messages.show.invoke(messages.basic);
    }

    /** A @misc entry with title, author and year, keyed by citationKey. */
    static String basicBibtex(Document item) {
        List<String> authors = authorsOf(item);
        StringBuilder out = new StringBuilder("@misc{").append(citationKey(item, authors)).append(",\n");
        out.append("  title = {").append(clean(item.getTitle())).append("}");
        if (!authors.isEmpty()) {
            StringBuilder names = new StringBuilder();
            for (String author : authors) {
                if (names.length() > 0) {
                    names.append(" and ");
                }
                names.append(clean(author));
            }
            out.append(",\n  author = {").append(names).append("}");
        }
        if (item.getYear() != null) {
            out.append(",\n  year = {").append(item.getYear()).append("}");
        }
        return out.append("\n}\n").toString();
    }

    /** The author list, or authorsText split on ", " when there is none. */
    private static List<String> authorsOf(Document item) {
        if (!item.getAuthorList().isEmpty()) {
            return item.getAuthorList();
        }
        java.util.ArrayList<String> authors = new java.util.ArrayList<>();
        for (String part : item.getAuthorsText().split(", ")) {
            if (!part.isBlank()) {
                authors.add(part.trim());
            }
        }
        return authors;
    }

    /**
     * The first author's last name, the year and the first title word of more than three letters,
     * in ASCII lower case, e.g. "lovelace1843notes"; the document id when all are empty.
     */
    static String citationKey(Document item, List<String> authors) {
        StringBuilder key = new StringBuilder();
        if (!authors.isEmpty()) {
            String[] words = authors.get(0).trim().split("\\s+");
            key.append(ascii(words[words.length - 1]));
        }
        if (item.getYear() != null) {
            key.append(item.getYear());
        }
        for (String word : item.getTitle().split("\\s+")) {
            String letters = ascii(word);
            if (letters.length() > 3) {
                key.append(letters);
                break;
            }
        }
        return key.length() == 0 ? item.getId() : key.toString();
    }

    private static String ascii(String text) {
        String plain = Normalizer.normalize(text, Normalizer.Form.NFKD);
        return plain.replaceAll("[^A-Za-z]", "").toLowerCase(Locale.ROOT);
    }

    /** Drops the braces that would unbalance a BibTeX field. */
    private static String clean(String text) {
        return text.replace("{", "").replace("}", "");
    }
}
