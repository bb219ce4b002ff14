package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Names the archives that batch exports write. */
public final class ExportPaths {
    private ExportPaths() {
    }

    /** A zip in dir named baseName and the local time, such as "AcmeFigures-20261216-2105.zip". */
    public static File resolve(File dir, String baseName) {
        String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.ROOT).format(new Date());
        return new File(dir, baseName + "-" + stamp + ".zip");
    }
}
