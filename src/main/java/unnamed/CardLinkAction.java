package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A what's-new card's link button, picked by kind: kind 0 sets the desktop-link state to true,
 * kind 1 runs the across-papers callback.
 */
public final class CardLinkAction implements Function0<Object> {
    public final CardSpec card;
    public final Object target;
    public final int kind;

    public CardLinkAction(CardSpec card, Object target, int kind) {
        this.card = card;
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        if (kind == 0) {
            ((MutableStateBox<Boolean>) target).setValue(Boolean.TRUE);
        } else {
            ((Function0<?>) target).invoke();
        }
        return Unit.INSTANCE;
    }
}
