/*
 * A cancellable job contract that exposes its failure cause and cancelled state, plus a suspending
 * await that yields a Boolean.
 */
package unnamed;

public interface TaskJob {
    public static final io.ktor.utils.io.ByteReadChannel.Companion DEFAULT = io.ktor.utils.io.ByteReadChannel.Companion;

    void cancel(Throwable th);

    Throwable getFailure();

    Object await(int i, kotlin.coroutines.Continuation<? super Boolean> continuationBase);

    kotlinx.io.Buffer getDispatcher();

    boolean isCancelled();
}
