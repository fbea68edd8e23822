// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile2

import app.profile2.WelnetixUserProfile as UserResponse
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
 * Serializer for ProfileResponse in the plugin-generated form. Indexes 0 to 3 follow the
 * addElement order, and childSerializers, deserialize and serialize must match that order.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object ProfileResponseSerializer : GeneratedSerializer<ProfileResponse> {
  // Every element is optional.
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.profile.ProfileResponse", this, 4).apply {
    addElement("code", true)
    addElement("message", true)
    addElement("success", true)
    addElement("user", true)
  }

  /**
   * The user element delegates to UserResponse's own serializer, wrapped as nullable so that a
   * null user is accepted.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Int.serializer().nullable,
      String.serializer().nullable,
      Boolean.serializer().nullable,
      UserResponse.serializer().nullable,
  )

  /**
   * Collects elements in any order until the decoder signals the end with -1. Keys missing from
   * the input leave their field null, and any index outside 0 to 3 throws SerializationException.
   */
  public override fun deserialize(decoder: Decoder): ProfileResponse {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var local0: Int? = null
    var local1: String? = null
    var local2: Boolean? = null
    var local3: UserResponse? = null
    loop@ while (true) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        -1 -> break@loop
        0 -> {
          local0 = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
        }
        1 -> {
          local1 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
        }
        2 -> {
          local2 = composite.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), local2)
        }
        3 -> {
          // UserResponse's serializer decodes the nested user object. A null in the input keeps
          // user null.
          local3 = composite.decodeNullableSerializableElement(descriptor, 3,
              UserResponse.serializer(), local3)
        }
        else -> throw SerializationException("Unknown element index $index")
      }
    }
    // endStructure must run after the loop so the decoder finishes the structure before the result
    // is built.
    composite.endStructure(descriptor)
    // Example: {"code":200,"success":true} gives ProfileResponse(code = 200, success = true), with
    // message and user null.
    return ProfileResponse(
        code = local0,
        message = local1,
        success = local2,
        user = local3,
    )
  }

  // Null elements are skipped unless the format asks for defaults to be encoded.
  public override fun serialize(encoder: Encoder, `value`: ProfileResponse): Unit {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.code != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.code)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.message != null) {
      composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.message)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.success != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.success)
    }
    // A non-null user is written as a nested structure by UserResponse's serializer, under element
    // 3.
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.user != null) {
      composite.encodeNullableSerializableElement(descriptor, 3, UserResponse.serializer(),
          value.user)
    }
    // Closes the structure, even when every element was skipped.
    composite.endStructure(descriptor)
  }

  /**
   * ProfileResponse has no type parameters, so this array is empty.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
