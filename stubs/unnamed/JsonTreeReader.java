// Stands in for com.google.gson.internal.Streams under a made-up name (ML Kit's shaded gson):
// reads one JSON value as a tree, handing on to gson's Streams.parse.
package unnamed;

import com.google.android.gms.internal.mlkit_translate.zzcc;
import com.google.android.gms.internal.mlkit_translate.zzci;
import com.google.android.gms.internal.mlkit_translate.zzdd;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Streams;
import com.google.gson.stream.MalformedJsonException;

/** Reads JSON values as trees. */
public final class JsonTreeReader {
    private JsonTreeReader() {
    }

    /**
     * Reads the next value from source, with source's strictness. An empty document reads as
     * JsonNullNode.INSTANCE. Like gson's Streams.parse, malformed or badly numbered input throws
     * zzci (JsonSyntaxException), with a malformed-JSON cause as zzdd, and other I/O failures throw
     * zzcc (JsonIOException); nothing checked is thrown.
     */
    public static JsonNode read(JsonTokenReader source) {
        source.applyStrictness();
        JsonElement element;
        try {
            element = Streams.parse(source.reader);
        } catch (JsonSyntaxException e) {
            Throwable cause = e.getCause();
            if (cause == null) {
                throw new zzci(e.getMessage());
            }
            if (cause instanceof MalformedJsonException) {
                cause = new zzdd(cause.getMessage(), cause);
            }
            throw new zzci(cause);
        } catch (JsonIOException e) {
            throw new zzcc(e.getCause() != null ? e.getCause() : e);
        }
        return element.isJsonNull() ? JsonNullNode.INSTANCE : new JsonNode(element);
    }
}
