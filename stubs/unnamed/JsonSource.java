// Stands in for kotlinx.serialization's JsonConfiguration under a made-up name: what a
// JsonKindConfig (Json) subclass is built from.
package unnamed;

/** The configuration of a JsonKindConfig. */
public final class JsonSource {
}
