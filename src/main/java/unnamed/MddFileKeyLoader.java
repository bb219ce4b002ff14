/*
 * Produces file keys by one of two paths chosen by mode, and passes the result to an async step
 * that runs on the owner's executor. Mode 0 reads every key name from a shared preferences file,
 * removes keys that fail to deserialize, and chains a callback built from the owner and the
 * Boolean input. Any other mode resolves the owner's current key source and chains a callback that
 * carries the MddHandle input. Each chained step is wrapped with the TaskContext that is current
 * at call time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.mlkit_vision_digital_ink.zzyn;

import java.util.ArrayList;

public final class MddFileKeyLoader implements KeyLoader {
    public final int mode;
    public final KeyOwner owner;

    public MddFileKeyLoader(KeyOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final FutureResult load(Object input) {
        int mode = this.mode;
        KeyOwner keyOwner = this.owner;
        switch (mode) {
            case 0:
                Boolean flag = (Boolean) input;
                StorageEnvironment storage = keyOwner.storage;
                ArrayList fileKeys = new ArrayList<>();
                Context context = storage.context;
                SharedPreferences preferences = PrefsHelper.openPrefs(context, "gms_icing_mdd_shared_files", storage.prefsSuffix);
                SharedPreferences.Editor editor = null;
                // Only the key names are used; the stored values are not read.
                for (String key : preferences.getAll().keySet()) {
                    try {
                        fileKeys.add(FileKeyCodec.deserialize(context, key));
                    } catch (zzyn e) {
                        // Keys that no longer deserialize are dropped from the preferences.
                        LogHelper.warn(e, "Failed to deserialize newFileKey:".concat(String.valueOf(key)));
                        TextSplitter.on("|").split(key).size();
                        // The editor is created only at the first failure and commits once after
                        // the loop, so the preferences are written only when a key was dropped.
                        if (editor == null) {
                            editor = preferences.edit();
                        }
                        editor.remove(key);
                    }
                }
                if (editor != null) {
                    editor.commit();
                }
                // The keys are already in memory, so they are wrapped in a completed future and
                // chained the same way as the other mode.
                ReadyFuture keysFuture = FutureOps.immediate(fileKeys);
                AsyncFunctionWrapper onKeys = new AsyncFunctionWrapper(keyOwner, flag, 15);
                int defaultMode = TaskDefaults.mode;
                TaskContext taskContext = TaskContexts.current();
                return FutureOps.transformAsync(keysFuture, new AsyncFunctionWrapper(taskContext, onKeys, 3), keyOwner.executor);
            default:
                // Here the input must be an MddHandle, while mode 0 expects a Boolean; a wrong
                // type makes the cast throw.
                MddHandle handle = (MddHandle) input;
                ChainedFuture resolved = keyOwner.resolve(keyOwner.keySource.current());
                PendingCallback callback = new PendingCallback(keyOwner, handle, 1);
                int fallbackMode = TaskDefaults.mode;
                TaskContext callbackContext = TaskContexts.current();
                return FutureOps.transformAsync(resolved, new AsyncFunctionWrapper(callbackContext, callback, 3), keyOwner.executor);
        }
    }
}
