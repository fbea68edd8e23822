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
 * Hand-written GeneratedSerializer for UserProfile, the nested profile object that
 * CreateProfileResponseSerializer reads at index 4.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object CreateProfileResponseUserProfileSerializer : GeneratedSerializer<UserProfile> {
  /**
   * Indexes follow this order: date_of_birth 0, id 1, pronoun 2. All are optional, so any of them
   * may be absent.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.welnetix.remote.dto.response.onboard.CreateProfileResponse.UserProfile") {
    // The date of birth is declared as a plain nullable string, so its text passes through without
    // parsing or format checks.
    element("date_of_birth", String.serializer().nullable.descriptor, isOptional = true)
    element("id", Int.serializer().nullable.descriptor, isOptional = true)
    element("pronoun", String.serializer().nullable.descriptor, isOptional = true)
  }

  /**
   * Must line up with the descriptor: string, int, string.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    Int.serializer().nullable,
    String.serializer().nullable,
  )

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun deserialize(decoder: Decoder): UserProfile {
    val c = decoder.beginStructure(descriptor)
    var dateOfBirth: String? = null
    var id: Int? = null
    var pronoun: String? = null
    // Consumes elements until decodeElementIndex returns -1; any index other than 0 to 2 throws.
    LOOP@ while (true) {
      when (val index: Int = c.decodeElementIndex(descriptor)) {
        -1 -> break@LOOP
        // The key date_of_birth lands in the local dateOfBirth, which fills the first constructor
        // argument.
        0 -> dateOfBirth = c.decodeNullableSerializableElement(descriptor, 0, String.serializer(), dateOfBirth)
        1 -> id = c.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), id)
        2 -> pronoun = c.decodeNullableSerializableElement(descriptor, 2, String.serializer(), pronoun)
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    c.endStructure(descriptor)
    // The argument order dateOfBirth, id, pronoun must match UserProfile's constructor. Swapping
    // the two strings would still compile but would exchange their values.
    return UserProfile(dateOfBirth, id, pronoun)
  }

  /**
   * Example: with defaults off, a profile with only id 7 set is written as a single id element.
   */
  override fun serialize(encoder: Encoder, value: UserProfile) {
    val c = encoder.beginStructure(descriptor)
    // Null fields are written only when the format asks for default values
    if (c.shouldEncodeElementDefault(descriptor, 0) || value.dateOfBirth != null) c.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.dateOfBirth)
    if (c.shouldEncodeElementDefault(descriptor, 1) || value.id != null) c.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.id)
    if (c.shouldEncodeElementDefault(descriptor, 2) || value.pronoun != null) c.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.pronoun)
    // endStructure closes the nested object so the enclosing CreateProfileResponse can go on to
    // its next element.
    c.endStructure(descriptor)
  }
}
