package unnamed;

import kotlin.jvm.functions.Function1;

/** Gives the title shown for a PDF from its path. */
public interface TitleResolver extends Function1<Object, Object> {
}
