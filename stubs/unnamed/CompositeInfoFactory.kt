package unnamed

/** Asks its factories in turn (protobuf-lite's CompositeMessageInfoFactory). */
class CompositeInfoFactory : MessageInfoFactory {
    @JvmField
    var factories: Array<MessageInfoFactory> = emptyArray()
}
