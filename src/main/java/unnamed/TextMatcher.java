package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public abstract class TextMatcher {
    public static final int[] DOWNLOAD_CODE_POINTS;

    static {
        ArrayList<Integer> v = new ArrayList<>(8);
        for (int i = 0; i < 8; i++) {
            v.add(Integer.valueOf("download".charAt(i)));
        }
        DOWNLOAD_CODE_POINTS = vj0.s0(v);
    }

    public static boolean containsSequence(int[] sub, int[] seq) {
        if (seq.length >= sub.length) {
            int lastStart = seq.length - sub.length;
            if (lastStart >= 0) {
                for (int start = 0; ; start++) {
                    boolean match = true;
                    int i = sub.length;
                    int j = 0;
                    while (true) {
                        if (j >= i) {
                            break;
                        }
                        if (seq[start + j] == sub[j]) {
                            j++;
                        } else {
                            match = false;
                            break;
                        }
                    }
                    if (match) {
                        return true;
                    }
                    if (start == lastStart) {
                        break;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isSpaceOrZeroWidth(int cp) {
        return isWhitespace(cp) || cp == 8203;
    }

    public static boolean isHyphenOrIgnorable(int cp) {
        return cp == 45 || cp == 173 || (8203 <= cp && cp < 8206) || ((8208 <= cp && cp < 8214) || cp == 8288 || cp == 8722 || cp == 65112 || cp == 65123 || cp == 65279 || cp == 65293 || cp == 65534);
    }

    public static boolean isWhitespace(int cp) {
        return (9 <= cp && cp < 14) || cp == 32 || cp == 133 || cp == 160 || cp == 5760 || (8192 <= cp && cp < 8203) || cp == 8232 || cp == 8233 || cp == 8239 || cp == 8287 || cp == 12288;
    }

    public static int findIndexAtOrAfter(int startChar, mi0 tokens) {
        int idx = 0;
        int size = ((int[]) tokens.i).length;
        while (idx < size) {
            int c = ((int[]) tokens.j)[idx];
            if (c >= startChar) {
                return idx;
            }
            idx++;
        }
        return ((int[]) tokens.i).length;
    }

    public static mi0 tokenize(CharSequence text) {
        int[] codePoints = new int[Math.max(text.length(), 4)];
        int[] starts = new int[Math.max(text.length(), 4)];
        int[] ends = new int[Math.max(text.length(), 4)];
        int count = 0;
        int startCount = 0;
        int endCount = 0;
        int charCount;
        for (int index = 0; index < text.length(); index += charCount) {
            int codePoint = Character.codePointAt(text, index);
            charCount = Character.charCount(codePoint);
            if (!isWhitespace(codePoint) && !isHyphenOrIgnorable(codePoint)) {
                if (codePoint < 128) {
                    // ASCII: fold A-Z to lower case
                    if (65 <= codePoint && codePoint < 91) {
                        codePoint += 32;
                    }
                    if (count == codePoints.length) codePoints = Arrays.copyOf(codePoints, count * 2);
                    codePoints[count++] = codePoint;
                    if (startCount == starts.length) starts = Arrays.copyOf(starts, startCount * 2);
                    starts[startCount++] = index;
                    int end = index + charCount;
                    if (endCount == ends.length) ends = Arrays.copyOf(ends, endCount * 2);
                    ends[endCount++] = end;
                } else {
                    // decompose, lower-case and drop combining marks; each result maps back to the source range
                    char[] chars = Character.toChars(codePoint);
                    String chunk = Normalizer.normalize(new String(chars), Normalizer.Form.NFKD);
                    int i = 0;
                    while (i < chunk.length()) {
                        int chunkCp = Character.codePointAt(chunk, i);
                        i += Character.charCount(chunkCp);
                        char[] chunkChars = Character.toChars(chunkCp);
                        String s = new String(chunkChars);
                        Locale locale = Locale.ROOT;
                        String loweredList = CaseConverter.lowercase(locale, s, locale);
                        int li = 0;
                        while (li < loweredList.length()) {
                            int lowered = Character.codePointAt(loweredList, li);
                            li += Character.charCount(lowered);
                            if ((!isWhitespace(lowered) && !isHyphenOrIgnorable(lowered)) && Character.getType(lowered) != 6) {
                                if (count == codePoints.length) codePoints = Arrays.copyOf(codePoints, count * 2);
                                codePoints[count++] = lowered;
                                if (startCount == starts.length) starts = Arrays.copyOf(starts, startCount * 2);
                                starts[startCount++] = index;
                                int end2 = index + charCount;
                                if (endCount == ends.length) ends = Arrays.copyOf(ends, endCount * 2);
                                ends[endCount++] = end2;
                            }
                        }
                    }
                }
            }
        }
        return new mi0(Arrays.copyOf(codePoints, count), Arrays.copyOf(starts, startCount), Arrays.copyOf(ends, endCount), 24);
    }
}
