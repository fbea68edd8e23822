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
 * Hand-written GeneratedSerializer for CreateProfileResponse. It repeats the code, message and
 * success elements of BaseResponseSerializer at the same indexes and adds two nested objects, each
 * handled by its own serializer.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object CreateProfileResponseSerializer : GeneratedSerializer<CreateProfileResponse> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.welnetix.remote.dto.response.onboard.CreateProfileResponse") {
    element("code", Int.serializer().nullable.descriptor, isOptional = true)
    element("message", String.serializer().nullable.descriptor, isOptional = true)
    element("success", Boolean.serializer().nullable.descriptor, isOptional = true)
    // The nested descriptors come from the nested serializers, so a change to their elements shows
    // up here too.
    element("user", CreateProfileResponseUserSerializer.nullable.descriptor, isOptional = true)
    // The wire key is user_profile while the Kotlin property is userProfile; changing this string
    // changes which input key is matched.
    element("user_profile", CreateProfileResponseUserProfileSerializer.nullable.descriptor, isOptional = true)
  }

  /**
   * The order must match the descriptor elements: index 3 uses the user serializer and index 4 the
   * profile serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Int.serializer().nullable,
    String.serializer().nullable,
    Boolean.serializer().nullable,
    CreateProfileResponseUserSerializer.nullable,
    CreateProfileResponseUserProfileSerializer.nullable,
  )

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun deserialize(decoder: Decoder): CreateProfileResponse {
    val c = decoder.beginStructure(descriptor)
    var code: Int? = null
    var message: String? = null
    var success: Boolean? = null
    var user: CreateProfileResponseUser? = null
    var userProfile: UserProfile? = null
    // Loops until decodeElementIndex returns -1; indexes outside 0 to 4 throw
    // SerializationException.
    LOOP@ while (true) {
      when (val index: Int = c.decodeElementIndex(descriptor)) {
        -1 -> break@LOOP
        0 -> code = c.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
        1 -> message = c.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
        2 -> success = c.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), success)
        // An object for user is handed to CreateProfileResponseUserSerializer; a null leaves user
        // null.
        3 -> user = c.decodeNullableSerializableElement(descriptor, 3, CreateProfileResponseUserSerializer, user)
        // Profile decoding produces UserProfile, the type that
        // CreateProfileResponseUserProfileSerializer builds.
        4 -> userProfile = c.decodeNullableSerializableElement(descriptor, 4, CreateProfileResponseUserProfileSerializer, userProfile)
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    // endStructure has to close the object after the loop, or the decoder stays inside it.
    c.endStructure(descriptor)
    // Arguments are positional in constructor order: code, message, success, user, userProfile.
    // Elements that are absent stay null.
    return CreateProfileResponse(code, message, success, user, userProfile)
  }

  /**
   * Writes elements in index order 0 to 4, so the keys that are present come out as code, message,
   * success, user, user_profile.
   */
  override fun serialize(encoder: Encoder, value: CreateProfileResponse) {
    val c = encoder.beginStructure(descriptor)
    // Null fields are written only when the format asks for default values
    if (c.shouldEncodeElementDefault(descriptor, 0) || value.code != null) c.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.code)
    if (c.shouldEncodeElementDefault(descriptor, 1) || value.message != null) c.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.message)
    if (c.shouldEncodeElementDefault(descriptor, 2) || value.success != null) c.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.success)
    // Example: with defaults off, user null and userProfile set, the output has no user key but
    // does have a nested user_profile object.
    if (c.shouldEncodeElementDefault(descriptor, 3) || value.user != null) c.encodeNullableSerializableElement(descriptor, 3, CreateProfileResponseUserSerializer, value.user)
    if (c.shouldEncodeElementDefault(descriptor, 4) || value.userProfile != null) c.encodeNullableSerializableElement(descriptor, 4, CreateProfileResponseUserProfileSerializer, value.userProfile)
    c.endStructure(descriptor)
  }
}
