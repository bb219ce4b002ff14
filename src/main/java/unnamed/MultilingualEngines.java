package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Loads the translation engine on the downloaded multilingual model. */
public final class MultilingualEngines {
    public static final MultilingualEngines INSTANCE = new MultilingualEngines();

    /** The first four bytes of every GGUF model file. */
    private static final byte[] GGUF_MAGIC = {'G', 'G', 'U', 'F'};

    private MultilingualEngines() {
    }

    /**
     * The engine, or null when the model is not downloaded or its file is not a GGUF model, for
     * example a server error page saved in its place.
     */
    public MultilingualEngine load(Context context) {
        File model = ModelFiles.findModel(context);
        if (model == null || !hasModelHeader(model)) {
            return null;
        }
        return new MultilingualEngine(model);
    }

    private static boolean hasModelHeader(File file) {
        byte[] header = new byte[GGUF_MAGIC.length];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < header.length) {
                int n = in.read(header, read, header.length - read);
                if (n < 0) {
                    return false;
                }
                read += n;
            }
        } catch (IOException e) {
            return false;
        }
        for (int i = 0; i < header.length; i++) {
            if (header[i] != GGUF_MAGIC[i]) {
                return false;
            }
        }
        return true;
    }
}
