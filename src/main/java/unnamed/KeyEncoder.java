package unnamed;

/** Writes the user's own AI key in a form that can be shown on screen without giving it away. */
public final class KeyEncoder {
    /** How many characters at the end of the key stay readable. */
    private static final int SHOWN = 4;

    private KeyEncoder() {
    }

    /**
     * The key with every character but the last four replaced by a dot, e.g. "sk-12345678" gives
     * "•••••••5678"; a key of four characters or fewer is all dots.
     */
    public static String encode(String key) {
        int hidden = key.length() <= SHOWN ? key.length() : key.length() - SHOWN;
        StringBuilder out = new StringBuilder(key.length());
        for (int i = 0; i < hidden; i++) {
            out.append('\u2022');
        }
        return out.append(key, hidden, key.length()).toString();
    }
}
