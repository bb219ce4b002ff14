package unnamed;

import java.text.NumberFormat;

/** Texts of the read-aloud rate. */
public final class RateLabels {
    private RateLabels() {
    }

    /**
     * The rate as a multiplier in the default locale, with at most two fraction digits: 1.234
     * gives "1.23×" and 2.0 gives "2×".
     */
    public static String formatRate(float rate) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        return format.format(rate) + "\u00d7";
    }
}
