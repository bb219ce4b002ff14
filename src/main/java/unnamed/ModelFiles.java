package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * The on-device language model: which model the app uses, whether this device can run it and
 * where its file lies once TranslationModelDownloadWorker has fetched it. The translation engine
 * and the AI features load the same file.
 *
 * The methods taking (ModelFiles, Context, int) are the forms that Kotlin callers with default
 * arguments compile to: the int is the mask of the defaulted parameters. The callers leave every
 * optional parameter at its default, so the mask changes nothing.
 */
public final class ModelFiles {
    public static final ModelFiles INSTANCE = new ModelFiles();

    /** Describes the model that the app downloads and loads. */
    public static final class Spec {
        /** Short id of the model; results made with it are stored under this name. */
        public final String name;
        /** The model's name as the session loader is given it. */
        public final String modelName;
        /** Name of the model file, both on the download server and on the device. */
        public final String fileName;
        /** Least total memory a device needs to run the model. */
        final long minMemoryBytes;

        Spec(String name, String modelName, String fileName, long minMemoryBytes) {
            this.name = name;
            this.modelName = modelName;
            this.fileName = fileName;
            this.minMemoryBytes = minMemoryBytes;
        }
    }

    /** Where the device stands with the model, as status reports it. */
    public enum Status {
        /** The device cannot run the model. */
        UNAVAILABLE,
        /** The device can run the model, but it is not downloaded. */
        NEEDS_MODEL,
        /** The model is downloaded and can be loaded. */
        READY
    }

    /** The one model the app uses: a GGUF file for the llama runtime, needing 3 GiB of memory. */
    private static final Spec DEFAULT = new Spec("local-model", "local-model", "local-model.gguf",
            3L * 1024 * 1024 * 1024);

    private ModelFiles() {
    }

    /** The model the app uses. */
    public static Spec defaults() {
        return DEFAULT;
    }

    /**
     * Where the model file lies once downloaded. The downloader writes next to it under a
     * temporary name and renames when complete, so a file here is always whole.
     */
    public static File modelFile(Context context) {
        return new File(new File(context.getFilesDir(), "models"), DEFAULT.fileName);
    }

    // ---- Whether the device can run the model. ----

    /**
     * A device runs the model when it has a 64-bit ABI, which the llama runtime needs, and at
     * least the model's minimum of total memory.
     */
    private static boolean supported(Context context) {
        if (Build.SUPPORTED_64_BIT_ABIS == null || Build.SUPPORTED_64_BIT_ABIS.length == 0) {
            return false;
        }
        Object service = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!(service instanceof ActivityManager)) {
            return false;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) service).getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem >= DEFAULT.minMemoryBytes;
    }

    /** Whether this device can run the model, downloaded or not. */
    public static boolean isSupported(ModelFiles self, Context context, int mask) {
        return supported(context);
    }

    /** Whether this device can run the model, downloaded or not; the same test as isSupported. */
    public static boolean isAvailable(ModelFiles self, Context context, int mask) {
        return supported(context);
    }

    /** Whether this device can run the model, downloaded or not; the same test as isSupported. */
    public static boolean isModelDownloaded(Context context) {
        return supported(context);
    }

    // ---- Whether the model is downloaded. ----

    /** The downloaded model file, or null while there is none. */
    public static File findModel(Context context) {
        File file = modelFile(context);
        return file.isFile() && file.length() > 0L ? file : null;
    }

    /** The downloaded model file, or null while there is none; the same as findModel. */
    public static File installedModel(Context context) {
        return findModel(context);
    }

    /** The downloaded model file, or null while there is none; the same as findModel. */
    public static File findModelFile(Context context) {
        return findModel(context);
    }

    /** The downloaded model file to load, or null while there is none; the same as findModel. */
    public static File resolve(Context context) {
        return findModel(context);
    }

    /** Whether the model file is downloaded. */
    public static boolean isDownloaded(ModelFiles self, Context context, int mask) {
        return findModel(context) != null;
    }

    /**
     * UNAVAILABLE when the device cannot run the model, NEEDS_MODEL while it is not downloaded,
     * READY once it is.
     */
    public static Status status(Context context) {
        if (!supported(context)) {
            return Status.UNAVAILABLE;
        }
        return findModel(context) == null ? Status.NEEDS_MODEL : Status.READY;
    }
}
