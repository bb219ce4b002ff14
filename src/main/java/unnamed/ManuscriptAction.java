package unnamed;

import kotlin.Unit;

/**
 * Actions of the manuscript viewer, by kind: 2 opens another manuscript, 3 closes the viewer, 4
 * edits the manuscript in another app, 5 dismisses the manuscript's message.
 */
public final class ManuscriptAction implements nv1 {
    private final ManuscriptState manuscriptState;
    public final int kind;

    public ManuscriptAction(ManuscriptState manuscriptState, int kind) {
        this.manuscriptState = manuscriptState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                manuscriptState.launchPicker.invoke();
                break;
            case 3:
                AppSettings.setReaderManuscriptColumnVisible(false);
                break;
            case 4:
                manuscriptState.edit();
                break;
            case 5:
                manuscriptState.message.setValue(null);
                break;
            default:
                throw new IllegalStateException("No manuscript action of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
