// Stand-in for kotlin.jvm.functions.Function1 under a made-up name, as the outline-link merge looks up a block's line spans: the app's ValueHandler, itself a Function1.
package unnamed

typealias SpanLookup = ValueHandler
