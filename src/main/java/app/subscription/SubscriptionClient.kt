/*
 * Registers itself with the consumer on construction, then sends channel messages only after the
 * server confirms. Until then, or while the connection refuses a send, commands queue and the
 * connection is opened. Each lifecycle callback sets the confirmed flag and runs its task, and
 * onConfirmed drains the queue in order.
 */
package app.subscription

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * The user channel's subscription on the ActionCable consumer: requests go out as the channel's
 * messages once the server confirms the subscription, replies go to the message handler.
 */
class SubscriptionClient(private val consumer: Consumer) {
    /**
     * The channel identifier is this JSON text, {"channel":"UserChannel"}, reused word for word in
     * every command.
     */
    val identifier: String = buildJsonObject { put("channel", JsonPrimitive("UserChannel")) }.toString()

    var connectTask: (() -> Any?)? = null
    var disconnectTask: (() -> Any?)? = null
    var rejectTask: (() -> Any?)? = null
    var messageHandler: ((JsonObject) -> Any?)? = null

    /** Takes the error when the socket fails. */
    var receiveFactory: ((Any?) -> Any?)? = null

    @Volatile private var confirmed = false
    private val waiting = ConcurrentLinkedQueue<JsonObject>()

    init {
        consumer.subscriptions.add(this)
        // If the connection is already open, it subscribes now; otherwise it only asks the
        // connection to open.
        if (consumer.connection.isOpen) consumer.connection.subscribe(this) else consumer.connection.open()
    }

    /** Sends [data] on the channel; before the subscription is confirmed it waits for it. */
    fun send(data: Map<String, Any>) {
        val command = buildJsonObject {
            put("command", JsonPrimitive("message"))
            put("identifier", JsonPrimitive(identifier))
            // The payload is turned into JSON and then embedded as a string, so data is JSON text
            // inside the command's JSON.
            put("data", JsonPrimitive(toJson(data).toString()))
        }
        if (!confirmed || !consumer.connection.send(command)) waiting.add(command).also { if (!consumer.connection.isOpen) consumer.connection.open() }
    }

    fun onConfirmed() {
        confirmed = true
        connectTask?.invoke()
        // connectTask runs before the queued commands go out, and poll takes them in the order
        // they were added.
        while (true) consumer.connection.send(waiting.poll() ?: break)
    }

    fun onRejected() {
        confirmed = false
        rejectTask?.invoke()
    }

    fun onReceived(message: JsonObject) {
        messageHandler?.invoke(message)
    }

    fun onDisconnected() {
        confirmed = false
        disconnectTask?.invoke()
    }

    fun onFailed(error: Throwable) {
        confirmed = false
        receiveFactory?.invoke(error)
    }

    /**
     * IntArray is matched before Array<*> because it is not an Array. Strings and other types fall
     * to toString; for example, mapOf("ids" to intArrayOf(1, 2)) becomes {"ids":[1,2]}.
     */
    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { (key, item) -> key.toString() to toJson(item) })
        is IntArray -> JsonArray(value.map { JsonPrimitive(it) })
        is Array<*> -> JsonArray(value.map { toJson(it) })
        is Iterable<*> -> JsonArray(value.map { toJson(it) })
        else -> JsonPrimitive(value.toString())
    }
}
