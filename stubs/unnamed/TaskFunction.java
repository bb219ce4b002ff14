// Stand-in for a Play services task continuation (com.google.android.gms.tasks.Continuation) under a
// made-up name: it maps a finished task's result to the next result.
package unnamed;

/** The work run on a finished task's result. */
public interface TaskFunction {
    Object apply(Object result) throws Exception;
}
