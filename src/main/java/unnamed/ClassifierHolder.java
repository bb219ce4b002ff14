package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

/** A text classification session for one widget kind; classifier is null until it is created. */
public final class ClassifierHolder {
    public final Context context;
    public final ClassifierKind kind;
    public TextClassifier classifier;

    public ClassifierHolder(Context context, ClassifierKind kind) {
        this.context = context;
        this.kind = kind;
    }
}
