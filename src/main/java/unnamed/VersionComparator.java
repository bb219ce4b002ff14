package unnamed;

/** Compares version names such as "3.6.0" part by part. */
public final class VersionComparator {
    public static final VersionComparator INSTANCE = new VersionComparator();

    private VersionComparator() {
    }

    /**
     * Negative, zero or positive as first is older than, the same as or newer than second. Parts
     * split at '.' are compared as numbers, a missing part counting as 0 ("3.6" equals "3.6.0");
     * a part that is not a number compares as text after the numbers.
     */
    public static int compare(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i] : "0";
            String y = i < b.length ? b[i] : "0";
            Long nx = parse(x);
            Long ny = parse(y);
            int c;
            if (nx != null && ny != null) {
                c = Long.compare(nx, ny);
            } else if (nx != null) {
                c = -1;
            } else if (ny != null) {
                c = 1;
            } else {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static Long parse(String part) {
        if (part.isEmpty() || part.length() > 18) {
            return null;
        }
        for (int i = 0; i < part.length(); i++) {
            if (part.charAt(i) < '0' || part.charAt(i) > '9') {
                return null;
            }
        }
        return Long.parseLong(part);
    }
}
