package unnamed;

import java.text.Normalizer;
import java.util.Locale;

/** Keys under which documents count as duplicates of each other. */
public final class DuplicateKeys {
    private DuplicateKeys() {
    }

    /**
     * The title in lower case without accents, punctuation or extra spaces, then "|" and the
     * year, e.g. "on computable numbers|1936"; a missing year leaves the part after "|" empty.
     */
    public static String keyOf(Document document) {
        String title = Normalizer.normalize(document.getTitle(), Normalizer.Form.NFKD)
                .replaceAll("\\p{M}", "")
                .toLowerCase(Locale.ROOT)
                .replaceAll("[^\\p{L}\\p{N}]+", " ")
                .trim();
        Integer year = document.getYear();
        return title + "|" + (year == null ? "" : year.toString());
    }
}
