package unnamed

/** One part of a schema bundle; it has no members of its own. */
interface SchemaSpec
