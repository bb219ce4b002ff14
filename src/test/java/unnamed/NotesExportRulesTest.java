/*
 * Writes sample highlights through the notes exporters and checks the Markdown, JSON and HTML they
 * produce. Every Markdown and JSON case goes through write, which wraps the notes in a
 * NotesSession titled "paper" whose CitationItem has file id "f1" and no cite key, and picks the
 * format by variant: 1 gives a Markdown file, 0 a JSON bundle. The HTML case builds its own Paper
 * and CiteSource and calls buildHtml directly. The note helper gives every highlight the same
 * half-transparent colour, whose alpha each export leaves out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of the notes exports: pages in numeric order and one-based, an id once per page, the
 * forms of sticky notes, underlines, area highlights and comments; the JSON bundle's item and
 * notes; the HTML's escaping and the duplicates it leaves out.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesExportRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void markdownGroupsPagesInOrder() throws Exception {
        // Page 10 comes first, so the numeric sort is what puts p.11 after p.2; the second "a"
        // note has to vanish for "again" to be absent from the output.
        List<StoredHighlight> notes = Arrays.asList(
                note("late", "highlight", 10, "late text", null),
                note("a", "highlight", 1, "first", "line1\nline2"),
                note("a", "highlight", 1, "again", null),
                note("u", "underline", 1, null, null),
                note("s", "sticky_note", 1, "sticky", null),
                note("r", "highlight", 1, null, null));
        // Variant 1 writes Markdown into the temporary folder and names the file after the session
        // title.
        File file = write(notes, 1);
        assertEquals("paper-notes.md", file.getName());
        // Stored pages are zero-based, so 1 prints as p.2 and 10 as p.11. A comment goes one level
        // deeper behind the mark, and each further line of it is indented to match. An underline
        // with no text prints as an empty "__", and a highlight with no text prints as "(area
        // highlight)".
        assertEquals("# paper\n\n## p.2\n\n- ==first==\n  - \uD83D\uDCDD line1\n    line2\n- __\n- \uD83D\uDCDD sticky\n"
                + "- (area highlight)\n\n## p.11\n\n- ==late text==\n\n", read(file));
    }

    @Test
    public void jsonBundleHoldsItemAndNotes() throws Exception {
        // Page 3 is listed first, yet the page-0 note is expected first, and the duplicate "a"
        // leaves two notes.
        List<StoredHighlight> notes = Arrays.asList(
                note("b", "highlight", 3, "later", null),
                note("a", "highlight", 0, "kept", null),
                note("a", "highlight", 0, "dropped", null));
        JSONObject bundle = new JSONObject(read(write(notes, 0)));
        JSONObject item = bundle.getJSONArray("items").getJSONObject(0);
        // Without a cite key the file id names the item.
        assertEquals("f1", item.getString("id"));
        // " Amalie  Emmy Noether " loses its outer and doubled spaces; the last word becomes the
        // family name and the rest the given names.
        assertEquals("Noether", item.getJSONArray("author").getJSONObject(0).getString("family"));
        assertEquals("Amalie Emmy", item.getJSONArray("author").getJSONObject(0).getString("given"));
        // A one-word name such as "Plato" is kept whole as a literal.
        assertEquals("Plato", item.getJSONArray("author").getJSONObject(1).getString("literal"));
        assertEquals(1921, item.getJSONObject("issued").getJSONArray("date-parts").getJSONArray(0).getInt(0));
        // The DOI "10.5555/1" is turned into a resolver URL.
        assertEquals("https://doi.org/10.5555/1", item.getString("url"));
        assertEquals(2, bundle.getJSONArray("notes").length());
        JSONObject first = bundle.getJSONArray("notes").getJSONObject(0);
        assertEquals("kept", first.getString("text"));
        // The stored page 0 is exported one-based.
        assertEquals(1, first.getInt("page"));
        assertEquals("f1", first.getString("itemId"));
        // The ARGB value 0x80336699 loses its alpha byte and becomes "#336699".
        assertEquals("#336699", first.getString("color"));
    }

    @Test
    public void htmlEscapesAndHidesDuplicates() {
        Paper paper = new Paper("f1", "<Rings & Ideals>", Arrays.asList("Noether", "Hilbert"), 1921, null, null, null, null, (String) null);
        // The fifth argument, "duplicate", marks this highlight, and the last assertion expects
        // its text "twice" to be left out of the HTML.
        StoredHighlight duplicate = new StoredHighlight("d", "highlight", 0xFF336699, "twice", "duplicate", 0,
                Collections.emptyList(), null, null, null, null, null, false, null, null, 0);
        String html = NotesExporter2.buildHtml(new NotesExporter2(Arrays.asList(note("a", "highlight", 0, "x < y", null), duplicate),
                paper, new CiteSource(Collections.singletonList("i"), true)));
        // Angle brackets and the ampersand in the title are escaped, and two authors are shortened
        // to the first author plus "et al.".
        assertTrue(html, html.contains("<h1>&lt;Rings &amp; Ideals&gt;</h1><p>Noether et al., 1921</p>"));
        // The note's text is escaped inside a span coloured with its highlight, followed by the
        // cite key "i" in parentheses.
        assertTrue(html, html.contains("<span style=\"background-color: #336699\">x &lt; y</span> (i)"));
        assertFalse(html, html.contains("twice"));
    }

    private File write(List<StoredHighlight> notes, int variant) throws Exception {
        CitationItem item = new CitationItem(null, "f1", "Ideal Theory", Arrays.asList(" Amalie  Emmy Noether ", "Plato"), 1921, "10.5555/1");
        // The exporter is run through invoke with two null arguments and returns the File it wrote
        // under the folder's root.
        return (File) new NotesExporter3(new NotesSession(item, notes, "paper"), folder.getRoot(), null, variant).invoke(null, null);
    }

    private static StoredHighlight note(String id, String kind, int page, String text, String comment) {
        // Only the id, kind, page, text and comment vary. Every note gets the colour 0x80336699,
        // and its kind and comment decide how it is printed.
        return new StoredHighlight(id, kind, 0x80336699, text, null, page, Collections.emptyList(), "2024-01-01T00:00:00Z",
                null, null, null, comment, false, null, null, 0);
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
