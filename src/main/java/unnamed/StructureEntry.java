/*
 * Immutable value holding an id, title and method, with field-wise equality and a matching hash.
 */
package unnamed;

public final class StructureEntry {
	public final String method;
	public final String id;
	public final String title;

	public StructureEntry(String id, String title, String method) {
		// Throws NullPointerException for a null id; title and method may be null.
		id.getClass();
		this.id = id;
		this.title = title;
		this.method = method;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof StructureEntry)) {
			return false;
		}
		StructureEntry entry = (StructureEntry) other;
		return EqualityUtils.areEqual(this.id, entry.id) && EqualityUtils.areEqual(this.title, entry.title) && EqualityUtils.areEqual(this.method, entry.method);
	}

	@Override
	public final int hashCode() {
		// Combines fields in equals order with 31 as multiplier and 0 for null; with both optional
		// fields null the result is id.hashCode() * 961.
		int hashCode = this.id.hashCode() * 31;
		String title = this.title;
		int i = 0;
		int hashCode2 = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
		String method = this.method;
		if (method != null) {
			i = method.hashCode();
		}
		return hashCode2 + i;
	}

	@Override
	public final String toString() {
		String id = this.id;
		String title = this.title;
		return FormatUtils.finishText(c24.t("StructureEntry(id=", id, ", title=", title, ", method="), this.method, ")");
	}
}
