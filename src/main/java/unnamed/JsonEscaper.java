/*
 * Writes a string as a quoted JSON literal. appendQuoted copies runs of plain characters in bulk
 * and replaces quote, backslash and control characters with their ESCAPES entry.
 */
package unnamed;

public abstract class JsonEscaper {
	// Per character: 0 = kept as is, 1 = hex escape, else the letter written after the backslash
	public static final byte[] ESCAPE_FLAGS;
	public static final String[] ESCAPES;

	static {
		// The 93 slots reach backslash (92). Characters at or above 93 have no entry and are
		// copied unchanged.
		String[] escapes = new String[93];
		for (int c = 0; c < 32; c++) {
			escapes[c] = "\\u" + hexDigit(c >> 12) + hexDigit(c >> 8) + hexDigit(c >> 4) + hexDigit(c);
		}
		escapes[34] = "\\\"";
		escapes[92] = "\\\\";
		escapes[9] = "\\t";
		escapes[8] = "\\b";
		escapes[10] = "\\n";
		escapes[13] = "\\r";
		escapes[12] = "\\f";
		ESCAPES = escapes;
		byte[] flags = new byte[93];
		for (int c = 0; c < 32; c++) {
			flags[c] = 1;
		}
		flags[34] = 34;
		flags[92] = 92;
		flags[9] = 116;
		flags[8] = 98;
		flags[10] = 110;
		flags[13] = 114;
		flags[12] = 102;
		ESCAPE_FLAGS = flags;
	}

	public static final void appendQuoted(final String value, final StringBuilder target) {
		value.getClass();
		target.append('\"');
		int end = value.length();
		int start = 0;
		// start marks the first character not yet copied. Each escape flushes the run before it
		// and moves start past the escaped character.
		for (int i = 0; i < end; i++) {
			char c = value.charAt(i);
			String[] arrstring = ESCAPES;
			if (c < arrstring.length && arrstring[c] != null) {
				target.append(value, start, i);
				target.append(arrstring[c]);
				start = i + 1;
			}
		}
		// start stays 0 only when nothing was escaped, so the whole value is appended at once.
		if (start != 0) {
			target.append(value, start, value.length());
		} else {
			target.append(value);
		}
		target.append('\"');
	}

	/**
	 * Uses the low four bits only. 0–9 add 48 to give '0'–'9', and 10–15 add 87 to give 'a'–'f'.
	 */
	public static final char hexDigit(final int nibble) {
		int n;
		n = nibble & 15;
		if (n < 10) {
			n += 48;
		} else {
			n += 87;
		}
		return (char)n;
	}
}
