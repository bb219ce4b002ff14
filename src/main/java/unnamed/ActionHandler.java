package unnamed;

/**
 * Kind 0 builds a ProxyFactory for owner and key. Any other kind stores the item's bounds from its
 * root in owner's cache under key.
 */
public final class ActionHandler implements DrawFunction {
    public final int kind;
    public final KeyedLocks owner;
    public final String key;

    public ActionHandler(final KeyedLocks owner, final String key, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final String key = this.key;
        final KeyedLocks owner = this.owner;
        switch (kind) {
            default: {
                final PositionedItem item = (PositionedItem)o;
                item.getClass();
                final ItemBounds bounds = PositionUtils.rootOf(item).boundsOf(item, true);
                owner.getClass();
                final CacheMap cache = (CacheMap)owner.cache;
                // The cache is written only when the bounds differ, so repeated equal bounds leave
                // it untouched.
                if (!EqualityUtils.areEqual(cache.get(key), bounds)) {
                    cache.put(key, bounds);
                }
                return ca7.a;
            }
            case 0: {
                final ObjectHolder objectHolder = (ObjectHolder)o;
                objectHolder.getClass();
                return new ProxyFactory(owner, key, 2);
            }
        }
    }
}
