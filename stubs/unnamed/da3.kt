// Stands in for Compose's DrawTransform over a draw context (asDrawTransform) under its minified
// name: h is that draw context.
package unnamed

/** The transform of a draw context. */
class da3(@JvmField val h: Any)
