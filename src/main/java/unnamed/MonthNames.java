package unnamed;

/** The names of the months, for dates in references. */
public final class MonthNames {
    /** The English names, January first. */
    public static final String[] DEFAULT = {
        "January", "February", "March", "April", "May", "June",
        "July", "August", "September", "October", "November", "December"
    };

    private MonthNames() {
    }

    /** The name of month (1 to 12) in names; null for a month outside that range. */
    public static String name(int month, String[] names) {
        return month >= 1 && month <= names.length ? names[month - 1] : null;
    }
}
