package unnamed;

import java.util.List;

/** The lowercase parts of a family name that mark a bold font (ComposeSupport.resolveFont): the first commit's FontWeights list. */
public final class BoldFontNames {
    @SuppressWarnings("unchecked")
    public static final List<String> names = FontWeights.BOLD_WEIGHT_NAMES;

    private BoldFontNames() {
    }
}
