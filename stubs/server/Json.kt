// Stands for: the app's REST backend, Stream feeds, public assets and ActionCable (no reachable
// service): JSON helpers and signed tokens of the in-memory replacement in this folder.
package server

import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

/** A refused request: the status and the message that the app reads as ApiError. */
class Refused(val status: Int, message: String) : RuntimeException(message)

fun js(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to js(it.value) })
    is Iterable<*> -> JsonArray(value.map { js(it) })
    else -> JsonPrimitive(value.toString())
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to js(it.second) })

/** The app's BaseResponse: code, message, success. */
fun ok(message: String = "OK", vararg more: Pair<String, Any?>): JsonObject =
    obj("code" to 200, "message" to message, "success" to true, *more)

fun parseBody(text: String): JsonObject =
    if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text) as? JsonObject ?: JsonObject(emptyMap())

/** The object under [key] (the app nests most bodies under "user"), or the body itself. */
fun JsonObject.inner(key: String): JsonObject = (this[key] as? JsonObject) ?: this

fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.let { it.intOrNull ?: it.contentOrNull?.toIntOrNull() }

fun JsonObject.bool(key: String): Boolean? = (this[key] as? JsonPrimitive)?.let { it.booleanOrNull ?: it.contentOrNull?.toBooleanStrictOrNull() }

fun JsonObject.ints(key: String): List<Int> =
    (this[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.let { p -> p.intOrNull ?: p.contentOrNull?.toIntOrNull() } } ?: emptyList()

/** The first whole number under one of [keys], at any depth (a user id in a wrapped body). */
fun JsonElement.findInt(vararg keys: String): Int? = when (this) {
    is JsonObject -> keys.firstNotNullOfOrNull { jsonObject.int(it) } ?: values.firstNotNullOfOrNull { it.findInt(*keys) }
    is JsonArray -> firstNotNullOfOrNull { it.findInt(*keys) }
    else -> null
}

/** HS256 JSON web tokens, signed with a key made at start. */
class Tokens {
    private val key = ByteArray(32).also { java.security.SecureRandom().nextBytes(it) }
    private val encoder = Base64.getUrlEncoder().withoutPadding()

    private fun sign(data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return encoder.encodeToString(mac.doFinal(data.toByteArray()))
    }

    fun issue(claims: JsonObject): String {
        val head = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = encoder.encodeToString(claims.toString().toByteArray())
        return "$head.$body.${sign("$head.$body")}"
    }

    /** The claims of a token this server signed, or null. A "Bearer " prefix is allowed. */
    fun read(header: String?): JsonObject? {
        val token = header?.removePrefix("Bearer ")?.trim() ?: return null
        val parts = token.split('.')
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        return runCatching { parseBody(String(Base64.getUrlDecoder().decode(parts[1]))) }.getOrNull()
    }
}
