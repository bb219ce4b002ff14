package unnamed;

import java.util.List;

import org.json.JSONObject;

/** The annotations and other artifacts of one PDF page, as the native core lists them. */
public final class PageArtifacts {
    public final List<JSONObject> items;

    public PageArtifacts(List<JSONObject> items) {
        this.items = items;
    }
}
