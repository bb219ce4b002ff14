package unnamed;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/** Quotes a piece of text for use in a regex, so it matches itself literally. */
public final class RegexPieceQuoter implements Function1<Object, CharSequence> {
    @Override
    public CharSequence invoke(Object piece) {
        return Pattern.quote((String) piece);
    }
}
