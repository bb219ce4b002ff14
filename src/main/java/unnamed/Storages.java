package unnamed;

import android.content.Context;

import java.io.File;

/** Opens the storage tree of the library sources. */
public final class Storages {
    private Storages() {
    }

    /** The tree at storageRoot, or under the app's files when the account gives no root. */
    public static StorageTree open(Context context, String storageRoot) {
        return new StorageTree(storageRoot != null ? new File(storageRoot) : new File(context.getFilesDir(), "library"));
    }
}
