package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies on one file, picked by kind. Kind 11 works out the file's key: the SHA-1 of its
 * contents in lowercase hex, the same key whatever the file is named or where it lies.
 */
public final class FileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final File file;
    private final int kind;

    public FileTask(File file, Continuation completion, int kind) {
        super(2, completion);
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FileTask(file, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FileTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 11:
            default:
                return sha1(file);
        }
    }

    /** The SHA-1 of the file's contents in lowercase hex; a read error is thrown. */
    static String sha1(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder(40);
            for (byte b : digest.digest()) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (Throwable thrown) {
            throw FileTask.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // Rethrows the read error unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
