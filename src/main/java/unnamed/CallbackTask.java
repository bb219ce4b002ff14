/*
 * Defers one release call. invoke passes the stored scope to the stored registry's release method
 * and returns ca7.a.
 */
package unnamed;

public final class CallbackTask implements nv1 {
    public final int kind;
    public final JobRegistry registry;
    public final CoroutineScope2 scope;

    /**
     * Parameters map by type, not by name: response becomes registry, expression becomes scope,
     * and id becomes kind.
     */
    public CallbackTask(JobRegistry response, CoroutineScope2 expression, int id) {
        this.kind = id;
        this.registry = response;
        this.scope = expression;
    }

    @Override
    public final Object invoke() {
        int taskId = this.kind;
        ca7 result = ca7.a;
        CoroutineScope2 token = this.scope;
        JobRegistry callback = this.registry;
        // Every branch, default included, releases the same scope and returns the same value, so
        // kind does not change the outcome.
        switch (taskId) {
            case 0:
                callback.release(token);
                return result;
            case 1:
                callback.release(token);
                return result;
            default:
                callback.release(token);
                return result;
        }
    }
}
