package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Kind 4: the source picker's import, given the ids of the documents to take into the source. It
 * hides the picker, marks the source chosen, and shows how the import went: the fallback message
 * when none of the ids is a known document.
 */
public final class ImportHandler implements ValueHandler {
    public final Map documentsById;
    public final Action hidePicker;
    public final String sourceId;
    public final ValueHandler onMessage;
    public final LazyValue picker;
    public final int kind;

    public ImportHandler(Map documentsById, Action hidePicker, String sourceId, ValueHandler onMessage,
            LazyValue picker, int kind) {
        this.documentsById = documentsById;
        this.hidePicker = hidePicker;
        this.sourceId = sourceId;
        this.onMessage = onMessage;
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ids) {
        switch (kind) {
            case 4:
            default: {
                List<Object> found = new ArrayList<>();
                for (Object id : (Iterable) ids) {
                    Object document = documentsById.get(id);
                    if (document != null) {
                        found.add(document);
                    }
                }
                hidePicker.invoke();
                if (found.isEmpty()) {
                    onMessage.invoke(null);
                } else {
                    ((SourcePicker) picker.getValue()).choose(sourceId);
                }
                return found;
            }
        }
    }
}
