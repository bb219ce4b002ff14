package unnamed;

import org.json.JSONObject;

/** The configuration of a text provider: its name and options. */
public final class ProviderConfig {
    public final String name;
    public final JSONObject options;

    public ProviderConfig(String name, JSONObject options) {
        this.name = name;
        this.options = options;
    }
}
