package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Keeps each theme's list of entries in a JSON file of its own under dir, named by the theme's tag. */
public final class ThemeStore {
    public final File dir;

    public ThemeStore(File dir) {
        this.dir = dir;
    }

    /** The file of tag's list, its name made safe for a file name. */
    public File fileFor(String tag) {
        return new File(dir, tag.replaceAll("[^A-Za-z0-9._-]", "_") + ".json");
    }

    /**
     * Writes items as tag's list, replacing the one stored. The list goes to a side file first and
     * is then moved over the old one, so a failed write leaves the old list whole.
     */
    public void save(String tag, List items) throws IOException {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.put(JSONObject.wrap(item));
        }
        dir.mkdirs();
        File file = fileFor(tag);
        File side = new File(dir, file.getName() + ".tmp");
        Files.write(side.toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
        Files.move(side.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
