package com.bradania.mendeley.translation;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AppLog;
import unnamed.AppSettings;
import unnamed.ModelFiles;

/**
 * Downloads the on-device model that ModelFiles describes into the place where ModelFiles looks
 * for it. The file is written under a temporary name and renamed when complete, so a broken
 * download never looks like a model.
 */
public final class TranslationModelDownloadWorker extends Worker {
    private static final String TAG = "BradaniaTranslate";

    /** The path the model files are fetched from, on the server AppSettings.modelServerUrl names. */
    private static final String MODEL_PATH = "/models/";

    public TranslationModelDownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Succeeds when the model is in place, at once if it already was. A device that cannot run
     * the model, or a refusal from the server, fails the work; network errors and server errors
     * ask WorkManager to retry later.
     */
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        if (!ModelFiles.isSupported(ModelFiles.INSTANCE, context, 4)) {
            AppLog.info(TAG, "model download skipped", "device cannot run the model");
            return Result.failure();
        }
        if (ModelFiles.findModel(context) != null) {
            return Result.success();
        }
        File target = ModelFiles.modelFile(context);
        File partial = new File(target.getParentFile(), target.getName() + ".part");
        try {
            int status = download(AppSettings.modelServerUrl() + MODEL_PATH + ModelFiles.defaults().fileName, partial);
            if (status >= 500) {
                partial.delete();
                AppLog.record(TAG, "model download failed", "HTTP " + status);
                return Result.retry();
            }
            if (status != HttpURLConnection.HTTP_OK) {
                partial.delete();
                AppLog.record(TAG, "model download refused", "HTTP " + status);
                return Result.failure();
            }
            if (!partial.renameTo(target)) {
                partial.delete();
                throw new IOException("model file not moved into place");
            }
            AppLog.info(TAG, "model downloaded", target.length() + " bytes");
            return Result.success();
        } catch (IOException e) {
            partial.delete();
            AppLog.record(TAG, "model download failed", e.getClass().getSimpleName());
            return Result.retry();
        }
    }

    /**
     * Fetches url into file and returns the HTTP status; the body is written only for 200. A body
     * shorter than the length the server announced counts as a network error.
     */
    private int download(String url, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("model directory not made");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(30_000);
            connection.setReadTimeout(60_000);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                return status;
            }
            long expected = connection.getContentLengthLong();
            long written = 0L;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    // A cancelled work stops between chunks; the partial file goes with the error.
                    if (isStopped()) {
                        throw new IOException("model download stopped");
                    }
                    out.write(buffer, 0, n);
                    written += n;
                }
            }
            if (expected >= 0L && written != expected) {
                throw new IOException("model download cut short");
            }
            return status;
        } finally {
            connection.disconnect();
        }
    }
}
