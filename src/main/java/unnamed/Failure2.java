/*
 * Failure value holding a WebDavError reason, an optional code and an app-token flag, printed as
 * Failure(...).
 */
package unnamed;

public final class Failure2 {
    public final WebDavError reason;
    public final Integer code;
    public final boolean hasAppToken;

    public Failure2(WebDavError reason, Integer code, boolean hasAppToken, int mask) {
        // Mask bit 2 discards the passed code as null and bit 4 forces the flag false; with mask 6
        // both arguments are ignored.
        Integer actualCode = (mask & 2) != 0 ? null : code;
        boolean actualAppToken = (mask & 4) != 0 ? false : hasAppToken;
        this.reason = reason;
        this.code = actualCode;
        this.hasAppToken = actualAppToken;
    }

    @Override
    public final String toString() {
        Number code = this.code;
        String codeText = code != null ? FormatUtils.concatInt(code.intValue(), ", ") : "";
        String tokenText = this.hasAppToken ? ", app token" : "";
        return "Failure(" + this.reason + codeText + tokenText + ")";
    }
}
