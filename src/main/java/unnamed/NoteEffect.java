/*
 * Adds reader feature tallies once a pane's state is present: kind 16 adds "reader.comment" for a
 * non-null value, kind 17 adds "reader.bookmarks" for a non-empty collection. Nothing is tallied
 * once the controller is closed, other kinds throw, and context is kept but not read.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;

import kotlin.Unit;

/**
 * Effects of each pane for the notices' tallies, by kind: 16 tallies a comment being written, 17
 * bookmarked pages. context is the page body's.
 */
public final class NoteEffect implements EffectBlock {
    private final Object value;
    private final AnnotationController controller;
    private final Context context;
    public final int kind;

    public NoteEffect(Object value, AnnotationController controller, Context context, Object continuation, int kind) {
        this.value = value;
        this.controller = controller;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 16:
                if (value != null && !controller.closed) {
                    ReaderTallies.add("reader.comment");
                }
                break;
            case 17:
                // Null is checked before the cast, so a missing bookmark list counts nothing
                // instead of failing.
                if (value != null && !((Collection) value).isEmpty() && !controller.closed) {
                    ReaderTallies.add("reader.bookmarks");
                }
                break;
            default:
                throw new IllegalStateException("No note effect of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
