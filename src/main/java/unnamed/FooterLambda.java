package unnamed;

import kotlin.jvm.functions.Function3;

/** The row under the drawer's tags (kind 1): (item scope, composer, changed) draws "clear tags". */
public final class FooterLambda implements Function3<Object, Object, Object, Object> {
    public final LibraryViewModel model;
    public final int kind;

    public FooterLambda(LibraryViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        if (kind != 1) {
            throw new IllegalStateException("No footer of kind " + kind);
        }
        LibraryDrawerKt.ClearTagsRow(model, ((cx1) composer).getComposer(), 0);
        return ca7.a;
    }
}
