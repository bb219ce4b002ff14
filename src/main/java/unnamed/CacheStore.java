package unnamed;

import android.content.Context;

import java.io.File;

/** The folder in the app's cache where exports build their archives before they are moved. */
public final class CacheStore {
    public final File dir;

    private CacheStore(File dir) {
        this.dir = dir;
    }

    public static CacheStore open(Context context) {
        File dir = new File(context.getCacheDir(), "export-work");
        dir.mkdirs();
        return new CacheStore(dir);
    }
}
