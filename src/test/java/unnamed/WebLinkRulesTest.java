package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import org.junit.Test;

/**
 * The link a citation card opens: the document's own http(s) page before its DOI, a DOI with its
 * prefix dropped and unsafe bytes percent-encoded on doi.org, and none for what is neither.
 */
public class WebLinkRulesTest {

    @Test
    public void pageBeforeDoiThenEncodedDoi() {
        assertEquals(new WebLink("https://Example.org/paper", LinkKind.URL), link("  HTTPS://Example.org/paper ", "10.5555/1"));
        // A page that is not a web address, or has no host, gives way to the DOI.
        assertEquals(new WebLink("https://doi.org/10.5555/1", LinkKind.DOI), link("ftp://example.org/paper", "doi: 10.5555/1"));
        assertEquals(new WebLink("https://doi.org/10.5555/1", LinkKind.DOI), link("http:///paper", "https://dx.doi.org/10.5555/1"));
        assertEquals(new WebLink("https://doi.org/10.1002/(SICI)a%3Cb%3E%20%C3%A9", LinkKind.DOI),
                link(null, "DOI:10.1002/(SICI)a<b> \u00e9"));
        // Only a "10." value with a slash is a DOI.
        assertNull(link("example.org", "11.5555/1"));
        assertNull(link(null, "10.5555"));
    }

    private static WebLink link(String website, String doi) {
        return IdentifierParser.parseIdentifier(new CatalogItem("d1", "Ideal Theory", 1921, "", Collections.emptyList(), null,
                false, false, null, null, Collections.emptyList(), false, doi, null, null, null, website));
    }
}
