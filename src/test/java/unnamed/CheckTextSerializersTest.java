/*
 * Checks that the check-text serializers turn objects into exactly the JSON shown and back again,
 * using the default Json configuration. The answer is encoded, its string compared and then
 * decoded. A document without "version" is decoded next. Decoding an answer without "papers" must
 * throw MissingFieldException. A request item with a null ref is encoded, and one with only a ref
 * is read back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import java.util.Arrays;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

/** The check-text serializers write and read JSON through kotlinx.serialization. */
public class CheckTextSerializersTest {
    private static final Json JSON = Json.Default;

    @Test
    public void answerRoundTripsWithItsVersionOptional() {
        // The papers are CitationRef values; after decoding they are compared with equals against
        // fresh ones.
        CheckTextAnswer answer = new CheckTextAnswer("r1", "2e", Instant.parse("2026-03-01T10:15:30Z"), true, Arrays.asList(new CitationRef("p1"), new CitationRef("p2")), 3);
        String json = JSON.encodeToString(CheckTextAnswerSerializer.INSTANCE, answer);
        // The expected string fixes the field order, the papers as a plain array of strings, and
        // the instant in ISO-8601 form.
        assertEquals("{\"request\":\"r1\",\"edition\":\"2e\",\"updatedAt\":\"2026-03-01T10:15:30Z\",\"complete\":true,\"papers\":[\"p1\",\"p2\"],\"version\":3}", json);
        CheckTextAnswer read = (CheckTextAnswer) JSON.decodeFromString(CheckTextAnswerSerializer.INSTANCE, json);
        assertEquals("r1", read.request);
        assertEquals(Instant.parse("2026-03-01T10:15:30Z"), read.updatedAt);
        assertTrue(read.complete);
        assertEquals(Arrays.asList(new CitationRef("p1"), new CitationRef("p2")), read.papers);
        assertEquals(3, read.version);

        CheckTextAnswer noVersion = (CheckTextAnswer) JSON.decodeFromString(CheckTextAnswerSerializer.INSTANCE, "{\"request\":\"r2\",\"edition\":\"1\",\"updatedAt\":\"2026-03-01T10:15:30Z\",\"complete\":false,\"papers\":[]}");
        // With "version" absent from the document, the decoded answer holds 1.
        assertEquals(1, noVersion.version);
        assertFalse(noVersion.complete);
    }

    @Test(expected = MissingFieldException.class)
    public void answerWithoutPapersIsRefused() {
        JSON.decodeFromString(CheckTextAnswerSerializer.INSTANCE, "{\"request\":\"r\",\"edition\":\"1\",\"updatedAt\":\"2026-03-01T10:15:30Z\",\"complete\":false}");
    }

    @Test
    public void requestItemLeavesOutWhatIsAbsent() {
        String json = JSON.encodeToString(CheckTextRequestItemSerializer.INSTANCE, new CheckTextRequestItem(null, "some text"));
        // The null ref yields no key at all; only the text is written.
        assertEquals("{\"\":\"some text\"}", json);
        // A document holding only a ref decodes, and the missing text comes back null.
        CheckTextRequestItem item = (CheckTextRequestItem) JSON.decodeFromString(CheckTextRequestItemSerializer.INSTANCE, "{\"ref\":\"p9\"}");
        assertEquals(new CitationRef("p9"), item.ref);
        assertNull(item.text);
    }
}
