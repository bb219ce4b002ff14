package unnamed;

import java.util.List;

/**
 * The key of a lazy list's item by its index: keyFn applied to the list's element at that index.
 * Kind 18 keys the figure panel's figures and tables, kind 20 its structures; both the same way.
 */
public final class IndexKeyLambda implements DrawFunction {
    public final int kind;
    public final DrawFunction keyFn;
    public final List list;

    public IndexKeyLambda(DrawFunction keyFn, List list, int kind) {
        this.kind = kind;
        this.keyFn = keyFn;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        return keyFn.invoke(list.get(((Number) index).intValue()));
    }
}
