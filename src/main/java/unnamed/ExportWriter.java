/*
 * Builds a reading-mode report as one JSON object and saves it as UTF-8 text in a given folder.
 * The object that buildReport returns is the form writeToCache takes, and writeToCache hands back
 * the file it wrote.
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Writes a reading-mode report. */
public final class ExportWriter {
    private ExportWriter() {
    }

    /** The report: its title, head, device, text provider (when configured) and block descriptions. */
    public static JSONObject buildReport(String title, List descriptions, ExportHeader header, ProviderConfig config) throws JSONException {
        // Android's JSONObject.put removes a key whose value is null, so without a config the
        // report has no provider key at all rather than a null one. The descriptions list becomes
        // the blocks array in list order.
        return new JSONObject().put("title", title).put("header", new JSONObject().put("text", header.text).put("level", header.level))
                .put("device", new JSONObject().put("release", Build.VERSION.RELEASE).put("model", Build.MODEL))
                .put("provider", config == null ? null : new JSONObject().put("name", config.name).put("options", config.options))
                .put("blocks", new JSONArray(descriptions));
    }

    /** report written to "reading-report.json" in dir; the file. */
    public static File writeToCache(File dir, JSONObject report) throws IOException {
        File file = new File(dir, "reading-report.json");
        // Files.write with no options creates the file or truncates an existing one, so each
        // export replaces the previous report in dir.
        Files.write(file.toPath(), report.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
