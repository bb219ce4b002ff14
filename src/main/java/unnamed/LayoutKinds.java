package unnamed;

/** Spacing of text that mixes scripts written without spaces (CJK, Thai, ...) with others. */
public final class LayoutKinds {
    /** The body of kind 13 of DefaultAuthSettings, whose fetchSavedItems loads the saved library. */
    public static final DefaultAuthSettings KIND_13 = DefaultAuthSettings.KIND_13;

    private LayoutKinds() {
    }

    /**
     * True for code points of scripts written without spaces between words: Thai, Myanmar,
     * Hangul Jamo, Khmer, CJK radicals to Bopomofo, kana, CJK ideographs and compatibility forms,
     * Hangul syllables, half-width katakana and the supplementary ideographs.
     */
    public static boolean isWideCjk(int codePoint) {
        return (3584 <= codePoint && codePoint < 3840) || (4096 <= codePoint && codePoint < 4256)
                || (4352 <= codePoint && codePoint < 4608) || (6016 <= codePoint && codePoint < 6144)
                || (11904 <= codePoint && codePoint < 12256) || (12352 <= codePoint && codePoint < 12544)
                || (12592 <= codePoint && codePoint < 12688) || (12784 <= codePoint && codePoint < 12800)
                || (13312 <= codePoint && codePoint < 19904) || (19968 <= codePoint && codePoint < 40960)
                || (44032 <= codePoint && codePoint < 55216) || (63744 <= codePoint && codePoint < 64256)
                || (65382 <= codePoint && codePoint < 65440) || (131072 <= codePoint && codePoint < 201552);
    }

    /**
     * The text with one space put where a character of a script written without spaces meets a
     * Latin letter or digit, e.g. "PDF文件" gives "PDF 文件". The second argument is unused.
     */
    public static String spaceBetweenScripts(String text, Object unused) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length() + 8);
        int previous = -1;
        int offset = 0;
        while (offset < text.length()) {
            int codePoint = text.codePointAt(offset);
            if (previous >= 0 && ((isWideCjk(previous) && isLatinOrDigit(codePoint))
                    || (isLatinOrDigit(previous) && isWideCjk(codePoint)))) {
                sb.append(' ');
            }
            sb.appendCodePoint(codePoint);
            previous = codePoint;
            offset += Character.charCount(codePoint);
        }
        return sb.toString();
    }

    private static boolean isLatinOrDigit(int codePoint) {
        return (codePoint < 0x250 && Character.isLetter(codePoint)) || ('0' <= codePoint && codePoint <= '9');
    }
}
