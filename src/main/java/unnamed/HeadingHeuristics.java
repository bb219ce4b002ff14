package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Joins classified lines into blocks, and tells whether a line continues a heading. */
public final class HeadingHeuristics {
    /** A reference-list entry start: "[12]", "12." or "12 " at the start of a line. */
    public static final zg5 a = new zg5("^\\s*(?:\\[\\p{Nd}{1,4}\\]|\\p{Nd}{1,4}\\.(?!\\p{Nd})\\s)");
    /** A list item's mark opening a line: a bullet or dash, "1." or "(a)". */
    public static final zg5 LIST_MARK = new zg5("^\\s*([\u2022\u2013*-]|\\d+[.)]|\\([a-z0-9]+\\))\\s");
    /** A line that ends a sentence, clause or lead-in, after which a list may open. */
    private static final zg5 LEAD_END = new zg5("[.:;]\\s*$");

    private HeadingHeuristics() {
    }

    /** Whether next can join the heading line prev: not numbered, not a caption, not a finished sentence. */
    public static boolean b(LayoutBlockClassifier classifier, Item next, Item prev) {
        return SectionNumbers.N(next.c) == null && !ReadingModeExporter.isCaptionLabel(next.c) && !d(classifier, next);
    }

    /** Whether line ends a sentence (a full stop, question or exclamation mark). */
    public static boolean d(LayoutBlockClassifier classifier, Item line) {
        String text = line.c.trim();
        return text.endsWith(".") || text.endsWith("?") || text.endsWith("!") || text.endsWith("\u3002");
    }

    /**
     * Joins the lines into blocks: a line joins the open block when it is on the same page, has
     * the same kind (or is a caption's next line, which reads as a paragraph) and size within 0.5,
     * lies within 1.5 line heights below it, and is not a region
     * heading or a list item's first line (a line opening with a list mark in a block that is a
     * list item, or after a line ending in ".", ":" or ";"). Header/footer lines go into the
     * secondary blocks. Paragraphs after a references heading become REFERENCE blocks, one for each
     * entry. Returns (blocks, secondary blocks).
     */
    public static q94 a(LayoutBlockClassifier classifier, ArrayList items, ArrayList kinds, SortedRegion region) {
        Set<Object> regionLines = new HashSet<>(region.c);
        List<LayoutBlock> blocks = new ArrayList<>();
        List<LayoutBlock> secondary = new ArrayList<>();
        List<Item> open = new ArrayList<>();
        ParagraphKind openKind = null;
        boolean openReference = false;
        boolean inReferences = false;
        for (int index = 0; index < items.size(); index++) {
            Item item = (Item) items.get(index);
            ParagraphKind kind = (ParagraphKind) kinds.get(index);
            if (kind == ParagraphKind.HEADING) {
                inReferences = "References".equals(Resources2.find(item.c)) || "Bibliography".equals(Resources2.find(item.c));
            }
            boolean reference = inReferences && kind == ParagraphKind.PARAGRAPH;
            Item last = open.isEmpty() ? null : open.get(open.size() - 1);
            boolean joins = last != null && (kind == openKind || openKind == ParagraphKind.CAPTION && kind == ParagraphKind.PARAGRAPH) && last.a == item.a && Math.abs(last.h - item.h) < 0.5F
                    && item.d - last.f <= 1.5F * Math.max(item.h, 1.0F) && !regionLines.contains(index)
                    && !(reference && a.a(item.c)) && !(LIST_MARK.a(item.c) && (LIST_MARK.a(open.get(0).c) || LEAD_END.a(last.c)));
            if (!joins) {
                close(open, openKind, openReference, blocks, secondary);
                open = new ArrayList<>();
                openKind = kind;
                openReference = reference;
            }
            open.add(item);
        }
        close(open, openKind, openReference, blocks, secondary);
        return new q94(blocks, secondary);
    }

    private static void close(List<Item> lines, ParagraphKind kind, boolean reference, List<LayoutBlock> blocks,
                              List<LayoutBlock> secondary) {
        if (lines.isEmpty()) {
            return;
        }
        StringBuilder text = new StringBuilder();
        List<LineRef> refs = new ArrayList<>();
        for (Item line : lines) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(line.c);
            refs.add(new LineRef(line.a, line.k));
        }
        BlockType type;
        if (reference) {
            type = BlockType.REFERENCE;
        } else if (kind == ParagraphKind.HEADING) {
            type = BlockType.HEADING;
        } else if (kind == ParagraphKind.CAPTION) {
            type = BlockType.CAPTION;
        } else if (kind == ParagraphKind.EQUATION) {
            type = BlockType.EQUATION;
        } else {
            type = BlockType.PARAGRAPH;
        }
        List<LayoutBlock> target = kind == ParagraphKind.HEADER_FOOTER ? secondary : blocks;
        String id = (kind == ParagraphKind.HEADER_FOOTER ? "s" : "b") + lines.get(0).a + "-" + target.size();
        target.add(new LayoutBlock(id, type, text.toString(), refs));
    }
}
