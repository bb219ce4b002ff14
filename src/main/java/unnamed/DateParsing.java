package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The patterns and month names that an access date such as "2021-03-05", "2021/3/5" or "March 5, 2021" is read with. */
public final class DateParsing {
    /** Year, then optional month and day, separated by "-". */
    public static final RegexPattern ISO_PATTERN = new RegexPattern("^(\\d{4})(?:-(\\d{1,2}))?(?:-(\\d{1,2}))?");
    /** Year, month and optional day separated by "/" or ".". */
    public static final RegexPattern NUMERIC_PATTERN = new RegexPattern("^(\\d{4})[/.](\\d{1,2})(?:[/.](\\d{1,2}))?");
    public static final RegexPattern YEAR_PATTERN = new RegexPattern("\\b\\d{4}\\b");
    public static final RegexPattern WORD_SPLITTER = new RegexPattern("[^\\p{L}]+");
    public static final RegexPattern NUMBER_SPLITTER = new RegexPattern("\\D+");
    public static final List<RegexPattern> FORMATS = Arrays.asList(ISO_PATTERN, NUMERIC_PATTERN, YEAR_PATTERN);
    /** Month numbers by English name and three-letter abbreviation. */
    public static final HashMap<String, Integer> MONTHS = new HashMap<>();

    static {
        String[] names = {"january", "february", "march", "april", "may", "june", "july", "august", "september",
                "october", "november", "december"};
        for (int i = 0; i < names.length; i++) {
            MONTHS.put(names[i], i + 1);
            MONTHS.put(names[i].substring(0, 3), i + 1);
        }
    }

    private DateParsing() {
    }
}
