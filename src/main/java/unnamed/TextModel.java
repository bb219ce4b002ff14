package unnamed;

import java.io.File;

/** The local text model: its file, null when none is installed. */
public final class TextModel {
    public final File file;

    public TextModel(File file) {
        this.file = file;
    }
}
