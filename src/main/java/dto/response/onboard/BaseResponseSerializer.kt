// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dto.response.onboard

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Implements the GeneratedSerializer contract by hand, so descriptor, childSerializers,
 * deserialize and serialize must all keep the same element order.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object BaseResponseSerializer : GeneratedSerializer<BaseResponse> {
  /**
   * Element indexes come from declaration order here: code 0, message 1, success 2. isOptional
   * lets a missing key leave its field null.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.welnetix.remote.dto.response.onboard.BaseResponse") {
    element("code", Int.serializer().nullable.descriptor, isOptional = true)
    element("message", String.serializer().nullable.descriptor, isOptional = true)
    element("success", Boolean.serializer().nullable.descriptor, isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Int.serializer().nullable,
    String.serializer().nullable,
    Boolean.serializer().nullable,
  )

  /**
   * There are no type parameters, so the array is empty.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Reads elements in whatever order the input gives them, keeping each one in a local until the
   * structure ends.
   */
  override fun deserialize(decoder: Decoder): BaseResponse {
    val c = decoder.beginStructure(descriptor)
    var code: Int? = null
    var message: String? = null
    var success: Boolean? = null
    LOOP@ while (true) {
      // -1 means no more elements, and any other index outside 0 to 2 throws.
      when (val index: Int = c.decodeElementIndex(descriptor)) {
        -1 -> break@LOOP
        0 -> code = c.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
        1 -> message = c.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
        2 -> success = c.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), success)
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    // endStructure must follow the loop so the format can finish the object; skipping it leaves
    // the decoder inside the structure.
    c.endStructure(descriptor)
    // Fields never seen stay null, so an empty object yields BaseResponse(null, null, null).
    return BaseResponse(code, message, success)
  }

  override fun serialize(encoder: Encoder, value: BaseResponse) {
    // Example: with defaults off, BaseResponse(200, null, true) is written as code 200 and success
    // true, with no message element.
    val c = encoder.beginStructure(descriptor)
    // Null fields are written only when the format asks for default values
    if (c.shouldEncodeElementDefault(descriptor, 0) || value.code != null) c.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.code)
    if (c.shouldEncodeElementDefault(descriptor, 1) || value.message != null) c.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.message)
    if (c.shouldEncodeElementDefault(descriptor, 2) || value.success != null) c.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.success)
    c.endStructure(descriptor)
  }
}
