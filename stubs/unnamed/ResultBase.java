// Stand-in for androidx.window.core.SpecificationComputer under a made-up name: a value checked
// against conditions, whose failure a VerificationMode throws, logs or drops. It extends the real
// class, so compute and require hand on to resolve and withContext.
package unnamed;

import androidx.window.core.SpecificationComputer;

import kotlin.jvm.functions.Function1;

/** A checked value; resolve gives it, or null when a check failed quietly. */
public abstract class ResultBase extends SpecificationComputer<Object> {

    /** The value, or null (or a throw) when a check failed. */
    public abstract Object resolve();

    /** This result checked with function, a condition described by context. */
    public abstract ResultBase withContext(String context, DrawFunction function);

    @Override
    public Object compute() {
        return resolve();
    }

    @Override
    public SpecificationComputer<Object> require(String message, Function1<? super Object, Boolean> condition) {
        return withContext(message, condition::invoke);
    }
}
