package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The formulas already read in this app run, as LaTeX by document language and block id, so that
 * an overlay asked for again shows at once without a backend call. One store per application.
 */
public final class NoHighlightBackend {
    /** Finds the store of a context. */
    public static final class Companion {
        private static NoHighlightBackend shared;

        private Companion() {
        }

        /** The store of [context]'s application. */
        public synchronized NoHighlightBackend forContext(Context context) {
            if (shared == null) {
                shared = new NoHighlightBackend();
            }
            return shared;
        }
    }

    public static final Companion Companion = new Companion();

    private final Map<String, String> latexByBlock = new HashMap<>();

    private NoHighlightBackend() {
    }

    private static String key(FormulaRequest request) {
        return request.sourceLanguage + "\u0000" + request.blockId;
    }

    /** The LaTeX read earlier for [request]'s block, or null. */
    public synchronized String find(FormulaRequest request) {
        return latexByBlock.get(key(request));
    }

    /** Keeps [latex] as what [request]'s block reads as. */
    public synchronized void put(FormulaRequest request, String latex) {
        latexByBlock.put(key(request), latex);
    }
}
