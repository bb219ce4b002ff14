package unnamed;

import java.util.List;

/** The lowercase parts of a family name that mark a bold font (ComposeSupport.resolveFont). */
public final class BoldFontNames {
    public static final List<String> names = List.of("bold", "black", "heavy", "semibold", "demi");

    private BoldFontNames() {
    }
}
