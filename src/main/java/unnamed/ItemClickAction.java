package unnamed;

import java.io.File;

/**
 * Hands a document that DocumentSync has opened to the library's click callback, with the opened
 * paper (descriptor, file and sync context) as the way it was picked.
 */
public final class ItemClickAction implements TriFunction {
    private final ClickCallback callback;
    private final Document item;

    public ItemClickAction(ClickCallback callback, Document item) {
        this.callback = callback;
        this.item = item;
    }

    /** Three arguments, as the OpenResult has three parts. */
    @Override
    public int getArity() {
        return 3;
    }

    /** descriptor, file and sync context are the parts of the OpenResult, passed on together. */
    @Override
    public Object apply(Object descriptor, Object file, Object syncContext) {
        return this.callback.invoke(this.item, new kotlin.Triple<>(descriptor, (File) file, syncContext));
    }
}
