package unnamed;

import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A what's-new card's extra button, picked by kind: kind 0 applies the device role's layout
 * ("roleLayoutApplied").
 */
public final class CardAction implements Function0<Object> {
    public final int kind;
    public final CardSpec card;

    public CardAction(int kind, CardSpec card) {
        this.kind = kind;
        this.card = card;
    }

    @Override
    public Object invoke() {
        AppSettings.roleLayoutApplied.setValue(Boolean.TRUE);
        SharedPreferences prefs = AppSettings.prefs;
        if (prefs != null) {
            prefs.edit().putBoolean("roleLayoutApplied", true).apply();
        }
        return Unit.INSTANCE;
    }
}
