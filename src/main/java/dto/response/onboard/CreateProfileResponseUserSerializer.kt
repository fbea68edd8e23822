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
 * Hand-written GeneratedSerializer for CreateProfileResponseUser, the nested user object that
 * CreateProfileResponseSerializer reads at index 3.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object CreateProfileResponseUserSerializer : GeneratedSerializer<CreateProfileResponseUser> {
  /**
   * Two optional elements, id at index 0 and name at index 1. The serial name nests under
   * CreateProfileResponse.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.welnetix.remote.dto.response.onboard.CreateProfileResponse.User") {
    element("id", Int.serializer().nullable.descriptor, isOptional = true)
    element("name", String.serializer().nullable.descriptor, isOptional = true)
  }

  /**
   * The order matches the descriptor: the int serializer for id, then the string serializer for
   * name.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Int.serializer().nullable,
    String.serializer().nullable,
  )

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun deserialize(decoder: Decoder): CreateProfileResponseUser {
    val c = decoder.beginStructure(descriptor)
    var id: Int? = null
    var name: String? = null
    // Stops at -1 from decodeElementIndex; any index other than 0 or 1 throws
    // SerializationException.
    LOOP@ while (true) {
      when (val index: Int = c.decodeElementIndex(descriptor)) {
        -1 -> break@LOOP
        0 -> id = c.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), id)
        1 -> name = c.decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    // endStructure must follow the loop so the decoder leaves the nested object before the parent
    // reads its next key.
    c.endStructure(descriptor)
    // Fields that are not present stay null, so an empty object gives
    // CreateProfileResponseUser(null, null).
    return CreateProfileResponseUser(id, name)
  }

  /**
   * Example: with defaults off, CreateProfileResponseUser(5, null) writes only id 5; with defaults
   * on it also writes name as null.
   */
  override fun serialize(encoder: Encoder, value: CreateProfileResponseUser) {
    val c = encoder.beginStructure(descriptor)
    // Null fields are written only when the format asks for default values
    if (c.shouldEncodeElementDefault(descriptor, 0) || value.id != null) c.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.id)
    if (c.shouldEncodeElementDefault(descriptor, 1) || value.name != null) c.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
    c.endStructure(descriptor)
  }
}
