package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.textclassifier.TextClassification;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clicks on text classification menu items, selected by kind. Kind 19 runs the classification's
 * own action: its intent is started from the context.
 */
public final class ClassificationClickLambda implements Function0<Object> {
    public final Context context;
    public final Object source;
    public final int kind;

    public ClassificationClickLambda(Context context, Object source, int kind) {
        this.context = context;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 19: {
                Intent intent = ((TextClassification) this.source).getIntent();
                if (intent != null) {
                    this.context.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No click for kind " + this.kind);
        }
    }
}
