// Stand-in for Guava's com.google.common.base.Function as the app names it: the mapping a future
// chain's transform step applies to a result. It extends the real Function, so an implementation
// passes straight into Guava's Futures.transform and FluentFuture.transform.
package unnamed;

import com.google.common.base.Function;

/** Maps one result to another; apply(input) returns the mapped value. */
public interface ResultMapper extends Function<Object, Object> {
}
