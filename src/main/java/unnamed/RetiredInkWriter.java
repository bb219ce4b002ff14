package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import kotlin.Unit;

/**
 * Writes ink taken out of a sidecar to a file of its own. Kind 22 writes the bytes it gets to the
 * retired-ink file beside the PDF, through a temporary file so a reader never sees half of it.
 */
public final class RetiredInkWriter implements DrawFunction {
    public final int kind;
    public final File file;

    public RetiredInkWriter(int kind, File file) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public Object invoke(Object bytes) {
        File temp = new File(file.getPath() + ".tmp");
        try {
            Files.write(temp.toPath(), (byte[]) bytes);
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            temp.delete();
            throw new IllegalStateException("retired ink write failed: " + file, e);
        }
        return Unit.INSTANCE;
    }
}
