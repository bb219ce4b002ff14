/*
 * Draws the translation row of the check-text result list. invoke gets the item scope, a
 * ComposeScope composer and the changed flags. It checks the kind, then shows the result's text
 * through CheckTextRowsKt.CheckTextTranslation, using the underlying composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The translation item of the check-text result list (kind 6), (item scope, composer, changed):
 * the text of the result under its header.
 */
public final class TranslationBlock implements Function3<Object, Object, Object, Object> {
    public final ContentActions actions;
    public final LessonResult lesson;
    public final CoroutineScope2 scope;
    public final CheckResult result;
    public final int kind;

    public TranslationBlock(ContentActions actions, LessonResult lesson, CoroutineScope2 scope, CheckResult result, int kind) {
        this.actions = actions;
        this.lesson = lesson;
        this.scope = scope;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        ComposeScope composeScope = (ComposeScope) composer;
        // Any kind other than 6 throws before anything is drawn; kind 5, for example, fails here.
        if (kind != 6) {
            throw new IllegalStateException("no translation block of kind " + kind);
        }
        // A null result text is drawn as "", so the row still appears.
        CheckTextRowsKt.CheckTextTranslation(result.text != null ? result.text : "", composeScope.getComposer(), 0);
        return Unit.INSTANCE;
    }
}
