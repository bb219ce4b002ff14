package unnamed;

import kotlin.jvm.functions.Function0;

/** A source of one value, read by invoke(). */
public interface ValueSource extends Function0<Object> {
}
