package unnamed;

import kotlin.jvm.functions.Function0;

/** Gives the PDF files whose annotations are listed (an Iterable of File). */
public interface FileListProvider extends Function0<Object> {
}
