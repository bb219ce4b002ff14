package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * Keeps the paper cards' data, one file per card key in dir. Writers lock the store object around
 * reading the stored version and replacing the file, and add one to counter after each completed
 * write.
 */
public final class CardStore {
    /** Characters a card key may keep in its file name; every other one becomes a hyphen. */
    private static final Pattern UNSAFE = Pattern.compile("[^A-Za-z0-9_-]");

    /** The directory of the card files; made by the first write. */
    public final File dir;
    /** How many cards were written through this store. */
    public final AtomicInteger counter = new AtomicInteger();

    public CardStore(File dir) {
        this.dir = dir;
    }

    /**
     * The file that holds the card of key: every character outside letters, digits, underscore
     * and hyphen becomes a hyphen, e.g. "a/b" maps to a-b.card.
     */
    public File fileFor(String key) {
        return new File(this.dir, UNSAFE.matcher(key).replaceAll("-") + ".card");
    }

    /** The header of the card stored for key; null when none is stored or it can't be read. */
    public CardHeader read(String key) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        try {
            return CardSupport.parse(FileIo.readBytes(file));
        } catch (Exception e) {
            return null;
        }
    }
}
