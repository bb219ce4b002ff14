package unnamed;

import java.io.File;
import java.io.FileFilter;

/** Accepts the card files of a CardStore folder (regular files named "*.card"). */
public final class CardFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".card");
    }
}
