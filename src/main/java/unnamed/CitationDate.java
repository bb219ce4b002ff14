package unnamed;

/** A date of a reference: its year, with the month (1 to 12) and day when known. */
public final class CitationDate {
    public final int year;
    public final Integer month;
    public final Integer day;

    public CitationDate(int year, Integer month, Integer day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
