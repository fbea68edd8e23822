/*
 * Passes an arbitrary JSON value through kotlinx.serialization unchanged. Decoding returns the
 * JsonElement itself and encoding writes it back, so only JSON formats can use this serializer.
 */
package app.feed2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder

/**
 * A feed activity's actor kept as the raw JSON it came in (an enriched user object, or the bare
 * user reference), so that ModelMapper can decode it as an Actor from its text later.
 */
object ResultActorSerializer : KSerializer<Any> {
    /**
     * Borrows JsonElement's descriptor, since the value has no fixed shape.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    /**
     * The cast fails with any decoder that isn't a JSON decoder.
     */
    override fun deserialize(decoder: Decoder): Any =
        (decoder as JsonDecoder).decodeJsonElement()

    override fun serialize(encoder: Encoder, value: Any) {
        // A value that isn't already a JsonElement is parsed from its toString text; parsing
        // throws if that text isn't valid JSON.
        val element = value as? JsonElement ?: Json.parseToJsonElement(value.toString())
        (encoder as JsonEncoder).encodeJsonElement(element)
    }
}
