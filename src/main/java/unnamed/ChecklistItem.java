package unnamed;

/** An item of the onboarding checklist. */
public interface ChecklistItem {
}
