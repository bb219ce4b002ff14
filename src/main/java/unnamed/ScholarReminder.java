package unnamed;

/** The reminders offered to free scholar users; key names each in work names and preferences. */
public enum ScholarReminder {
    FIRST_WEEK("firstWeek"),
    LAST_DAY("lastDay");

    public final String key;

    ScholarReminder(String key) {
        this.key = key;
    }
}
