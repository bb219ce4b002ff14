/*
 * Lists four lookup sources, each with its own string key.
 */
package unnamed;

public enum LookupSource {
	LOCAL_CATALOG("localCatalog"),
	CROSSREF("crossref"),
	ARXIV("arxiv"),
	TITLE_SEARCH("titleSearch");

	public final String key;

	LookupSource(final String key) {
		this.key = key;
	}
}
