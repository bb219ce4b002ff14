package unnamed

/** Schema parts of one kind, kept together. */
class SchemaBundle(@JvmField val kind: Int, @JvmField val specs: Array<SchemaSpec>)
