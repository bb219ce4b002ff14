/*
 * Repairs the Unicode mappings of fonts in a PDF with one classic cross-reference table, rewriting
 * the file in place. repairXref reads the trailer and xref table, finds each in-use object by
 * offset, links each ToUnicode CMap object to its font and font descriptor, and asks findLocale
 * for a language from the descriptor's font name. rebuildStream inflates each such CMap, passes
 * its bfchar and bfrange sections to a rewriter given that language, and deflates the result
 * again. The objects are then copied to a sibling temporary file with new offsets and a fresh
 * xref, and that file is moved over the input. All text is handled as ISO-8859-1, so one char
 * always stands for one byte.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * Holds only static members, so it is used without creating an instance.
 */
public abstract class PdfFontRepair {

    /**
     * Maps a single code point to a replacement code point; mapVariant consults it only when no
     * locale-specific or radical mapping applied.
     */
    public static final Map punctuationMap = MapFactory.mapOf(
            new CacheEntry(8231, 0x30FB),
            new CacheEntry(9001, 0x3008),
            new CacheEntry(9002, 0x3009),
            new CacheEntry(8725, 0xFF0F),
            new CacheEntry(8245, 0xFF40)
    );

    /**
     * Per-language code point substitutions, keyed by the same language tags that findLocale
     * returns; mapVariant checks these before any other table.
     */
    public static final Map localeVariantMaps = MapFactory.mapOf(
            new CacheEntry("ja", MapFactory.mapOf(
                    new CacheEntry(11947, 32594),
                    new CacheEntry(12094, 25144),
                    new CacheEntry(15066, 26358),
                    new CacheEntry(15157, 33014)
            )),
            new CacheEntry("zh-CN", MapFactory.mapOf(
                    new CacheEntry(11925, 24400),
                    new CacheEntry(12094, 25143),
                    new CacheEntry(15066, 26358),
                    new CacheEntry(15157, 33014),
                    new CacheEntry(15162, 24144),
                    new CacheEntry(15267, 27113)
            )),
            new CacheEntry("zh-TW", MapFactory.mapOf(
                    new CacheEntry(15066, 26358),
                    new CacheEntry(15162, 24144)
            )),
            new CacheEntry("ko", MapFactory.mapOf(
                    new CacheEntry(11947, 32594),
                    new CacheEntry(15066, 26358),
                    new CacheEntry(15157, 33014)
            ))
    );

    /**
     * Built lazily on first getValue call from mapVariant, so the radical table costs nothing
     * unless a code point falls in the checked ranges.
     */
    public static final LazyValue radicalMapHolder = new LazyValue(
            new InitTask(7)
    );

    // Decodes a string of 4-digit hex groups into UTF-16 chars.
    public static String hexDecode(String hex) {
        // A length that is not a multiple of four yields an empty string rather than a partial
        // decode; a non-hex group makes parseInt throw NumberFormatException.
        if (hex.length() % 4 != 0) {
            return "";
        }
        char[] result = new char[hex.length() / 4];
        for (int i = 0; i < result.length; i++) {
            String substring = hex.substring(i * 4, i * 4 + 4);
            CharUtils.checkRadix(16);
            // Example: "0041" gives the single char 'A'; characters outside the BMP arrive as two
            // groups, one per surrogate.
            result[i] = (char) Integer.parseInt(substring, 16);
        }
        return new String(result);
    }

    /**
     * Inverse of hexDecode: each UTF-16 unit becomes four upper-case hex digits, joined with no
     * separator, so "A" becomes "0041".
     */
    public static String toHexEscapes(String str) {
        ArrayList arrayList = new ArrayList<>(str.length());
        for (int i = 0; i < str.length(); i++) {
            arrayList.add(String.format("%04X", Arrays.copyOf(new Object[]{Integer.valueOf(str.charAt(i))}, 1)));
        }
        return CollectionJoiner.join(arrayList, "", null, null, null, 62);
    }

    // Maps a single CJK radical or punctuation code point to its preferred unified form.
    public static String mapVariant(String cid, String lang) {
        Integer variant;
        // Empty input and input longer than one code point are returned unchanged, so only
        // single-character CMap targets are ever substituted.
        if (cid.length() == 0) {
            return cid;
        }
        int codePointAt = cid.codePointAt(0);
        if (cid.length() != Character.charCount(codePointAt)) {
            return cid;
        }
        // A null or unknown language skips the locale table and falls through to the radical and
        // punctuation lookups.
        Map localeMap = lang != null ? (Map) localeVariantMaps.get(lang) : null;
        if (localeMap != null) {
            variant = (Integer) localeMap.get(codePointAt);
        } else {
            variant = null;
        }
        if (variant == null) {
            Integer radical = null;
            // The two half-open code point ranges checked here are the only ones the radical table
            // and the NFKC fallback apply to; code points outside them go straight to the
            // punctuation map.
            if (11904 <= codePointAt && codePointAt < 12256 || 12736 <= codePointAt && codePointAt < 12784) {
                Integer mapped = (Integer) ((Map) radicalMapHolder.getValue()).get(codePointAt);
                if (mapped != null) {
                    radical = mapped;
                } else {
                    char[] chars = Character.toChars(codePointAt);
                    String normalize = Normalizer.normalize(new String(chars), Normalizer.Form.NFKC);
                    int codePointAt2 = normalize.codePointAt(0);
                    // The NFKC result is used only if it is exactly one code point and differs
                    // from the input; multi-character or unchanged results leave radical null.
                    if (normalize.length() == Character.charCount(codePointAt2) && codePointAt2 != codePointAt) {
                        radical = codePointAt2;
                    }
                }
            }
            if (radical != null) {
                variant = radical;
            } else {
                // Reached whenever neither the locale table nor the radical step gave a value,
                // including for code points outside the radical ranges.
                variant = (Integer) punctuationMap.get(codePointAt);
            }
        }
        if (variant == null) {
            return cid;
        }
        // toChars produces a surrogate pair for supplementary code points, so the returned string
        // may be two chars long.
        char[] chars2 = Character.toChars(variant.intValue());
        return new String(chars2);
    }

    // Rewrites the ToUnicode CMap stream of one object; returns the new object bytes and the number of changed mappings.
    public static CacheEntry rebuildStream(byte[] origBytes, String lang) throws IOException {
        int endIdx;
        int dataStart;
        byte[] data;
        byte[] newBytes;
        // Char indexes found in content are reused as byte offsets into origBytes. This holds only
        // while CharsetConstants.ISO_8859_1 decodes one byte to one char.
        String content = new String(origBytes, CharsetConstants.ISO_8859_1);
        // origBytes starts at the object header, so dict below holds the "N 0 obj" line and the
        // stream dictionary, everything before the first "stream" keyword.
        int streamIdx = StringUtils.indexOf(content, "stream", 0, false, 6);
        Integer streamStart = streamIdx >= 0 ? streamIdx : null;
        if (streamStart == null) {
            return null;
        }
        endIdx = streamStart;
        String dict = content.substring(0, endIdx);
        Matcher lengthMatcher = Pattern.compile("/Length\\s+(\\d+)(?!\\s+0\\s+R)").matcher(dict);
        RegexMatch lengthMatch = RegexMatching.find(lengthMatcher, 0, dict);
        if (lengthMatch == null) {
            return null;
        }
        String string = (String) ((GroupValues) lengthMatch.groupValues()).get(1);
        if (string == null) {
            return null;
        }
        int cmp = Integer.parseInt(string);
        // The keyword must be followed by CRLF or LF. Example: "stream" at index 30 with CRLF puts
        // data at 38, and /Length 120 makes dataEnd 158.
        int endIdx3 = endIdx + 6;
        if (IntParser.regionStartsWith(endIdx3, content, "\r\n", false)) {
            dataStart = endIdx + 8;
        } else if (endIdx3 >= content.length() || content.charAt(endIdx3) != '\n') {
            return null;
        } else {
            dataStart = endIdx + 7;
        }
        int dataEnd = cmp + dataStart;
        // A declared length running past the object's bytes means the object cannot be parsed
        // here, so the object is left untouched.
        if (dataEnd > origBytes.length) {
            return null;
        }
        boolean isFlate = StringUtils.contains(dict, "/FlateDecode", false);
        // Only unfiltered or Flate streams are handled; any other filter returns null and keeps
        // the original bytes.
        if (StringUtils.contains(dict, "/Filter", false) && !isFlate) {
            return null;
        }
        byte[] compressed = SetFactory.copyOfRange(origBytes, dataStart, dataEnd);
        if (isFlate) {
            byte[] inflated = null;
            Inflater inflater = new Inflater();
            try {
                inflater.setInput(compressed);
                ByteArrayOutputStream baos = new ByteArrayOutputStream(compressed.length * 4);
                byte[] buf = new byte[8192];
                while (true) {
                    if (!inflater.finished()) {
                        int n = inflater.inflate(buf);
                        // The loop keeps inflating while output is produced or the inflater can
                        // still progress; it stops with zero output when more input or a preset
                        // dictionary would be needed.
                        if (n != 0 || !inflater.needsInput() && !inflater.needsDictionary()) {
                            baos.write(buf, 0, n);
                            // Give up on streams that inflate beyond 16 MiB
                            if (baos.size() > 16777216) {
                                break;
                            }
                            continue;
                        }
                    }
                    // Only a fully finished stream is accepted; stopping at the size cap, running
                    // out of input, or a caught exception all leave inflated null, so the method
                    // returns null.
                    if (inflater.finished()) {
                        inflated = baos.toByteArray();
                    }
                    break;
                }
            } catch (Exception e) {
            } finally {
                inflater.end();
            }
            if (inflated == null) {
                return null;
            }
            data = inflated;
        } else {
            data = compressed;
        }
        String body2 = new String(data, CharsetConstants.ISO_8859_1);
        IntRefHolder collector = new IntRefHolder();
        // Both rewriters share collector, so mappings is the combined count from the bfchar and
        // bfrange passes, taken after both have run.
        String modified = new Regex("beginbfchar(.*?)endbfchar", RegexOption.DOT_MATCHES_ALL).replace(body2, new CMapEntryRewriter(lang, collector, 0));
        final String modified2 = new Regex("beginbfrange(.*?)endbfrange", RegexOption.DOT_MATCHES_ALL).replace(modified, new CMapEntryRewriter(collector, lang, 1));
        int mappings = collector.element;
        // Zero changed mappings returns null, so the caller keeps the object's original bytes
        // unchanged.
        if (mappings == 0) {
            return null;
        }
        byte[] newBytes2 = modified2.getBytes(CharsetConstants.ISO_8859_1);
        if (isFlate) {
            Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION);
            try {
                deflater.setInput(newBytes2);
                deflater.finish();
                ByteArrayOutputStream baos2 = new ByteArrayOutputStream((newBytes2.length / 2) + 64);
                byte[] buf2 = new byte[8192];
                // deflate is called after finish, so the loop drains all compressed output until
                // the deflater reports finished.
                while (!deflater.finished()) {
                    baos2.write(buf2, 0, deflater.deflate(buf2));
                }
                newBytes = baos2.toByteArray();
            } finally {
                deflater.end();
            }
        } else {
            newBytes = newBytes2;
        }
        // Only the first direct "/Length n" is rewritten with the new byte count, keeping the
        // dictionary consistent with the re-compressed data.
        String newDict = Pattern.compile("/Length\\s+\\d+").matcher(dict).replaceFirst(FormatUtils.concatInt(newBytes.length, "/Length "));
        // The rebuilt object is the dictionary, "stream\n", the data, then
        // "\nendstream\nendobj\n", and the caller writes it in place of the whole original object
        // span.
        ByteArrayOutputStream out = new ByteArrayOutputStream(newBytes.length + 128);
        byte[] bytes2 = newDict.getBytes(CharsetConstants.ISO_8859_1);
        out.write(bytes2);
        byte[] bytes3 = "stream\n".getBytes(CharsetConstants.ISO_8859_1);
        out.write(bytes3);
        out.write(newBytes);
        byte[] bytes4 = "\nendstream\nendobj\n".getBytes(CharsetConstants.ISO_8859_1);
        out.write(bytes4);
        byte[] byteArray2 = out.toByteArray();
        return new CacheEntry(byteArray2, Integer.valueOf(mappings));
    }

    // Repairs the ToUnicode CMaps of a PDF with a classic xref table in place; returns null if nothing was changed.
    public static RepairResult repairXref(File inputFile) throws IOException {
        HashMap<Integer, byte[]> newStreams = new HashMap<>();
        ArrayList entries = new ArrayList<>();
        // raf is only read here; the new file is written later through a separate handle after raf
        // is closed.
        RandomAccessFile raf = new RandomAccessFile(inputFile, "r");
        boolean parsed = false;
        String trailer = null;
        int objectCount = 0;
        int globalCmp = 0;
        try {
            // Any structural mismatch breaks out of this block with parsed still false, which
            // makes the method return null without touching the file.
            parse: {
                long length = raf.length();
                // Only the last 1024 bytes are searched, and the pattern requires startxref and
                // %%EOF at the very end of the file.
                String tail = readText(raf, Math.max(0L, length - 1024L), 1024);
                Matcher startxrefMatcher = Pattern.compile("startxref\\s+(\\d+)\\s+%%EOF\\s*$").matcher(tail);
                RegexMatch startxrefMatch = RegexMatching.find(startxrefMatcher, 0, tail);
                if (startxrefMatch == null) {
                    break parse;
                }
                String xrefOffsetText = (String) ((GroupValues) startxrefMatch.groupValues()).get(1);
                if (xrefOffsetText == null) {
                    break parse;
                }
                long xrefOffset = Long.parseLong(xrefOffsetText);
                if (xrefOffset <= 0L || xrefOffset >= length) {
                    break parse;
                }
                long xrefLength = length - xrefOffset;
                // The xref block read is capped at 64 MiB, and it must start exactly at the offset
                // named by startxref.
                String xrefBlock = readText(raf, xrefOffset, (int) (xrefLength > 67108864L ? 67108864L : xrefLength));
                if (!IntParser.startsWith(xrefBlock, "xref", false)) {
                    break parse;
                }
                int trailerIdx = StringUtils.indexOf(xrefBlock, "trailer", 0, false, 6);
                int startxrefIdx = StringUtils.indexOf(xrefBlock, "startxref", Math.max(trailerIdx, 0), false, 4);
                if (trailerIdx < 0 || startxrefIdx < 0) {
                    break parse;
                }
                trailer = xrefBlock.substring(trailerIdx, startxrefIdx);
                Iterable lines = StringUtils.lines(xrefBlock.substring(0, trailerIdx));
                ArrayList trimmedLines = new ArrayList<>(CollectionSizes.sizeOrDefault(lines, 10));
                for (String line : (Iterable<String>) lines) {
                    trimmedLines.add(StringUtils.trim(line).toString());
                }
                ArrayList xrefLines = new ArrayList<>();
                for (Object line : trimmedLines) {
                    if (((String) line).length() > 0) {
                        xrefLines.add(line);
                    }
                }
                // Only a single subsection starting at object 0 is accepted, and it must have
                // exactly as many entry lines as its header count, for example "0 12" followed by
                // 12 entries.
                if (xrefLines.size() < 2 || !EqualityUtils.equal(xrefLines.get(0), "xref")) {
                    break parse;
                }
                List header = StringUtils.split((CharSequence) xrefLines.get(1), new String[]{" "}, 6);
                if (header.size() != 2 || !EqualityUtils.equal(header.get(0), "0")) {
                    break parse;
                }
                objectCount = Integer.parseInt((String) header.get(1));
                if (xrefLines.size() != objectCount + 2) {
                    break parse;
                }
                for (int i = 0; i < objectCount; i++) {
                    List fields = StringUtils.split((CharSequence) xrefLines.get(i + 2), new String[]{" "}, 6);
                    if (fields.size() < 3) {
                        break parse;
                    }
                    if (EqualityUtils.equal(fields.get(2), "n")) {
                        // Only in-use entries are kept; each records its byte offset and object
                        // number, which is the entry's index since the subsection starts at 0.
                        entries.add(new TimestampedItem(Long.parseLong((String) fields.get(0)), i));
                    }
                }
                if (entries.isEmpty()) {
                    break parse;
                }
                if (entries.size() > 1) {
                    ListSorting.sortWith(entries, new SortComparator2(26));
                }
                // Each object ends where the next one starts; the last ends at the xref table
                Iterator iterator = entries.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    index++;
                    TimestampedItem entry = (TimestampedItem) iterator.next();
                    long end;
                    // The end computation reads the next entry's offset, so it relies on entries
                    // being in ascending offset order; an end not past the start aborts parsing.
                    if (index < entries.size()) {
                        end = ((TimestampedItem) entries.get(index)).offset;
                    } else {
                        end = xrefOffset;
                    }
                    entry.end = end;
                    long start = entry.offset;
                    if (end <= start) {
                        break parse;
                    }
                    // Each offset must begin with "objNum 0 obj", so objects with a non-zero
                    // generation make the whole repair give up.
                    if (!IntParser.startsWith(readText(raf, start, 24), entry.objNum + " 0 obj", false)) {
                        break parse;
                    }
                }
                HashMap<Integer, Integer> toUnicodeToFont = new HashMap<>();
                HashMap<Integer, Integer> fontDescToObj = new HashMap<>();
                HashMap<Integer, Integer> descendantToObj = new HashMap<>();
                HashMap<Integer, String> fontNames = new HashMap<>();
                for (Object obj : entries) {
                    TimestampedItem objData = (TimestampedItem) obj;
                    long offset = objData.offset;
                    int objNum = objData.objNum;
                    long objLen = objData.end - offset;
                    // At most 64 KiB is read first; stream objects are cut at "stream" so only
                    // their dictionary is searched, while non-stream objects up to 4 MiB are read
                    // whole.
                    String str = readText(raf, offset, (int) Math.min(objLen, 65536L));
                    if (StringUtils.contains(str, "stream", false)) {
                        int dictEnd = StringUtils.indexOf(str, "stream", 0, false, 6);
                        if (dictEnd != -1) {
                            str = str.substring(0, dictEnd);
                        }
                    } else if (objLen > str.length() && objLen <= 4194304L) {
                        str = readText(raf, offset, (int) objLen);
                    }
                    RegexMatch toUnicodeMatch = RegexMatching.find(Pattern.compile("/ToUnicode\\s+(\\d+)\\s+0\\s+R").matcher(str), 0, str);
                    if (toUnicodeMatch != null) {
                        // Keyed by the CMap's object number, so the next loop can go from a stream
                        // object to the font that names it; only the first match in each object is
                        // used.
                        toUnicodeToFont.put(Integer.parseInt((String) ((GroupValues) toUnicodeMatch.groupValues()).get(1)), objNum);
                    }
                    RegexMatch descriptorMatch = RegexMatching.find(Pattern.compile("/FontDescriptor\\s+(\\d+)\\s+0\\s+R").matcher(str), 0, str);
                    if (descriptorMatch != null) {
                        fontDescToObj.put(objNum, Integer.parseInt((String) ((GroupValues) descriptorMatch.groupValues()).get(1)));
                    }
                    // Only the first element of a DescendantFonts array is recorded.
                    RegexMatch descendantMatch = RegexMatching.find(Pattern.compile("/DescendantFonts\\s*\\[\\s*(\\d+)\\s+0\\s+R").matcher(str), 0, str);
                    if (descendantMatch != null) {
                        descendantToObj.put(objNum, Integer.parseInt((String) ((GroupValues) descendantMatch.groupValues()).get(1)));
                    }
                    RegexMatch fontNameMatch = RegexMatching.find(Pattern.compile("/FontName\\s*/([^\\s/>\\]]+)").matcher(str), 0, str);
                    if (fontNameMatch != null) {
                        fontNames.put(objNum, (String) ((GroupValues) fontNameMatch.groupValues()).get(1));
                    }
                }
                for (Object obj : entries) {
                    TimestampedItem objData = (TimestampedItem) obj;
                    int objNum = objData.objNum;
                    Integer fontObjNum = toUnicodeToFont.get(objNum);
                    if (fontObjNum == null) {
                        continue;
                    }
                    long objLen = objData.end - objData.offset;
                    // CMap objects larger than 16 MiB are skipped rather than loaded into memory.
                    if (objLen > 16777216L) {
                        continue;
                    }
                    byte[] bytes = new byte[(int) objLen];
                    raf.seek(objData.offset);
                    raf.readFully(bytes);
                    // A null locale still allows rebuilding; mapVariant then uses only the radical
                    // and punctuation tables.
                    CacheEntry rebuilt = rebuildStream(bytes, findLocale(fontDescToObj, descendantToObj, fontNames, fontObjNum));
                    if (rebuilt != null) {
                        newStreams.put(objNum, (byte[]) rebuilt.first);
                        globalCmp += ((Number) rebuilt.second).intValue();
                    }
                }
                parsed = true;
            }
        } catch (Throwable e) {
            ResourceCloser.closeResource(raf, e);
            throw e;
        }
        raf.close();
        if (!parsed) {
            return null;
        }
        if (newStreams.isEmpty()) {
            return null;
        }
        // The temporary file sits beside the input so the final move stays on the same file
        // system.
        File tmpFile = new File(inputFile.getParentFile(), FormatUtils.concat(inputFile.getName(), ".mending"));
        try {
            RandomAccessFile source = new RandomAccessFile(inputFile, "r");
            try {
                BufferedOutputStream od = new BufferedOutputStream(new FileOutputStream(tmpFile), 65536);
                try {
                    OffsetCounter position = new OffsetCounter();
                    // Bytes before the first object, such as the header, are copied verbatim and
                    // counted into position.
                    long startOffset = ((TimestampedItem) CollectionJoiner.first(entries)).offset;
                    copyRange(source, od, position, 0L, startOffset);
                    HashMap<Integer, Long> newOffsets = new HashMap<>();
                    Iterator it8 = entries.iterator();
                    while (it8.hasNext()) {
                        TimestampedItem entry = (TimestampedItem) it8.next();
                        int objNum = entry.objNum;
                        // position always equals bytes written so far, so it is each object's new
                        // offset; replacements add their own length, and copyRange adds the copied
                        // span.
                        newOffsets.put(objNum, position.position);
                        byte[] replacement = newStreams.get(objNum);
                        if (replacement != null) {
                            od.write(replacement);
                            position.position += (long) replacement.length;
                            continue;
                        }
                        // Since the last object ends at the old xref offset, the old xref and
                        // trailer are not copied and are replaced below.
                        copyRange(source, od, position, entry.offset, entry.end);
                    }
                    StringBuilder xrefSb = new StringBuilder("xref\n0 " + objectCount + "\n");
                    for (int i = 0; i < objectCount; i++) {
                        Long linkOffset = newOffsets.get(i);
                        // Every index without an in-use object, object 0 included, becomes a free
                        // entry. Each entry is exactly 20 bytes, as the xref format requires, and
                        // the generation is always written as 0.
                        xrefSb.append(linkOffset == null ? "0000000000 65535 f \n"
                                : String.format(Locale.ROOT, "%010d 00000 n \n", Arrays.copyOf(new Object[]{linkOffset}, 1)));
                    }
                    // The old trailer text, starting at "trailer", is reused as is; the object
                    // count is unchanged, and startxref points just past the last object.
                    byte[] xrefBytes = xrefSb.append(trailer)
                            .append("startxref\n" + position.position + "\n%%EOF\n")
                            .toString().getBytes(CharsetConstants.ISO_8859_1);
                    od.write(xrefBytes);
                } catch (Throwable e) {
                    ResourceCloser.closeResource(od, e);
                    throw e;
                }
                od.close();
            } catch (Throwable e) {
                ResourceCloser.closeResource(source, e);
                throw e;
            }
            source.close();
            Object moveResult;
            try {
                moveResult = Files.move(tmpFile.toPath(), inputFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Throwable e) {
                moveResult = new ResultFailure(e);
            }
            // A failed move returns null; the finally block then removes the leftover temporary
            // file, while after a successful move there is nothing left at that path.
            if (ResultUtils.exceptionOrNull(moveResult) != null) {
                return null;
            }
        } finally {
            tmpFile.delete();
        }
        // Reports how many CMap objects were rewritten and the total count of changed mappings
        // across them.
        return new RepairResult(newStreams.size(), globalCmp);
    }

    // Picks the CMap locale from the CJK suffix of the font's descriptor name.
    public static final String findLocale(HashMap<Integer, Integer> fontDescToObj, HashMap<Integer, Integer> descendantToObj, HashMap<Integer, String> fontNames, int fontObjNum) {
        // A font with its own FontDescriptor uses it; otherwise the descriptor of its first
        // descendant font is used, and without either the locale is null.
        Integer descriptor = fontDescToObj.get(fontObjNum);
        int descriptorObj;
        if (descriptor != null) {
            descriptorObj = descriptor;
        } else {
            Integer descendant = descendantToObj.get(fontObjNum);
            Integer descendantDescriptor;
            if (descendant != null) {
                descendantDescriptor = fontDescToObj.get(descendant.intValue());
            } else {
                descendantDescriptor = null;
            }
            if (descendantDescriptor == null) {
                return null;
            }
            descriptorObj = descendantDescriptor;
        }
        String str11 = fontNames.get(descriptorObj);
        if (str11 != null) {
            // The part before '+' is dropped, or the whole name is kept when there is none.
            // Example: "ABCDEF+SomeCJKjp-Bold" becomes "SOMECJKJP-BOLD", which matches the first
            // pattern and gives "ja"; the checks run in order and the first match wins.
            String upperCase = StringUtils.substringAfter(str11, '+', str11).toUpperCase(Locale.ROOT);
            if (Pattern.compile("CJK(JP|JA)").matcher(upperCase).find()) {
                return "ja";
            }
            if (Pattern.compile("CJK(SC|CN)").matcher(upperCase).find()) {
                return "zh-CN";
            }
            if (Pattern.compile("CJK(TC|HK|TW)").matcher(upperCase).find()) {
                return "zh-TW";
            }
            if (Pattern.compile("CJK(KR|KO)").matcher(upperCase).find()) {
                return "ko";
            }
        }
        return null;
    }

    /**
     * Copies the byte range from fromOffset up to, but not including, toOffset in chunks of up to
     * 64 KiB; a file shorter than the range throws EOFException.
     */
    public static final void copyRange(RandomAccessFile file, BufferedOutputStream out, OffsetCounter pos, long fromOffset, long toOffset) throws IOException {
        byte[] buf = new byte[65536];
        file.seek(fromOffset);
        long remaining = toOffset - fromOffset;
        long j = remaining;
        while (j > 0) {
            int read = file.read(buf, 0, (int) Math.min(j, 65536L));
            if (read < 0) {
                throw new EOFException();
            }
            out.write(buf, 0, read);
            j -= read;
        }
        // position is advanced once by the whole range, which matches the bytes written because
        // any short read either loops again or throws.
        pos.position += remaining;
    }

    public static String readText(RandomAccessFile file, long offset, int length) throws IOException {
        // The length is clamped to the bytes left after offset and never goes below zero, so
        // reading near or past the end returns a shorter or empty string instead of failing.
        int actualLen = (int) Math.min(length, file.length() - offset);
        byte[] buf = new byte[Math.max(actualLen, 0)];
        file.seek(offset);
        file.readFully(buf);
        // ISO-8859-1 maps each byte to one char, which lets callers use string indexes as byte
        // offsets.
        return new String(buf, CharsetConstants.ISO_8859_1);
    }
}
