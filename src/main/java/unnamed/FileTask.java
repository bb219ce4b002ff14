package unnamed;

import java.io.File;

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
        try {
            return DefaultAuthSettings.sha1OfFile(file);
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
