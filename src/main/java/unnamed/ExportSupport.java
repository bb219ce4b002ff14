package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Writes the parts of an export archive: CSV tables, texts and copied files. */
public final class ExportSupport {
    private ExportSupport() {
    }

    public static ExportSupport create(Context context) {
        return new ExportSupport();
    }

    /** Writes one CSV entry; each row is a list of cells, quoted as RFC 4180 says. */
    public void writeCsv(ZipOutputStream zip, String name, List<List<String>> rows) throws IOException {
        StringBuilder text = new StringBuilder();
        for (List<String> row : rows) {
            for (int i = 0; i < row.size(); i++) {
                if (i > 0) {
                    text.append(',');
                }
                String cell = row.get(i) == null ? "" : row.get(i);
                text.append('"').append(cell.replace("\"", "\"\"")).append('"');
            }
            text.append("\r\n");
        }
        ContinuationTask.writeZipEntry(zip, name, text.toString());
    }

    /** Writes one entry with the given bytes. */
    public void writeBytes(ZipOutputStream zip, String name, byte[] bytes) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(bytes);
        zip.closeEntry();
    }

    /** Copies file into one entry. */
    public void writeFile(ZipOutputStream zip, String name, File file) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                zip.write(buffer, 0, n);
            }
        }
        zip.closeEntry();
    }
}
