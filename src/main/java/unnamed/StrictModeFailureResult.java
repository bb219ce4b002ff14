/*
 * Failed window strict-mode check that builds its violation exception up front, with a shortened
 * stack trace. resolve acts by the verification mode: STRICT throws the stored exception, LOG
 * writes the label and value at debug level, and QUIET does nothing. Every path that returns gives
 * null. withContext returns the same object, so any added context is ignored.
 */
package unnamed;

import android.util.Log;

import androidx.window.core.VerificationMode;
import androidx.window.core.WindowStrictModeException;

import java.util.Arrays;
import java.util.Collection;

// Class: StrictModeFailureResult
public final class StrictModeFailureResult extends ResultBase {
    public final Object value;
    public final String label;
    public final VerificationMode mode;
    public final WindowStrictModeException violation;

    public StrictModeFailureResult(Object value, String label, TaskVariant variant, VerificationMode mode) {
        this.value = value;
        this.label = label;
        this.mode = mode;
        // The message joins label and value; for example, label "width" with value 5 gives "width
        // value: 5".
        WindowStrictModeException exception = new WindowStrictModeException(label + " value: " + value);
        StackTraceElement[] stackTrace = exception.getStackTrace();
        // Keeps all but the first two frames. A 10-frame trace keeps frames 2 to 9, and a trace of
        // two or fewer frames ends up empty.
        int count = stackTrace.length - 2;
        if (count < 0) {
            count = 0;
        }
        if (count < 0) {
            ErrorLog.reportError(FormatUtils.concatInt("Requested element count ", count, " is less than zero."));
            throw null;
        }
        // Keep only the last frames of the stack trace
        Collection frames;
        // A count of zero gives an empty trace, while a count of one keeps only the final element,
        // as with a 3-frame trace.
        if (count == 0) {
            frames = EmptyLists.INSTANCE;
        } else {
            int length = stackTrace.length;
            if (count >= length) {
                frames = SetFactory.asCollection(stackTrace);
            } else if (count == 1) {
                frames = CollectionUtils.listOf(stackTrace[length - 1]);
            } else {
                frames = Arrays.asList(SetFactory.copyOfRange(stackTrace, length - count, length));
            }
        }
        // The trace was captured here in the constructor, so when resolve throws, the exception
        // points at where this result was built.
        exception.setStackTrace((StackTraceElement[]) frames.toArray(new StackTraceElement[0]));
        this.violation = exception;
    }

    @Override
    public final Object resolve() {
        try {
            int ordinal = this.mode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Any ordinal past the three known modes goes to the no-match handler.
                        ProviderOptionsSupport.throwNoWhenBranchMatched();
                        return null;
                    }
                    return null;
                } else {
                    // Logs the same text used as the exception message.
                    Log.d("h46", (this.label + " value: " + this.value));
                    return null;
                }
            } else {
                throw this.violation;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final ResultBase withContext(String context, DrawFunction function) {
        return this;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
