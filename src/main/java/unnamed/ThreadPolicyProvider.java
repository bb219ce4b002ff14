package unnamed;

/**
 * Gives the result that work started under this policy waits for before it runs.
 */
public interface ThreadPolicyProvider {
    AsyncResult threadPolicy();
}
