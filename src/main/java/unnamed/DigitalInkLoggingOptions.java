/*
 * Options value whose instances all compare equal, share one fixed hash code, and print the same
 * fixed logging description.
 */
package unnamed;

public final class DigitalInkLoggingOptions {
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof DigitalInkLoggingOptions)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		return 1957390484;
	}

	public final String toString() {
		return "MLKitLoggingOptions{libraryName=digital-ink-recognition, enableFirelog=true, firelogEventType=1}";
	}
}
