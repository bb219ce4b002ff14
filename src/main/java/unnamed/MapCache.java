package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MapCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
