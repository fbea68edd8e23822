// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboard

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written serializer in which all five elements are optional, so decoding never reports a
 * missing field and encoding may omit default values.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserVerifyCodeSerializer : GeneratedSerializer<UserVerifyCode> {
    /**
     * Five elements, matching the five addElement calls and the five child serializers in the same
     * order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.onboard.UserVerifyCode", UserVerifyCodeSerializer, 5).apply {
            // true marks each element optional, so input may leave it out.
            addElement("email", true)
            addElement("password", true)
            addElement("verification_code", true)
            addElement("accepted", true)
            addElement("receive_occasional_email", true)
        }

    /**
     * Order follows element indices 0 to 4: email, password, verification_code, accepted,
     * receive_occasional_email.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), Int.serializer(), Boolean.serializer(), Boolean.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    override fun deserialize(decoder: Decoder): UserVerifyCode {
        val composite = decoder.beginStructure(descriptor)
        // Missing fields keep the class defaults
        var verificationCode = 0
        var accepted = true
        var positiveSubscription = false
        // Typed nullable only to be unwrapped on return; decodeStringElement yields a non-null
        // String, so the !! below never throws.
        var email: String? = ""
        var password: String? = ""
        var decodeSequentially = true
        while (decodeSequentially) {
            // Each index overwrites its local; -1 ends the loop, and any index above 4 throws
            // UnknownFieldException.
            when (val decodeElementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> decodeSequentially = false
                0 -> email = composite.decodeStringElement(descriptor, 0)
                1 -> password = composite.decodeStringElement(descriptor, 1)
                2 -> verificationCode = composite.decodeIntElement(descriptor, 2)
                3 -> accepted = composite.decodeBooleanElement(descriptor, 3)
                4 -> positiveSubscription = composite.decodeBooleanElement(descriptor, 4)
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // Arguments follow constructor order; for example, input carrying only email "x" returns
        // UserVerifyCode("x", "", 0, true, false).
        return UserVerifyCode(email!!, password!!, verificationCode, accepted, positiveSubscription)
    }

    override fun serialize(encoder: Encoder, value: UserVerifyCode) {
        val composite = encoder.beginStructure(descriptor)
        // Each element is written when the format asks for defaults or the value differs from its
        // default. With defaults off, UserVerifyCode(email = "x", verification_code = 1234)
        // encodes only email and verification_code.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.email != "") {
            composite.encodeStringElement(descriptor, 0, value.email)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.password != "") {
            composite.encodeStringElement(descriptor, 1, value.password)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.verification_code != 0) {
            composite.encodeIntElement(descriptor, 2, value.verification_code)
        }
        // accepted defaults to true, so only false is written unless defaults are encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || !value.accepted) {
            composite.encodeBooleanElement(descriptor, 3, value.accepted)
        }
        // receive_occasional_email defaults to false, so only true is written unless defaults are
        // encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.receive_occasional_email) {
            composite.encodeBooleanElement(descriptor, 4, value.receive_occasional_email)
        }
        composite.endStructure(descriptor)
    }
}
