package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The library screen's open callback: takes a document (or a folder) and the way it was picked,
 * and opens it. A real Function2, so a Kotlin lambda passes in.
 */
public interface ClickCallback extends Function2<Object, Object, Object> {
}
