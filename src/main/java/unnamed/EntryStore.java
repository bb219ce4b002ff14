package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entries kept per scope in one JSON file each under a folder: an object of entry id to entry.
 * Readers and writers that change a file hold lock for the whole read, change and write.
 */
public final class EntryStore {
    /** Held while a scope's file is read, changed and written back. */
    public final Object lock = new Object();
    private final File dir;

    public EntryStore(File dir) {
        this.dir = dir;
    }

    /** The file of scope. */
    public File fileFor(String scope) {
        return new File(this.dir, scope + ".json");
    }

    /** The entries in file, in stored order; none when the file is missing or unreadable. */
    public Map<String, EntryValue> readEntries(File file) {
        LinkedHashMap<String, EntryValue> entries = new LinkedHashMap<>();
        if (!file.isFile()) {
            return entries;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String id = keys.next();
                JSONObject entry = json.optJSONObject(id);
                if (entry != null) {
                    entries.put(id, new EntryValue(entry));
                }
            }
        } catch (IOException | JSONException e) {
            entries.clear();
        }
        return entries;
    }

    /** Replaces file's content with entries; false when it could not be written. */
    public boolean writeEntries(Map<String, EntryValue> entries, File file) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, EntryValue> entry : entries.entrySet()) {
                json.put(entry.getKey(), entry.getValue().json);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        this.dir.mkdirs();
        return FileOps.writeString(file, json.toString());
    }
}
