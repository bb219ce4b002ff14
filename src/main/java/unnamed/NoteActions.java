package unnamed;

import java.util.HashMap;

/** Opens the notes of annotations. */
public final class NoteActions {
    /**
     * Selects the annotation id of controller and opens its note, and records where it was opened:
     * on surface, from origin.
     */
    public void open(AnnotationController controller, String id, ReadingMode surface, ActionOrigin origin) {
        controller.selectAnnotation(id);
        controller.commentState.setValue(id);
        HashMap<String, Object> props = new HashMap<>();
        props.put("surface", surface.value);
        props.put("origin", origin.value);
        Analytics.recordEvent(Analytics.INSTANCE, "Note.opened", props, 4);
    }
}
