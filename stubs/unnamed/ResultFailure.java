// Stands in for kotlin.Result.Failure under a third name: the box in which a caught block
// (runCatching) leaves its exception. It is a Failure, so ResultUtils.exceptionOrNull reads it too.
package unnamed;

/** The failed outcome of a caught block, stored where the value would go and tested with instanceof. */
public class ResultFailure extends Failure {

    public ResultFailure(Throwable exception) {
        super(exception);
    }
}
