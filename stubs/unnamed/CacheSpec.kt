package unnamed

/** A schema part holding up to maxSize cached entries. */
class CacheSpec(@JvmField val maxSize: Int) : SchemaSpec
