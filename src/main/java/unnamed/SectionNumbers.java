package unnamed;

import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;

/** Reads section numbers off heading lines and keys lines by page and char offset. */
public final class SectionNumbers {
    private SectionNumbers() {
    }

    /**
     * The section number a line starts with ("2.1" of "2.1 Methods", "第3章" of a chapter line);
     * null when it starts with none. Fullwidth and Arabic-Indic numbers count only when a
     * character other than a digit or lowercase letter follows them.
     */
    public static String N(String text) {
        MatchResult latin = LayoutBlockClassifier.latinHeadingPattern.regex.find(text, 0);
        if (latin != null) {
            return latin.getGroupValues().get(1);
        }
        MatchResult chapter = LayoutBlockClassifier.cjkChapterPattern.regex.find(text, 0);
        if (chapter != null) {
            return chapter.getValue();
        }
        for (zg5 pattern : new zg5[]{LayoutBlockClassifier.fullwidthNumberPattern, LayoutBlockClassifier.arabicNumberPattern}) {
            MatchResult match = pattern.regex.find(text, 0);
            if (match != null) {
                MatchGroup next = match.getGroups().get(2);
                char first = next == null ? ' ' : next.getValue().charAt(0);
                if (!Character.isDigit(first) && !Character.isLowerCase(first)) {
                    return match.getGroupValues().get(1);
                }
            }
        }
        return null;
    }

    /** The key of the line starting at char offset on page; null when the line has no chars. */
    public static Long u(int page, int offset) {
        if (offset < 0) {
            return null;
        }
        return ((long) page << 32) | (offset & 0xFFFFFFFFL);
    }
}
