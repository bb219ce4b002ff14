package unnamed;

public enum PlanEventKind {
    TRIAL_START("trial_start"),
    DOWNLOAD("download"),
    REMINDERS("reminders"),
    READING_PLAN("reading_plan");

    public final String label;

    PlanEventKind(String label) {
        this.label = label;
    }
}
