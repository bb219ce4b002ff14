package unnamed;

import com.bradania.mendeley.companion.UnreadableDocumentException;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzbyk;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Decoding of the base64 values and deflated parts of protected documents. */
public final class Base64Helper {
    private Base64Helper() {
    }

    /** The bytes of a base64 attribute value; a missing or malformed value is unreadable. */
    public static byte[] decode(String text) throws UnreadableDocumentException {
        if (text == null) {
            throw new UnreadableDocumentException("a base64 value is missing", null);
        }
        try {
            return Base64.getMimeDecoder().decode(text.trim());
        } catch (IllegalArgumentException e) {
            throw new UnreadableDocumentException("a base64 value does not decode", e);
        }
    }

    /** The message that parser reads from the base64 text; text that does not decode throws zzbyk. */
    public static Object parse(String text, kotlin.jvm.functions.Function1<byte[], Object> parser) throws zzbyk {
        try {
            return parser.invoke(Base64.getDecoder().decode(text));
        } catch (IllegalArgumentException e) {
            throw new zzbyk("not base64: " + e.getMessage());
        }
    }

    /**
     * Raw-deflated [data] inflated to [size] bytes; data that does not inflate, or inflates to
     * another size, is unreadable.
     */
    public static byte[] inflate(long size, byte[] data) throws UnreadableDocumentException {
        Inflater inflater = new Inflater(true);
        try {
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.min(size, 1 << 20));
            byte[] chunk = new byte[8192];
            while (!inflater.finished()) {
                int count = inflater.inflate(chunk);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(chunk, 0, count);
                if (out.size() > size) {
                    throw new UnreadableDocumentException("a part inflates past its declared size", null);
                }
            }
            if (out.size() != size) {
                throw new UnreadableDocumentException("a part inflates to " + out.size() + " bytes, not " + size, null);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            throw new UnreadableDocumentException("a part does not inflate", e);
        } finally {
            inflater.end();
        }
    }
}
