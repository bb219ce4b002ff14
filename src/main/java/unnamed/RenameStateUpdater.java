package unnamed;

import java.util.HashMap;

public final class RenameStateUpdater implements pv1 {
    public final int kind;
    public final TextShape cache;
    public final ContentBlock key;

    public RenameStateUpdater(TextShape cache, ContentBlock key, int i) {
        this.kind = i;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return new ProxyFactory(this.cache, this.key, 10);
            case 1: {
                no2 no2 = (no2) obj;
                String id = this.key.id;
                HashMap entries = this.cache.entries;
                Object entry = entries.get(id);
                if (entry == null) {
                    entry = new SearchEntry();
                    entries.put(id, entry);
                }
                ((SearchEntry) entry).anchor = no2;
                return ca7.a;
            }
            default: {
                nq6 textLayoutResult = (nq6) obj;
                TextShape cache2 = this.cache;
                if (cache2 != null) {
                    String id = this.key.id;
                    HashMap entries = cache2.entries;
                    Object entry = entries.get(id);
                    if (entry == null) {
                        entry = new SearchEntry();
                        entries.put(id, entry);
                    }
                    ((SearchEntry) entry).layoutResult = textLayoutResult;
                }
                return ca7.a;
            }
        }
    }
}
