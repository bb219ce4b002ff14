package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Matches the document's destinations (outline entries and citation targets) to page lines. */
public final class OutlineHints {
    /** A leading section number such as "2.1" or "A.3". */
    public static final zg5 a = new zg5("^([A-Z]|\\p{Nd}{1,2})((?:\\.\\p{Nd}{1,2}){0,4})\\.?[\\t\\p{Z}]");

    private OutlineHints() {
    }

    /** Whether item can head a section: it holds a letter, is at most 140 chars and does not end a sentence. */
    public static boolean a(LayoutBlockClassifier classifier, Item item) {
        String text = item.c.trim();
        if (text.isEmpty() || text.length() > 140 || !text.codePoints().anyMatch(Character::isLetter)) {
            return false;
        }
        return !(text.endsWith(".") && text.split("\\s+").length > 8);
    }

    /** Whether a citation can land on item: it has chars on the page. */
    public static boolean b(Item item) {
        return item.k >= 0;
    }

    /** Whether the document's outline has chapters, which moves sections one level down. */
    public static boolean c(DocumentLinks links) {
        for (Object obj : links.e) {
            DestinationTag tag = ((LinkDestination) obj).c;
            if (tag != null && tag.a.toLowerCase(Locale.ROOT).startsWith("chapter")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Index in lines of the line that anchor lands on: the nearest line whose top is within two
     * line heights below the anchor's y (among allowed indexes when that set is not empty).
     */
    public static Integer d(PageAnchor anchor, List lines, Set allowed) {
        Integer best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int index = 0; index < lines.size(); index++) {
            if (!allowed.isEmpty() && !allowed.contains(index)) {
                continue;
            }
            Item line = (Item) lines.get(index);
            float distance = Math.abs(line.d - anchor.c);
            if (line.d >= anchor.c - line.h && distance <= 2.0F * Math.max(line.h, 1.0F)
                    && line.e >= anchor.b && distance < bestDistance) {
                best = index;
                bestDistance = distance;
            }
        }
        return best;
    }

    /** Whether next continues the heading prev rather than starting a numbered one of its own. */
    public static boolean e(Item prev, Item next) {
        return SectionNumbers.N(next.c) == null && Math.abs(prev.h - next.h) < 0.5F;
    }

    /** The depth of the section number text starts with (2 for "2.1 Methods"); null when it has none. */
    public static Integer f(String text) {
        kotlin.text.MatchResult match = a.regex.find(text, 0);
        if (match == null) {
            return null;
        }
        String tail = match.getGroupValues().get(2);
        int depth = 1;
        for (int index = 0; index < tail.length(); index++) {
            if (tail.charAt(index) == '.') {
                depth++;
            }
        }
        return depth;
    }

    /** The outline level of a destination tag ("section" 1, "subsection" 2, ...); null for other tags. */
    public static Integer i(DestinationTag tag, boolean chapters) {
        String name = tag.a.toLowerCase(Locale.ROOT);
        int shift = chapters ? 1 : 0;
        if (name.startsWith("chapter")) {
            return 1;
        }
        if (name.startsWith("subsubsection")) {
            return 3 + shift;
        }
        if (name.startsWith("subsection")) {
            return 2 + shift;
        }
        if (name.startsWith("section") || name.startsWith("appendix")) {
            return 1 + shift;
        }
        return null;
    }
}
