package unnamed

/** Gives protobuf message schemas (protobuf-lite's MessageInfoFactory); it has no members here. */
interface MessageInfoFactory
