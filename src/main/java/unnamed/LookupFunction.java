package unnamed;

import kotlin.jvm.functions.Function1;

/** Fetches the metadata JSON of an id from the reference server; null when it has none. */
public interface LookupFunction extends Function1<Object, Object> {
}
