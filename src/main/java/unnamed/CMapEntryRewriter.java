package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * Rewrites one "beginbfchar ... endbfchar" (kind 0) or "beginbfrange ... endbfrange" (kind 1)
 * section of a ToUnicode CMap for PdfFontRepair.rebuildStream: every destination string is
 * passed through PdfFontRepair.mapVariant for the font's locale, and each destination that
 * changes is counted in the collector.
 */
public final class CMapEntryRewriter implements Function1<MatchResult, CharSequence> {
    /** One bfchar entry: source code and destination string, both in hex. */
    private static final Pattern CHAR_ENTRY = Pattern.compile("<([0-9A-Fa-f]+)>(\\s*)<([0-9A-Fa-f]*)>");
    /** One bfrange entry: low and high source codes and a destination string or array. */
    private static final Pattern RANGE_ENTRY =
            Pattern.compile("<([0-9A-Fa-f]+)>(\\s*)<([0-9A-Fa-f]+)>(\\s*)(<[0-9A-Fa-f]*>|\\[[^\\]]*\\])");
    /** One hex string inside a bfrange destination array. */
    private static final Pattern HEX_STRING = Pattern.compile("<([0-9A-Fa-f]*)>");

    public final String lang;
    public final IntRefHolder collector;
    public final int kind;

    public CMapEntryRewriter(String lang, IntRefHolder collector, int kind) {
        this.lang = lang;
        this.collector = collector;
        this.kind = kind;
    }

    public CMapEntryRewriter(IntRefHolder collector, String lang, int kind) {
        this(lang, collector, kind);
    }

    @Override
    public CharSequence invoke(MatchResult match) {
        String section = match.getValue();
        String body = match.getGroupValues().get(1);
        int bodyStart = section.indexOf(body, section.indexOf("begin") + 5);
        String rewritten = this.kind == 0 ? rewriteChars(body) : rewriteRanges(body);
        return section.substring(0, bodyStart) + rewritten + section.substring(bodyStart + body.length());
    }

    /** The bfchar entries of body with their destinations mapped. */
    private String rewriteChars(String body) {
        Matcher m = CHAR_ENTRY.matcher(body);
        StringBuilder out = new StringBuilder();
        int last = 0;
        while (m.find()) {
            out.append(body, last, m.start());
            out.append('<').append(m.group(1)).append('>').append(m.group(2))
                    .append('<').append(mapDestination(m.group(3))).append('>');
            last = m.end();
        }
        return out.append(body.substring(last)).toString();
    }

    /**
     * The bfrange entries of body with their destinations mapped. A destination array is mapped
     * element by element. A single destination stands for consecutive strings (its last char
     * counting up); when any of them maps to another string, the entry is written in array form
     * with every string of the range.
     */
    private String rewriteRanges(String body) {
        Matcher m = RANGE_ENTRY.matcher(body);
        StringBuilder out = new StringBuilder();
        int last = 0;
        while (m.find()) {
            out.append(body, last, m.start());
            String head = "<" + m.group(1) + ">" + m.group(2) + "<" + m.group(3) + ">" + m.group(4);
            String destination = m.group(5);
            if (destination.startsWith("[")) {
                Matcher hex = HEX_STRING.matcher(destination);
                StringBuilder array = new StringBuilder();
                int lastHex = 0;
                while (hex.find()) {
                    array.append(destination, lastHex, hex.start());
                    array.append('<').append(mapDestination(hex.group(1))).append('>');
                    lastHex = hex.end();
                }
                array.append(destination.substring(lastHex));
                out.append(head).append(array);
            } else {
                out.append(head).append(rewriteSequentialRange(m.group(1), m.group(3), destination));
            }
            last = m.end();
        }
        return out.append(body.substring(last)).toString();
    }

    /** The destination of a range with one start string, as written back. */
    private String rewriteSequentialRange(String lowHex, String highHex, String destination) {
        String startHex = destination.substring(1, destination.length() - 1);
        long low = Long.parseLong(lowHex, 16);
        long high = Long.parseLong(highHex, 16);
        String start = PdfFontRepair.hexDecode(startHex);
        // A range covers at most the 256 codes of its last source byte.
        if (high < low || high - low > 255 || start.isEmpty()) {
            return destination;
        }
        List<String> strings = new ArrayList<>();
        int changed = 0;
        String prefix = start.substring(0, start.length() - 1);
        char first = start.charAt(start.length() - 1);
        for (long code = low; code <= high; code++) {
            String value = prefix + (char) (first + (code - low));
            String mapped = PdfFontRepair.mapVariant(value, this.lang);
            if (!mapped.equals(value)) {
                changed++;
            }
            strings.add(mapped);
        }
        if (changed == 0) {
            return destination;
        }
        this.collector.element += changed;
        StringBuilder array = new StringBuilder("[");
        for (int i = 0; i < strings.size(); i++) {
            if (i > 0) {
                array.append(' ');
            }
            array.append('<').append(PdfFontRepair.toHexEscapes(strings.get(i))).append('>');
        }
        return array.append(']').toString();
    }

    /** hex mapped through mapVariant, counted when it changes; hex is returned as it was otherwise. */
    private String mapDestination(String hex) {
        String value = PdfFontRepair.hexDecode(hex);
        String mapped = PdfFontRepair.mapVariant(value, this.lang);
        if (mapped.equals(value)) {
            return hex;
        }
        this.collector.element++;
        return PdfFontRepair.toHexEscapes(mapped);
    }
}
