// Stands in, under a minified name, for a library's source of async work that is not identified:
// the one call ConditionalFlowSelector makes on it.
package unnamed;

/** Starts the work for a request with its options and callback at a time. */
public interface jh5 {
    q28 r(wr8 request, vq8 options, bx8 callback, long timestamp);
}
