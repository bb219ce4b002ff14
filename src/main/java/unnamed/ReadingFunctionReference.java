package unnamed;

/** The reading screen's bound reference readingItem::open, a function of the item and the reader it opens in. */
public final class ReadingFunctionReference extends sk2 implements dw1 {
    public ReadingFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int kind) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public Object invoke(Object item, Object box) {
        ((SearchBarState) receiver).open(item, (AnnotationController) box);
        return ca7.a;
    }
}
