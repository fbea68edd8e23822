// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for InterestResponse, written in the form the serialization plugin generates. Each
 * method uses the element indexes 0 to 5 in the order of the addElement calls, so
 * childSerializers, deserialize and serialize must keep that same order.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object InterestResponseSerializer : GeneratedSerializer<InterestResponse> {
  // Every element is optional; "interest_id" is the wire name of interestId.
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.profile.InterestResponse", this, 6).apply {
    addElement("id", true)
    addElement("interest_id", true)
    addElement("category", true)
    addElement("description", true)
    addElement("icon", true)
    addElement("status", true)
  }

  /**
   * Holds one nullable serializer per element, in descriptor index order. Formats use this list to
   * inspect element types, so its order must match the addElement calls.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Int.serializer().nullable,
      Int.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
  )

  /**
   * Reads elements in whatever order the decoder reports them. An element missing from the input
   * leaves its local at null, which matches that field's constructor default.
   */
  public override fun deserialize(decoder: Decoder): InterestResponse {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var local0: Int? = null
    var local1: Int? = null
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null
    var local5: String? = null
    // decodeElementIndex returns the next element's index, or -1 (CompositeDecoder.DECODE_DONE)
    // once the structure has no more elements.
    loop@ while (true) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        -1 -> break@loop
        0 -> {
          // An explicit null in the input gives null here, the same result as an absent key.
          local0 = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
        }
        1 -> {
          local1 = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), local1)
        }
        2 -> {
          local2 = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
        }
        3 -> {
          local3 = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
        }
        4 -> {
          local4 = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
        }
        5 -> {
          local5 = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), local5)
        }
        else -> throw SerializationException("Unknown element index $index")
      }
    }
    // endStructure comes after the loop so the decoder can finish the structure before the object
    // is built.
    composite.endStructure(descriptor)
    // Locals map back by index. local1 holds element 1, the "interest_id" value, so
    // {"interest_id": 7} decodes to InterestResponse(interestId = 7) with every other field null.
    return InterestResponse(
        id = local0,
        interestId = local1,
        category = local2,
        description = local3,
        icon = local4,
        status = local5,
    )
  }

  // Null elements are skipped unless the format asks for defaults to be encoded.
  public override fun serialize(encoder: Encoder, `value`: InterestResponse): Unit {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    // Example: in Json with encodeDefaults off, InterestResponse(id = 3) writes only {"id":3}, and
    // elements 1 to 5 are left out instead of being written as null.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.id)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.interestId != null) {
      // The name written comes from descriptor index 1, so this value appears as "interest_id",
      // not as the property name.
      composite.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.interestId)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.category != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.category)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.description != null) {
      composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.description)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.icon != null) {
      composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.icon)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.status != null) {
      composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.status)
    }
    // Closes the structure opened above. It runs even when every field was skipped, which gives an
    // empty object.
    composite.endStructure(descriptor)
  }

  /**
   * InterestResponse has no type parameters, so this array is empty.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
