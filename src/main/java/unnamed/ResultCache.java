package unnamed;

import java.util.HashMap;

/** Verdicts on segment texts, shared by every segmenting run; read and written under lock. */
public final class ResultCache {
    public static final Object lock = new Object();
    /** By (text, masked text): a SegmentKind, or GeneralKind.NONE for prose. */
    public static final HashMap entries = new HashMap();

    private ResultCache() {
    }
}
