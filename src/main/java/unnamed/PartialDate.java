package unnamed;

/** A date of which only the year is sure: month and day may be null. */
public final class PartialDate {
    public final int year;
    public final Integer month, day;

    public PartialDate(int year, Integer month, Integer day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
