package unnamed;

import java.io.File;

/** Names derived from file names. */
public final class FileNames {
    private FileNames() {
    }

    /** The file's name without its last extension: "paper.v2.pdf" gives "paper.v2". */
    public static String nameOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** name with suffix appended: "notes" and ".zip" give "notes.zip". */
    public static String withSuffix(String name, String suffix) {
        return name + suffix;
    }
}
