package unnamed;

import java.util.List;

/** The quick actions of the second reader screen's rail. */
public final class QuickActions {
    private QuickActions() {
    }

    /** The reader's quick actions. */
    public static List<Action> forReader(ReaderViewModel reader) {
        return reader.quickActions;
    }

    /** A quick action: its label and what it runs. */
    public static final class Action {
        public final String label;
        public final nv1 run;

        public Action(String label, nv1 run) {
            this.label = label;
            this.run = run;
        }
    }
}
