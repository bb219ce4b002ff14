package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Writes a list of PersonName as a plain TextRun, after a NameListStyle. */
public final class NameListFormatter {
    private NameListFormatter() {
    }

    /**
     * For example "Curie, Marie, and Pierre Curie" (family name first for the first name), "Marie
     * Curie and Pierre Curie", or "Curie, Marie, Pierre Curie, Paul Langevin, et al." when the list
     * reaches etAlMin.
     */
    public static TextRun format(List names, NameListStyle style) {
        List<String> written = new ArrayList<>();
        for (Object each : names) {
            PersonName name = (PersonName) each;
            String given = name.givenName.trim();
            if (style.initializeWith != null && !given.isEmpty()) {
                StringBuilder initials = new StringBuilder();
                for (String word : given.split("\\s+")) {
                    initials.append(word.charAt(0)).append(style.initializeWith);
                }
                given = initials.toString().trim();
            }
            String family = name.familyName.trim();
            boolean inverted = style.nameOrder == NameOrder.FIRST && written.isEmpty();
            if (given.isEmpty()) {
                written.add(family);
            } else {
                written.add(inverted ? family + ", " + given : given + " " + family);
            }
        }
        StringBuilder out = new StringBuilder();
        boolean etAl = style.etAlMin != null && written.size() >= style.etAlMin && style.etAlUseFirst < written.size();
        if (etAl) {
            out.append(String.join(", ", written.subList(0, style.etAlUseFirst)));
            out.append(style.etAlUseFirst > 1 || style.nameOrder == NameOrder.FIRST ? ", et al." : " et al.");
        } else {
            for (int i = 0; i < written.size(); i++) {
                if (i > 0) {
                    boolean last = i == written.size() - 1;
                    boolean comma = !last || written.size() > 2 || style.commaBeforeAnd == EtAlPolicy.ALWAYS;
                    out.append(comma ? ", " : " ");
                    if (last && style.and != null) {
                        out.append(style.and).append(' ');
                    }
                }
                out.append(written.get(i));
            }
        }
        return new TextRun(14, out.toString(), false);
    }
}
