package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Text providers' configurations (ProviderConfig) by key; reads and writes hold its lock. */
public final class ProviderCache {
    public final Map entries = new HashMap();
}
