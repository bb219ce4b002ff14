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

    /** The name's last extension without its dot; "" when it has none. */
    public static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(dot + 1) : "";
    }

    /**
     * The file name stem.ext, with characters that file systems refuse turned into spaces,
     * whitespace runs collapsed and the stem cut at 120 characters; " (2)", " (3)"... is added
     * while the folder source holds the name. Null when the stem is blank.
     */
    public static String build(Source source, String stem, String ext) {
        String clean = stem.replaceAll("[\\\\/:*?\"<>|\\x00-\\x1F]", " ").replaceAll("\\s+", " ").trim();
        if (clean.length() > 120) {
            clean = clean.substring(0, 120).trim();
        }
        if (clean.isEmpty()) {
            return null;
        }
        String name = clean + "." + ext;
        for (int n = 2; source.getTakenNames().contains(name); n++) {
            name = clean + " (" + n + ")." + ext;
        }
        return name;
    }

    /** name with suffix appended: "notes" and ".zip" give "notes.zip". */
    public static String withSuffix(String name, String suffix) {
        return name + suffix;
    }
}
