package app.remote.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/** Raw JSON values (a contextual JsonElement) as the client's Json reads and writes them. */
object ContextualJsonSerializer : KSerializer<JsonElement> by JsonElement.serializer()
