/*
 * Fixed set of professional roles, each carrying the lowercase string kept in value; COMPANION is
 * one shared LookupCompanion built with the argument 5.
 */
package unnamed;

public enum ProfessionalRole {
    UNDERGRAD("undergrad"),
    GRADUATE("graduate"),
    RESEARCHER("researcher"),
    CLINICAL("clinical"),
    OTHER("other"),
    SKIPPED("skipped"),
    DISMISSED("dismissed");

    public final String value;

    ProfessionalRole(String value) {
        this.value = value;
    }

    public static final LookupCompanion COMPANION = new LookupCompanion(5);
}
