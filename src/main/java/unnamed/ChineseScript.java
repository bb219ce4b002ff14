package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The two scripts of written Chinese: simplified (Hans) and traditional (Hant). */
public enum ChineseScript {
    HANS,
    HANT;

    /** Regions whose Chinese is written in traditional characters: Taiwan, Hong Kong and Macau. */
    public static final Set<String> traditionalRegions =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("TW", "HK", "MO")));
}
