package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import com.bradania.mendeley.core.BradaniaCore;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reader's annotation store (a repository over the annotation file beside a paper) through the
 * native core: a highlight and a sticky note are added, the note moved, the highlight recoloured
 * and noted, deleted and restored, the file reverted to an older copy, margin stamps taken out of
 * the text, and a second repository reads it all back from the file; a note added while a sync
 * pass runs stays when the pass writes the file back.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnotationStoreTest {
    private static final String STAMP = "Downloaded from example.org on 1 May 2026";

    @Test
    public void storeKeepsEachEditInTheFile() throws Exception {
        File dir = Files.createTempDirectory("annotations").toFile();
        File sidecar = AnnotationFiles.sidecarFor(new File(dir, "ideal.pdf"));
        AnnotationRepository repo = open(sidecar);

        run(c -> repo.add("highlight",
                Collections.singletonList(new AnchorEntry("", new JSONObject().put("quote", new JSONObject().put("exact", "Ideal theory")))),
                "Ideal theory " + STAMP, 0, Collections.singletonList(new RectF(72, 100, 300, 114)),
                new AnnotationAppearance(0xFFFFEB3B), positions(1, 72, 100, 300, 114), c));
        run(c -> repo.add("sticky_note", Collections.emptyList(), "See part two", 0,
                Collections.emptyList(), new AnnotationAppearance(0xFFFFEB3B), positions(1, 50, 60, 50, 60), c));
        StoredHighlight highlight = find(repo, "highlight");
        String stickyId = find(repo, "sticky_note").id;
        assertEquals(0, highlight.pageIndex);
        assertEquals(new RectF(72, 100, 300, 114), highlight.pageRects.get(0));
        assertEquals(1, new JSONObject(new String(BradaniaCore.annotationsAnchors(repo.getInkBytes()), StandardCharsets.UTF_8))
                .getJSONArray("anchors").length());

        // Move the sticky note to page 2, recolour the highlight and write a note on it.
        run(c -> repo.transact("move sticky", fn(new PageRenderer(repo, stickyId, 1, 200, 300)), c));
        byte[] green = AnnotationRepository.Companion.encode(AnnotationRepository.Companion.localIdPatch(highlight.id)
                .put("color", new JSONObject().put("r", 0x4C).put("g", 0xAF).put("b", 0x50)));
        byte[] note = AnnotationRepository.Companion.encode(AnnotationRepository.Companion.localIdPatch(highlight.id)
                .put("text", "Noether's key lemma"));
        run(c -> repo.transact("color", bytes -> BradaniaCore.annotationsSetColor(bytes, green), c));
        run(c -> repo.transact("note", bytes -> BradaniaCore.annotationsUpdateText(bytes, note), c));
        StoredHighlight sticky = find(repo, "sticky_note");
        assertEquals(1, sticky.pageIndex);
        assertEquals(new RectF(200, 300, 200, 300), sticky.pageRects.get(0));
        assertEquals("See part two", sticky.text);
        assertEquals(0xFF4CAF50, find(repo, "highlight").colorArgb);
        assertEquals("Noether's key lemma", find(repo, "highlight").comment);
        byte[] edited = repo.getInkBytes();

        // Delete and restore the highlight, which the server never had.
        run(c -> repo.delete(highlight.id, c));
        assertNull(find(repo, "highlight"));
        run(c -> repo.transact("restore", bytes -> BradaniaCore.annotationsRestore(bytes,
                AnnotationRepository.Companion.encode(AnnotationRepository.Companion.localIdPatch(highlight.id))), c));
        assertEquals("Noether's key lemma", find(repo, "highlight").comment);

        // Delete it again, then revert the file to its copy from before.
        run(c -> repo.delete(highlight.id, c));
        assertNull(find(repo, "highlight"));
        assertTrue((Boolean) run(c -> repo.revert("undo", edited, c)));
        assertEquals(0xFF4CAF50, find(repo, "highlight").colorArgb);
        assertTrue(new File(sidecar.getPath() + ".before-revert").isFile());

        // Margin stamps go out of the highlight's text, not out of the sticky note's.
        assertTrue((Boolean) run(c -> repo.takeOutStamps(Collections.singletonMap(0, Collections.singletonList(STAMP)), c)));
        assertEquals("Ideal theory", find(repo, "highlight").text);

        // A repository opened on the file afterwards reads the same annotations.
        AnnotationRepository reloaded = open(sidecar);
        assertEquals(2, reloaded.getAnnotations().size());
        StoredHighlight read = find(reloaded, "highlight");
        assertEquals(highlight.id, read.id);
        assertEquals(0xFF4CAF50, read.colorArgb);
        assertEquals("Noether's key lemma", read.comment);
        assertEquals("Ideal theory", read.text);
        assertEquals(new RectF(200, 300, 200, 300), find(reloaded, "sticky_note").pageRects.get(0));
        assertFalse(read.pageRects.isEmpty());

        // A sync pass writes back the file it read; a note added while it ran stays.
        byte[] pass = (byte[]) run(c -> repo.unarchive(c));
        run(c -> repo.add("sticky_note", Collections.emptyList(), "Added during sync", 0,
                Collections.emptyList(), new AnnotationAppearance(0xFFFFEB3B), positions(1, 40, 40, 40, 40), c));
        run(c -> repo.rearchive(pass, c));
        assertEquals(3, repo.getAnnotations().size());
        assertEquals(3, open(sidecar).getAnnotations().size());
    }

    private static AnnotationRepository open(File sidecar) throws Exception {
        AnnotationRepository repo = new AnnotationRepository(new ArchiveStore(new SourceHolder(new Codec(sidecar)), "ideal"));
        run(c -> repo.refresh(c));
        return repo;
    }

    /** The extra fields of an add: one position on a 1-based page. */
    private static JSONObject positions(int page, double left, double top, double right, double bottom) throws Exception {
        return new JSONObject().put("positions", new JSONArray().put(new JSONObject().put("page", page)
                .put("top_left", new JSONObject().put("x", left).put("y", top))
                .put("bottom_right", new JSONObject().put("x", right).put("y", bottom))));
    }

    private static StoredHighlight find(AnnotationRepository repo, String kind) {
        List<StoredHighlight> annotations = repo.getAnnotations();
        for (StoredHighlight annotation : annotations) {
            if (annotation.kind.equals(kind)) {
                return annotation;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Function1<byte[], byte[]> fn(Function1<?, ?> edit) {
        return (Function1<byte[], byte[]>) edit;
    }

    /** A suspend call of the repository, given its continuation. */
    @SuppressWarnings("rawtypes")
    private interface Suspending {
        Object call(Continuation c) throws Exception;
    }

    /** Runs a suspend call of the repository to its end. */
    private static Object run(Suspending body) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
            try {
                return body.call(c);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
