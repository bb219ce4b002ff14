package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JsonEscaper quotes a value and escapes what JSON can't hold as it is. */
@RunWith(RobolectricTestRunner.class)
public class JsonEscaperTest {

    @Test
    public void quotesAndEscapesQuotesBackslashesAndControlCharacters() {
        StringBuilder out = new StringBuilder("x=");
        JsonEscaper.appendQuoted("say \"hi\"\\\n\t\u0001\u001f é/", out);
        assertEquals("x=\"say \\\"hi\\\"\\\\\\n\\t\\u0001\\u001f é/\"", out.toString());
    }
}
