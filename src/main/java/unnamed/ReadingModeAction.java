package unnamed;

import java.util.ArrayList;

public final class ReadingModeAction implements nv1 {
    public final int mode;
    public final CitationEntry target;
    public final nv1 onComplete;
    public final AnnotationController presenter;
    public ReadingModeAction(AnnotationController annotationController, CitationEntry citationEntry, nv1 completion, int mode) {
        this.mode = mode;
        this.presenter = annotationController;
        this.target = citationEntry;
        this.onComplete = completion;
    }
    public ReadingModeAction(CitationEntry citationEntry, nv1 completion, AnnotationController annotationController) {
        this.mode = 3;
        this.target = citationEntry;
        this.onComplete = completion;
        this.presenter = annotationController;
    }
    @Override
    public final Object invoke() {
        int i = this.mode;
        Key menuSource = Key.MENU;
        Key buttonSource = Key.BUTTON;
        ca7 unit = ca7.a;
        ReadingMode readingMode = ReadingMode.READING;
        AnnotationController annotationController = this.presenter;
        nv1 completion = this.onComplete;
        CitationEntry citationEntry = this.target;
        switch (i) {
            case 0:
                ArrayList colors = AnnotationController.highlightColors;
                annotationController.copyCitation(citationEntry, readingMode, buttonSource);
                completion.invoke();
                return unit;
            case 1:
                annotationController.copyCitationWithPage(citationEntry, readingMode, menuSource);
                completion.invoke();
                return unit;
            case 2:
                annotationController.copyCitation(citationEntry, readingMode, menuSource);
                completion.invoke();
                return unit;
            default:
                if (citationEntry != null) {
                    ArrayList sharedColors = AnnotationController.highlightColors;
                    annotationController.copyCitationWithPage(citationEntry, readingMode, buttonSource);
                }
                completion.invoke();
                return unit;
        }
    }
}
