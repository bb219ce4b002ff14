package com.bradania.mendeley.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the APK of a newer release into the app's files and hands it to the package
 * installer. A part left by a failed try is continued where it stopped while the server still
 * holds the same file, as its ETag tells.
 */
public final class ApkUpdateDownload {
    /** The MIME type of an APK. */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /** Told the bytes done and the total (-1 while unknown) as a download goes on. */
    public interface Progress {
        void update(long done, long total);
    }

    private ApkUpdateDownload() {
    }

    /** Where the APK of version is kept: files/updates/mendeley-version.apk. */
    public static File apkFile(Context context, String version) {
        return new File(new File(context.getFilesDir(), "updates"), "mendeley-" + version + ".apk");
    }

    /**
     * Downloads link into target through client, by way of target's ".part" file, and returns
     * target once it is whole (at once when it is there already). Throws HttpException for an
     * error answer, ChangedOnServer when the server's file is no longer the one the part began
     * (the part is dropped), DiskException when the file can't be written, and a plain
     * IOException for a network failure or a body shorter than announced.
     */
    public static File download(OkHttpClient client, String link, File target, Progress progress) throws IOException {
        if (target.isFile()) {
            return target;
        }
        File part = new File(target.getPath() + ".part");
        File tagFile = new File(target.getPath() + ".etag");
        File dir = target.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new ApkUpdateDownload$DiskException("cannot create " + dir, null);
        }
        String tag = part.isFile() && tagFile.isFile()
                ? new String(Files.readAllBytes(tagFile.toPath()), StandardCharsets.UTF_8) : null;
        long done = tag == null ? 0 : part.length();
        Request.Builder request = new Request.Builder().url(link);
        if (done > 0) {
            request.header("Range", "bytes=" + done + "-").header("If-Match", tag);
        }
        long total;
        try (Response response = client.newCall(request.build()).execute()) {
            if (response.code() == 412) {
                part.delete();
                tagFile.delete();
                throw new ApkUpdateDownload$ChangedOnServer();
            }
            if (!response.isSuccessful()) {
                throw new ApkUpdateDownload$HttpException(response.code());
            }
            boolean append = response.code() == 206;
            if (!append) {
                // A whole body: a part is continued later only with the strong ETag it began with.
                done = 0;
                String etag = response.header("ETag");
                try {
                    if (etag != null && !etag.startsWith("W/")) {
                        Files.write(tagFile.toPath(), etag.getBytes(StandardCharsets.UTF_8));
                    } else {
                        Files.deleteIfExists(tagFile.toPath());
                    }
                } catch (IOException e) {
                    throw new ApkUpdateDownload$DiskException("cannot write " + tagFile, e);
                }
            }
            long length = response.body().contentLength();
            total = length < 0 ? -1 : done + length;
            InputStream in = response.body().byteStream();
            OutputStream out;
            try {
                out = new FileOutputStream(part, append);
            } catch (IOException e) {
                throw new ApkUpdateDownload$DiskException("cannot open " + part, e);
            }
            try (out) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    try {
                        out.write(buffer, 0, n);
                    } catch (IOException e) {
                        throw new ApkUpdateDownload$DiskException("cannot write " + part, e);
                    }
                    done += n;
                    progress.update(done, total);
                }
            }
        }
        if (total >= 0 && part.length() != total) {
            throw new IOException("got " + part.length() + " of " + total + " bytes");
        }
        if (!part.renameTo(target)) {
            throw new ApkUpdateDownload$DiskException("cannot rename " + part, null);
        }
        tagFile.delete();
        return target;
    }

    /** Hands apk to the system's package installer through the app's file provider. */
    public static void install(Context context, File apk) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updates", apk);
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, APK_TYPE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens the system's setting that lets this app install packages. */
    public static void allowInstalls(Context context) {
        context.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
