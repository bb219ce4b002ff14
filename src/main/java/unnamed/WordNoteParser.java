package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the paragraph styles of a Word binary document: the paragraph property pages (PapxFkp) of
 * the WordDocument stream, and the style names of the stylesheet (STSH) in the table stream.
 */
public final class WordNoteParser {
    private static final int PAGE = 512;

    private WordNoteParser() {
    }

    /**
     * Adds the paragraph runs of the property page at [pageOffset] of [word] to [runs]: each run's
     * byte range and the style index that starts its properties (0, Normal, when it has none).
     */
    public static void readPage(ByteBuffer document, byte[] word, int pageOffset, ArrayList runs) {
        int count = word[pageOffset + PAGE - 1] & 0xff;
        // count + 1 offsets and count 13-byte entries must fit before the count byte.
        if (count == 0 || (count + 1) * 4 + count * 13 > PAGE - 1) {
            return;
        }
        int entries = pageOffset + (count + 1) * 4;
        for (int i = 0; i < count; i++) {
            int fcStart = document.getInt(pageOffset + i * 4);
            int fcEnd = document.getInt(pageOffset + (i + 1) * 4);
            int wordOffset = word[entries + i * 13] & 0xff;
            int style = 0;
            if (wordOffset != 0) {
                int papx = pageOffset + wordOffset * 2;
                int size = word[papx] & 0xff;
                // A zero size byte is followed by the size in words; the style index comes first.
                int istd = size == 0 ? papx + 2 : papx + 1;
                if (istd + 2 <= pageOffset + PAGE - 1) {
                    style = document.getShort(istd) & 0xffff;
                }
            }
            if (fcEnd > fcStart) {
                runs.add(new ParagraphRun(fcStart, fcEnd, style));
            }
        }
    }

    /**
     * The style names of the stylesheet at [offset] ([length] bytes) of [table], by style index.
     * The built-in heading styles (sti 1 to 9) are named "heading N" whatever their stored name.
     */
    public static Map readNoteMap(byte[] table, int offset, int length) {
        HashMap<Integer, String> names = new HashMap<>();
        if (offset < 0 || length < 6 || (long) offset + length > table.length) {
            return names;
        }
        ByteBuffer buffer = ByteBuffer.wrap(table).order(ByteOrder.LITTLE_ENDIAN);
        int end = offset + length;
        int infoSize = buffer.getShort(offset) & 0xffff;
        int styleCount = buffer.getShort(offset + 2) & 0xffff;
        int baseSize = buffer.getShort(offset + 4) & 0xffff;
        int position = offset + 2 + infoSize;
        for (int index = 0; index < styleCount && position + 2 <= end; index++) {
            int size = buffer.getShort(position) & 0xffff;
            position += 2;
            if (size > 0 && position + size <= end) {
                int sti = buffer.getShort(position) & 0x0fff;
                if (sti >= 1 && sti <= 9) {
                    names.put(index, "heading " + sti);
                } else if (baseSize + 2 <= size) {
                    int nameAt = position + baseSize;
                    int characters = buffer.getShort(nameAt) & 0xffff;
                    if (nameAt + 2 + characters * 2 <= position + size) {
                        names.put(index, new String(table, nameAt + 2, characters * 2, StandardCharsets.UTF_16LE));
                    }
                }
            }
            position += size;
        }
        return names;
    }
}
