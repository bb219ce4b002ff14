package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Loads the translation engine shipped in the app's assets under "translation". */
public final class BundledEngines {
    public static final BundledEngines INSTANCE = new BundledEngines();

    /** The assets folder that holds the bundled engine's files. */
    private static final String ASSET_DIR = "translation";

    private BundledEngines() {
    }

    /** The engine, or null when this build ships no engine files or the assets cannot be read. */
    public BundledEngine load(Context context) {
        String[] names;
        try {
            names = context.getAssets().list(ASSET_DIR);
        } catch (IOException e) {
            return null;
        }
        if (names == null || names.length == 0) {
            return null;
        }
        ArrayList<String> paths = new ArrayList<>(names.length);
        for (String name : names) {
            paths.add(ASSET_DIR + "/" + name);
        }
        return new BundledEngine(Collections.unmodifiableList(paths));
    }
}
