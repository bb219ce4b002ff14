package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The decode side of an ink sidecar's codec: turns the sidecar file's bytes into the ink bytes
 * that edits work on. A missing or blank file holds no ink yet and decodes to null.
 */
public final class InkDecoder implements Function1<Object, Object> {
    @Override
    public Object invoke(Object value) {
        byte[] bytes = (byte[]) value;
        for (byte b : bytes) {
            // Any byte other than JSON whitespace means the file holds a document.
            if (b != ' ' && b != '\n' && b != '\r' && b != '\t') {
                return bytes;
            }
        }
        return null;
    }
}
