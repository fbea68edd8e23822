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
 * Serializer for SocialResponse in the plugin-generated form. Element 0 is instagram and element 1
 * is tiktok, and childSerializers, deserialize and serialize all rely on that order.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object SocialResponseSerializer : GeneratedSerializer<SocialResponse> {
  // Every element is optional.
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.profile.SocialResponse", this, 2).apply {
    addElement("instagram", true)
    addElement("tiktok", true)
  }

  /**
   * Holds one nullable String serializer per element, in descriptor order.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer().nullable,
      String.serializer().nullable,
  )

  /**
   * Loops until decodeElementIndex returns -1, and any index other than 0 or 1 throws
   * SerializationException. A key absent from the input leaves its field null.
   */
  public override fun deserialize(decoder: Decoder): SocialResponse {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var local0: String? = null
    var local1: String? = null
    loop@ while (true) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        -1 -> break@loop
        0 -> {
          // An explicit null in the input gives null, the same result as a missing key.
          local0 = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
        }
        1 -> {
          local1 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
        }
        else -> throw SerializationException("Unknown element index $index")
      }
    }
    // Must follow the loop so the decoder finishes the structure before the object is built.
    composite.endStructure(descriptor)
    // Example: {"tiktok":"abc"} decodes to SocialResponse(instagram = null, tiktok = "abc").
    return SocialResponse(
        instagram = local0,
        tiktok = local1,
    )
  }

  // Null elements are skipped unless the format asks for defaults to be encoded.
  public override fun serialize(encoder: Encoder, `value`: SocialResponse): Unit {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    // In Json with encodeDefaults off, SocialResponse() writes an empty object, because both
    // fields are null and both checks fail.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.instagram != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.instagram)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.tiktok != null) {
      composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.tiktok)
    }
    // Closes the structure, even when both elements were skipped.
    composite.endStructure(descriptor)
  }

  /**
   * SocialResponse has no type parameters, so this array is empty.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
