package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The LaTeX of the characters that a snippet writes as macros. */
public final class MacroTable {
    /** Character to LaTeX, built on first use. */
    public static final Lazy macros = LazyKt.lazy(() -> {
        Map<String, String> table = new LinkedHashMap<>();
        String[] pairs = {"\\", "\\textbackslash{}", "#", "\\#", "$", "\\$", "%", "\\%", "&", "\\&", "_", "\\_", "{", "\\{", "}", "\\}",
                "~", "\\textasciitilde{}", "^", "\\textasciicircum{}", "\u2013", "--", "\u2014", "---", "\u201c", "``", "\u201d", "''",
                "\u03b1", "$\\alpha$", "\u03b2", "$\\beta$", "\u03b3", "$\\gamma$", "\u03bc", "$\\mu$", "\u00b1", "$\\pm$", "\u2264", "$\\leq$", "\u2265", "$\\geq$"};
        for (int i = 0; i < pairs.length; i += 2) {
            table.put(pairs[i], pairs[i + 1]);
        }
        return table;
    });

    private MacroTable() {
    }
}
