/*
 * Nine fixed status values; ordinal order follows declaration order.
 */
package unnamed;

public enum SyncStatus {

    NO_LANGUAGE_CHOSEN,
    LANGUAGE_NOT_AVAILABLE_HERE,
    NOT_SIGNED_IN,
    GROUP_PAPER,
    STORAGE_CONSENT_MISSING,
    OFFLINE,
    PAPER_NOT_ON_PC,
    RESIDENT_OFF,
    PC_ASLEEP_OR_LOGGED_OUT;

    private SyncStatus() {}

}
