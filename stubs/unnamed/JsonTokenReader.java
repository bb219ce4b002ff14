// Stands in for com.google.gson.stream.JsonReader under a made-up name (ML Kit's shaded gson): a
// JSON token reader. It wraps a real gson JsonReader and hands each call on to it.
package unnamed;

import com.google.android.gms.internal.mlkit_translate.zzdd;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;

/** Reads JSON tokens from a character stream. */
public final class JsonTokenReader {
    /** The gson reader that does the work. */
    public final JsonReader reader;

    /**
     * How strictly the reader parses: gson's Strictness ordinal + 1, so 1 is LENIENT, 2 is
     * LEGACY_STRICT (gson's default) and 3 is STRICT; 0 means unset and leaves the gson reader's
     * setting alone. It reaches the gson reader before each peek and each tree read.
     */
    public int strictness = 2;

    /** A reader over in. */
    public JsonTokenReader(Reader in) {
        this.reader = new JsonReader(in);
    }

    /** Passes strictness on to the gson reader; 0 and unknown values leave it unchanged. */
    void applyStrictness() {
        Strictness[] levels = Strictness.values();
        if (strictness >= 1 && strictness <= levels.length) {
            reader.setStrictness(levels[strictness - 1]);
        }
    }

    /**
     * The type of the next token, as gson's JsonToken ordinal + 1 (END_DOCUMENT is 10). gson's
     * MalformedJsonException comes out as zzdd.
     */
    public int peek() throws IOException {
        applyStrictness();
        try {
            return reader.peek().ordinal() + 1;
        } catch (MalformedJsonException e) {
            throw new zzdd(e.getMessage(), e);
        }
    }

    /** The gson reader's description: its position and path. */
    @Override
    public String toString() {
        return reader.toString();
    }
}
