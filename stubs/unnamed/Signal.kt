// Stands in for TelemetryDeck's Signal under a made-up name: a signal kept as its JSON object.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

/** One analytics signal, held as its [json] fields. */
class Signal(@JvmField val json: JsonObject) {
    companion object {
        fun serializer(): KSerializer<Signal> = SignalSerializer
    }

    private object SignalSerializer : KSerializer<Signal> {
        override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

        override fun deserialize(decoder: Decoder): Signal =
            Signal(decoder.decodeSerializableValue(JsonObject.serializer()))

        override fun serialize(encoder: Encoder, value: Signal) =
            encoder.encodeSerializableValue(JsonObject.serializer(), value.json)
    }
}
