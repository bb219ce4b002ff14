package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function4;

/**
 * Rows of the drawer's groups and tags: (item scope, index, composer, changed) draws the row at
 * index. Made with a callback it draws the model's groups (kind 0), shown on a tap before onClick
 * runs; made with a list of (tag, count) ValuePairs it draws those tags, each toggling the tag
 * filter on a tap.
 */
public final class SectionRowLambda implements Function4<Object, Object, Object, Object, Object> {
    public final LibraryViewModel model;
    public final nv1 onClick;
    public final List tags;
    public final int kind;

    public SectionRowLambda(LibraryViewModel model, nv1 onClick, int kind) {
        this.model = model;
        this.onClick = onClick;
        this.tags = null;
        this.kind = kind;
    }

    public SectionRowLambda(List tags, LibraryViewModel model) {
        this.model = model;
        this.onClick = null;
        this.tags = tags;
        this.kind = 1;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        int position = (Integer) index;
        if (tags == null) {
            GroupEntry entry = (GroupEntry) model.getGroupsState().getValue().get(position);
            LibraryDrawerKt.GroupRow(model, entry, onClick, ((cx1) composer).getComposer(), 0);
        } else {
            ValuePair pair = (ValuePair) tags.get(position);
            LibraryDrawerKt.TagRow(model, (String) pair.first, ((Number) pair.second).intValue(),
                    ((cx1) composer).getComposer(), 0);
        }
        return ca7.a;
    }
}
