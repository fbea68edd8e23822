// Stands for: the app's REST backend, Stream feeds, public assets and ActionCable socket, which no
// reachable service provides. A Ktor server (CIO, websockets) on 127.0.0.1 that keeps everything
// in memory (Store) and answers in the shapes the app's DTOs read. Codes the real backend would
// e-mail go to its log (mails, and standard error). The app points at it through the system
// property welnetix.backend (SETTING), which holds baseUrl.
package server

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

class BackendReplacement {
    companion object {
        /** The system property that points the app's backend, feeds, assets and cable addresses here. */
        const val SETTING = "welnetix.backend"
    }

    val store = Store { baseUrl }
    private var server: EmbeddedServer<*, *>? = null
    private val sockets = mutableMapOf<Int, MutableList<Pair<DefaultWebSocketServerSession, MutableSet<String>>>>()

    /** "http://127.0.0.1:PORT/" once started. */
    var baseUrl: String = ""
        private set

    /** What the real backend would have e-mailed, oldest first. */
    val mails: List<Mail> get() = synchronized(store) { store.mails.toList() }

    fun lastCode(email: String): Int? = synchronized(store) { store.lastCode(email) }

    /** Starts on [port] (0: a free one) and returns the base URL. */
    fun start(port: Int = 0): String {
        val engine = embeddedServer(CIO, host = "127.0.0.1", port = port) { module() }
        engine.start(wait = false)
        server = engine
        val bound = runBlocking { engine.engine.resolvedConnectors().first().port }
        baseUrl = "http://127.0.0.1:$bound/"
        store.cable = CableOut { userId, message -> push(userId, message) }
        return baseUrl
    }

    fun stop() {
        server?.stop(100, 500)
        server = null
    }

    private fun push(userId: Int, message: JsonObject) {
        sockets[userId].orEmpty().forEach { (session, identifiers) ->
            identifiers.forEach { session.outgoing.trySend(Frame.Text(obj("identifier" to it, "message" to message).toString())) }
        }
    }

    private fun Application.module() {
        install(WebSockets)
        intercept(ApplicationCallPipeline.Plugins) {
            try {
                proceed()
            } catch (refused: Refused) {
                call.respondText(obj("status" to refused.status, "message" to refused.message).toString(),
                    ContentType.Application.Json, HttpStatusCode.fromValue(refused.status))
            }
        }
        routing {
            get("pronouns.json") { call.respondText(obj("pronouns" to store.pronouns).toString(), ContentType.Application.Json) }
            get("uploads/{id}/{name}") {
                val file = synchronized(store) { store.uploads[call.parameters["id"]?.toIntOrNull()] } ?: throw Refused(404, "Not found")
                call.respondBytes(file.second, ContentType.Image.JPEG)
            }
            accountRoutes(store)
            profileRoutes(store)
            socialRoutes(store)
            feedRoutes(store)
            webSocket("cable") { cable(this) }
        }
    }

    /** ActionCable's protocol: welcome, pings, subscribe/confirm, and the user channel's requests. */
    private suspend fun cable(session: DefaultWebSocketServerSession) {
        val header = session.call.request.headers[HttpHeaders.Authorization] ?: session.call.request.queryParameters["token"]
        val user = synchronized(store) { store.authenticate(header)?.first }
        if (user == null) {
            session.send(Frame.Text(obj("type" to "disconnect", "reason" to "unauthorized", "reconnect" to false).toString()))
            session.close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "unauthorized"))
            return
        }
        val identifiers = mutableSetOf<String>()
        val entry = session to identifiers
        synchronized(store) { sockets.getOrPut(user.id) { mutableListOf() } += entry }
        session.send(Frame.Text(obj("type" to "welcome").toString()))
        val pings = session.launch {
            while (true) { delay(3000); session.send(Frame.Text(obj("type" to "ping", "message" to System.currentTimeMillis() / 1000).toString())) }
        }
        try {
            for (frame in session.incoming) {
                val text = (frame as? Frame.Text)?.readText() ?: continue
                val command = runCatching { parseBody(text) }.getOrNull() ?: continue
                val identifier = command.str("identifier") ?: continue
                when (command.str("command")) {
                    "subscribe" -> {
                        // A repeat subscribe to the same identifier is confirmed again, while a
                        // Rails ActionCable server only logs the duplicate and sends no second
                        // confirmation.
                        synchronized(store) { identifiers += identifier }
                        session.send(Frame.Text(obj("identifier" to identifier, "type" to "confirm_subscription").toString()))
                    }
                    "unsubscribe" -> synchronized(store) { identifiers -= identifier }
                    "message" -> {
                        // data is taken either as a JSON string, the form ActionCable clients
                        // send, or as a nested object, which a Rails server would not decode.
                        val data = command.str("data")?.let { parseBody(it) } ?: (command["data"] as? JsonObject) ?: continue
                        // Any identifier gets an answer, even one that was never subscribed or was
                        // already unsubscribed; ActionCable would fail to find that subscription
                        // and reply with nothing.
                        val reply = synchronized(store) { answer(user.id, data) } ?: continue
                        session.send(Frame.Text(obj("identifier" to identifier, "message" to reply).toString()))
                    }
                }
            }
        } finally {
            pings.cancel()
            synchronized(store) { sockets[user.id]?.remove(entry) }
        }
    }

    private fun answer(me: Int, data: JsonObject): JsonObject? {
        val targets = (data["target_ids"] as? JsonArray)?.map { it.toString().trim('"') } ?: emptyList()
        return when (data.str("field")) {
            "user" -> obj("type" to "user_status", "field" to "user", "data" to targets.mapNotNull { it.toIntOrNull()?.let { id -> store.users[id] } }
                .map { mapOf("user_id" to it.id, "spoon_status" to (it.zenlaTix ?: ""), "friend_status" to store.friendStatus(me, it.id), "online" to (sockets[it.id]?.isNotEmpty() == true)) })
            "blocked_user_ids" -> obj("type" to "blocked_user_ids", "field" to "blocked_user_ids",
                "data" to store.users.values.filter { store.isBlockedBetween(me, it.id) }.map { it.id })
            "comment_count" -> obj("type" to "comment_count", "field" to "comment_count", "data" to targets.associateWith { id ->
                store.posts.values.firstOrNull { it.id == id || it.foreignId == id }
                    ?.let { post -> store.reactions.values.count { it.activityId == post.id && it.kind == "comment" } }?.toString() ?: "0"
            })
            else -> null
        }
    }
}
