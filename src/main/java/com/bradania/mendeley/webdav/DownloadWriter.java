/*
 * Turns a finished GET into either a file on disk or a status for the caller, receiving the
 * response object and its integer status as the two function arguments. Only status 200 touches
 * the file system: the body is copied in 64 KiB chunks into a hidden sibling file, which is closed
 * and then moved over the target in one step. A failed or oversized download therefore leaves any
 * existing target as it was and deletes the partial file, and every failure escapes as the
 * original throwable.
 */
package com.bradania.mendeley.webdav;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

import unnamed.CharSets;
import unnamed.CloseableUtils;
import unnamed.FormatUtils;
import kotlin.jvm.functions.Function2;
import unnamed.HttpResponse;
import okhttp3.ResponseBody;

/**
 * The GET success handler: on 200 stream the body to [target] through a
 * temporary file that is then moved into place, and return the HTTP status.
 * 300 and 404 are returned as they are; every other status is thrown as the
 * error [WebDavClient.errorFor] maps it to.
 */
public final class DownloadWriter implements Function2 {
    /**
     * Final destination; its parent directory is created when needed and also holds the temporary
     * file.
     */
    public final File target;
    /**
     * Consulted only to build the exception for statuses other than 200, 300 and 404.
     */
    public final WebDavClient errorMapper;

    public DownloadWriter(File target, WebDavClient errorMapper) {
        this.target = target;
        this.errorMapper = errorMapper;
    }

    /**
     * Both arguments are cast, so the caller must pass an HttpResponse and an Integer; a wrong
     * type fails with ClassCastException, rethrown like any other failure.
     */
    @Override
    public final Object invoke(final Object responseValue, final Object statusValue) {
        try {
            final HttpResponse response = (HttpResponse) responseValue;
            final int status = (Integer) statusValue;
            if(status == 200) {
                // Bodies over 512 MiB are refused, both by declared length and while streaming.
                final ResponseBody source = response.body;
                // OkHttp reports -1 for an unknown length, which passes this check and leaves the
                // limit to the running total below.
                if(source.contentLength() > 536870912L) {
                    throw new WebDavError.TooLarge();
                }
                final File output = target;
                // mkdirs' result is ignored, so a directory that cannot be created surfaces as
                // WebDavClient$Local when the stream opens.
                final File outputDir = output.getAbsoluteFile().getParentFile();
                if(outputDir != null) {
                    outputDir.mkdirs();
                }
                final String base = output.getName();
                String uniq = UUID.randomUUID().toString();
                // For target paper.pdf this is .paper.pdf.<8 UUID characters>.part in the target's
                // own directory, so the later atomic move stays within one directory.
                final File temp = new File(outputDir, FormatUtils.concat5(".", base, ".", CharSets.take(8, uniq), ".part"));
                try {
                    final FileOutputStream stream;
                    try {
                        stream = new FileOutputStream(temp);
                    } catch (IOException failure) {
                        throw new WebDavClient$Local(failure);
                    }
                    try {
                        final InputStream inputStream = source.byteStream();
                        byte[] buffer = new byte[65536];
                        long total = 0;
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            total += read;
                            if (total > 536870912L) {
                                throw new WebDavError.TooLarge();
                            }
                            try {
                                stream.write(buffer, 0, read);
                            } catch (IOException failure) {
                                throw new WebDavClient$Local(failure);
                            }
                        }
                    } catch (Throwable copyFailure) {
                        // Closes the stream while keeping copyFailure as the primary error, then
                        // passes it to the outer handler that deletes the file.
                        CloseableUtils.closeFinally(stream, copyFailure);
                        throw copyFailure;
                    }
                    // Closing before the move flushes every byte; an IOException from close is not
                    // wrapped in WebDavClient$Local.
                    stream.close();
                    try {
                        Files.move(temp.toPath(), output.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
                    } catch (IOException failure) {
                        throw new WebDavClient$Local(failure);
                    }
                } catch (Throwable failure) {
                    // Runs for every failure once the temp name exists, including TooLarge and a
                    // failed move.
                    temp.delete();
                    throw failure;
                }
                temp.delete();
                return 200;
            }
            // 300 and 404 go back to the caller as statuses; any other status is a failure.
            if(status != 300 && status != 404) {
                throw errorMapper.errorFor(response, status);
            }
            return status;
        } catch (Throwable thrown) {
            // Function2.invoke declares no checked exceptions, so WebDavError and
            // WebDavClient$Local leave through sneakyThrow with their own types.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows [thrown] unchanged, checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
