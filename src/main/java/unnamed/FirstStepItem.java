package unnamed;

/** A checklist item that stands for one onboarding step. */
public final class FirstStepItem implements ChecklistItem {
    public final OnboardingStep action;

    public FirstStepItem(OnboardingStep action) {
        this.action = action;
    }
}
