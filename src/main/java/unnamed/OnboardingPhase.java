/*
 * Three constants in fixed order: NONE, ONBOARDING, then DIALOG.
 */
package unnamed;

public enum OnboardingPhase {
    NONE,
    ONBOARDING,
    DIALOG
}
