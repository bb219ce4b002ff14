package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Splits the rebuilt text of a Word binary document into manuscript items. Paragraph, cell and
 * page marks end paragraphs; of each field only the shown result is kept; note reference marks
 * become [n], endnotes (those at the given reference positions) in lower-case Roman numerals and
 * footnotes in Arabic ones, as Word numbers them by default.
 */
public final class WordTextSplitter {
    private final Set endnotePositions;

    public WordTextSplitter(Set endnotePositions) {
        this.endnotePositions = endnotePositions;
    }

    /** The paragraphs of the characters [start, end) of [text], with heading levels from [resolver] when there is one. */
    public ArrayList split(String text, int start, int end, NoteResolver resolver) {
        ArrayList<Object> items = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        // One entry per open field: true while its instruction is read, false once its result is.
        ArrayList<Boolean> fields = new ArrayList<>();
        int footnotes = 0;
        int endnotes = 0;
        StoryKind endnoteKind = new StoryKind(19);
        int limit = Math.min(end, text.length());
        for (int cp = start; cp < limit; cp++) {
            char c = text.charAt(cp);
            if (c == '\u0013') {
                fields.add(Boolean.TRUE);
                continue;
            }
            if (c == '\u0014') {
                if (!fields.isEmpty()) {
                    fields.set(fields.size() - 1, Boolean.FALSE);
                }
                continue;
            }
            if (c == '\u0015') {
                if (!fields.isEmpty()) {
                    fields.remove(fields.size() - 1);
                }
                continue;
            }
            if (fields.contains(Boolean.TRUE)) {
                continue;
            }
            if (c == '\r' || c == '\u0007' || c == '\u000c') {
                String paragraph = current.toString();
                if (!paragraph.trim().isEmpty()) {
                    items.add(new ManuscriptParagraph(paragraph, resolver == null ? 0 : resolver.headingLevelAt(cp)));
                }
                current.setLength(0);
            } else if (c == '\u0002') {
                if (endnotePositions.contains(cp)) {
                    endnotes++;
                    current.append('[').append(endnoteKind.label(endnotes)).append(']');
                } else {
                    footnotes++;
                    current.append('[').append(footnotes).append(']');
                }
            } else {
                appendShown(c, current);
            }
        }
        String rest = current.toString();
        if (!rest.trim().isEmpty()) {
            items.add(new ManuscriptParagraph(rest, 0));
        }
        return items;
    }

    /** Adds [c] as the page shows it: line breaks, tabs and hyphens kept, other marks dropped. */
    private static void appendShown(char c, StringBuilder out) {
        if (c == '\u000b') {
            out.append('\n');
        } else if (c == '\t') {
            out.append('\t');
        } else if (c == '\u001e') {
            out.append('-');
        } else if (c >= ' ') {
            out.append(c);
        }
    }

    /**
     * The notes of the story of [length] characters from [start] of [text]: each note starts at its
     * reference mark and runs to the next one; its paragraphs are joined with line breaks.
     */
    public static List extractStory(int start, int length, StoryKind kind, String text) {
        ArrayList<Object> notes = new ArrayList<>();
        int end = (int) Math.min((long) start + length, text.length());
        if (start < 0 || start >= end) {
            return notes;
        }
        StringBuilder current = null;
        int number = 0;
        // One entry per open field: true while its instruction is read, false once its result is.
        ArrayList<Boolean> fields = new ArrayList<>();
        for (int cp = start; cp < end; cp++) {
            char c = text.charAt(cp);
            if (c == '\u0002') {
                if (current != null) {
                    addNote(notes, kind, number, current);
                }
                number++;
                current = new StringBuilder();
                continue;
            }
            if (current == null) {
                continue;
            }
            if (c == '\u0013') {
                fields.add(Boolean.TRUE);
            } else if (c == '\u0014') {
                if (!fields.isEmpty()) {
                    fields.set(fields.size() - 1, Boolean.FALSE);
                }
            } else if (c == '\u0015') {
                if (!fields.isEmpty()) {
                    fields.remove(fields.size() - 1);
                }
            } else if (fields.contains(Boolean.TRUE)) {
                continue;
            } else if (c == '\r' || c == '\u0007' || c == '\u000c') {
                current.append('\n');
            } else {
                appendShown(c, current);
            }
        }
        if (current != null) {
            addNote(notes, kind, number, current);
        }
        return notes;
    }

    private static void addNote(ArrayList<Object> notes, StoryKind kind, int number, StringBuilder text) {
        String shown = text.toString().trim();
        if (!shown.isEmpty()) {
            notes.add(new ManuscriptNote(kind.label(number), shown, kind.isEndnote()));
        }
    }
}
