package unnamed;

public final class CiteDate {
    public final int year;
    public final Integer month;
    public final Integer day;

    public CiteDate(int year, Integer month, Integer day) {
        this.year = year;
        boolean validDay = false;
        this.month = (month == null || 1 > month.intValue() || month.intValue() >= 13) ? null : month;
        // a day is only kept together with a valid month
        if (this.month != null && day != null && 1 <= day.intValue() && day.intValue() < 32) {
            validDay = true;
        }
        this.day = validDay ? day : null;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof CiteDate) {
            CiteDate citeDate = (CiteDate) obj;
            if (citeDate.year == this.year && EqualityUtils.areEqual(citeDate.month, this.month) && EqualityUtils.areEqual(citeDate.day, this.day)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        Integer month = this.month;
        Integer day = this.day;
        int hashCode = (((this.year * 31) + (month != null ? month.intValue() : 0)) * 31) + (day != null ? day.intValue() : 0);
        return hashCode;
    }

    public final String toString() {
        return "CiteDate(" + this.year + ", " + this.month + ", " + this.day + ")";
    }
}
