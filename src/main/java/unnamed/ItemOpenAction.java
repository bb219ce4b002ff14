package unnamed;

/**
 * Hands a document that DocumentSync has opened to the library's item action, which takes the
 * document alone.
 */
public final class ItemOpenAction implements TriFunction {
    private final ItemCallback action;
    private final Document item;

    public ItemOpenAction(ItemCallback action, Document item) {
        this.action = action;
        this.item = item;
    }

    /** Three arguments, as the OpenResult has three parts. */
    @Override
    public int getArity() {
        return 3;
    }

    /** descriptor, file and sync context are the parts of the OpenResult; only the document is passed on. */
    @Override
    public Object apply(Object descriptor, Object file, Object syncContext) {
        return this.action.invoke(this.item);
    }
}
