package unnamed;

import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;

/**
 * Callbacks of the manuscript pane, by kind: 1 takes the document picker's result and opens the
 * picked manuscript; 0 answers whether a drag (its ClipDescription) carries a manuscript.
 */
public final class ManuscriptResultHandler implements ValueCallback {
    private final ManuscriptState manuscriptState;
    public final int kind;

    public ManuscriptResultHandler(ManuscriptState manuscriptState, int kind) {
        this.manuscriptState = manuscriptState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: {
                ClipDescription description = (ClipDescription) value;
                for (String type : ManuscriptState.MIME_TYPES) {
                    if (description.hasMimeType(type)) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            case 1: {
                Intent data = ((ActivityResult) value).getData();
                Uri uri = data != null ? data.getData() : null;
                // A cancelled picker leaves the open manuscript as it is.
                if (uri != null) {
                    manuscriptState.open(uri);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No manuscript result handler of kind " + kind);
        }
    }
}
