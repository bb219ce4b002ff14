package unnamed;

/** The manuscript viewer beside the paper, as the page screen's render functions show it. */
public final class ManuscriptViewer {

    private ManuscriptViewer() {
    }

    /** Shows document with its open, close and (when not null) edit actions. */
    public static void show(DocumentLoader document, SimpleCallback onOpen, SimpleCallback onClose, SimpleCallback onEdit, cx1 composer, int changed) {
        ReaderScreenPartsKt.ManuscriptViewer(document, onOpen, onClose, onEdit, composer.getComposer(), 0);
    }
}
