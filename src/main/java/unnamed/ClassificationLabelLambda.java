package unnamed;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;
import kotlin.jvm.functions.Function2;

/**
 * Composable labels of text classification menu items, (composer, changed) giving the text. Kind 6
 * is the classification's own label, kind 7 a RemoteAction's title.
 */
public final class ClassificationLabelLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object source;

    public ClassificationLabelLambda(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 6: {
                CharSequence label = ((TextClassification) this.source).getLabel();
                return label != null ? label.toString() : "";
            }
            case 7:
                return ((RemoteAction) this.source).getTitle().toString();
            default:
                throw new IllegalStateException("No label for kind " + this.kind);
        }
    }
}
