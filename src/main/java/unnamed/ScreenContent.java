package unnamed;

import com.bradania.mendeley.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of a nested screen navigator, kind 27: the screen's content given the navigator. Kinds 6
 * to 13 are ComposeSupport's lambdas: 6 the consent dialog's title, 9 the purchase-active dialog's
 * text; the others nothing reads, and they emit nothing.
 */
public final class ScreenContent implements Function2<Object, Object, Object> {
    private final ViewModelHost content;
    private final ScreenNavigator navigator;
    public final int kind;

    public ScreenContent(ViewModelHost content, ScreenNavigator navigator, int kind) {
        this.content = content;
        this.navigator = navigator;
        this.kind = kind;
    }

    /** One of ComposeSupport's lambdas, kinds 6 to 13. */
    public ScreenContent(int kind) {
        this(null, null, kind);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind != 27) {
            cx1 scope = (cx1) composer;
            int flags = ((Integer) changed).intValue();
            if (!scope.R(flags & 1, (flags & 3) != 2)) {
                scope.U();
            } else if (kind == 6 || kind == 9) {
                ConsentDialogPartsKt.DialogSlotText(kind == 6 ? R.string.whatsnew_ai_own_key_title : R.string.library_status_in_progress, scope.getComposer(), 0);
            }
            return Unit.INSTANCE;
        }
        content.invoke(navigator, composer, ((Integer) changed & 0xe) << 2);
        return Unit.INSTANCE;
    }
}
