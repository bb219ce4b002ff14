/*
 * Builds a fixed list holding one LoggingExceptionHandler once, at class initialization. Any
 * failure while creating it becomes a ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

/** Holds the available implementations of a service. */
public abstract class ServiceProviders {
  public static final List providers;

  static {
    Iterator iterator;
    try {
      iterator = Arrays.asList(new ExceptionHandler2[] {new LoggingExceptionHandler()}).iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
    providers = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.asSequence(iterator));
  }
}
