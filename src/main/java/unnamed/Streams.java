/*
 * Wraps a non-null source in a StreamHandle bound to the default dispatcher from Schedulers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Random;

public abstract class Streams {
   public static final int DEFAULT_MODE = 0;

   static {
      Math.abs((new Random()).nextInt());
      new HashMap();
   }

   public static final StreamHandle create(StreamSource source) {
      // getClass makes a null source throw NullPointerException before any dispatcher is fetched.
      source.getClass();
      Dispatcher dispatcher = Schedulers.defaultDispatcher();
      return new StreamHandle(dispatcher, source, 3);
   }
}
