/*
 * Keeps one ActionCable websocket and the subscriptions shared across its lifetimes.
 * Connection.open runs the socket in a coroutine on the IO scope, parses each text frame as a JSON
 * object and routes it by its type. The server's welcome makes it subscribe every entry in
 * subscriptions, and confirmations, rejections and messages go to the subscription whose
 * identifier matches. Once started, Monitor.poll checks on every delay whether the socket is open
 * and recently pinged, and reopens it if not; receive updates pingedAt, which the monitor reads.
 * clear stops the monitor and the socket but leaves subscriptions for the next open.
 */
package app.cable

import app.config.Configurations
import app.continuations.UserDataRepository
import app.subscription.SubscriptionClient
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The app's ActionCable consumer: one websocket to the backend's cable (ws:// when the backend is
 * reached over http, wss:// otherwise), the subscriptions made on it, and a monitor that reopens
 * it while reconnection is on.
 */
class Consumer(configurations: Configurations, private val userStorage: UserDataRepository) {

    class Options(
        var reconnection: Boolean = true,
        var reconnectionMaxAttempts: Int = 30,
        var reconnectionDelayMillis: Long = 3000,
    )

    class Settings(val options: Options = Options())

    val settings = Settings()

    val uri: String =
        (if (configurations.baseUrl.startsWith("http://")) "ws://" else "wss://") + configurations.actionCableDomain + "/cable"

    /**
     * Copy-on-write, so receive and the disconnect paths can iterate it on the socket's coroutine
     * while other threads add subscriptions.
     */
    val subscriptions = CopyOnWriteArrayList<SubscriptionClient>()

    /**
     * The SupervisorJob keeps a failed send or socket coroutine from cancelling the scope, so the
     * monitor's loop keeps running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client by lazy { HttpClient(OkHttp) { install(WebSockets) } }

    val connection = Connection()
    val monitor = Monitor()

    /** Ends a signed-out session's socket; the subscriptions stay, for the next session's socket to subscribe. */
    fun clear() {
        // The monitor is cancelled first so that it does not reopen the socket closed on the next
        // line.
        monitor.job?.cancel()
        connection.close()
    }

    inner class Connection {
        @Volatile private var session: DefaultClientWebSocketSession? = null
        @Volatile private var job: Job? = null

        val isOpen: Boolean get() = session != null

        /** Opens the socket unless it is open or opening; the server's welcome subscribes every subscription. */
        @Synchronized
        fun open() {
            // Because this method is synchronized, a second call made while a socket is opening or
            // open starts no second one.
            if (job?.isActive == true) return
            job = scope.launch {
                try {
                    // The token is read on each open, so a reconnect sends whatever token storage
                    // holds at that moment.
                    val token = userStorage.getToken()
                    client.webSocket(uri, request = { header(HttpHeaders.Authorization, token.toString()) }) {
                        session = this
                        for (frame in incoming) {
                            // A text frame that is not a JSON object throws out of the loop and
                            // ends the socket through the failure path below; other frame types
                            // are skipped.
                            if (frame is Frame.Text) receive(Json.parseToJsonElement(frame.readText()).jsonObject)
                        }
                    }
                    // Reached when the server ends the socket: the session is cleared before
                    // subscribers are told, so isOpen is already false when they are.
                    session = null
                    subscriptions.forEach { it.onDisconnected() }
                } catch (e: CancellationException) {
                    session = null
                    subscriptions.forEach { it.onDisconnected() }
                    // Cancellation, as from close or clear, also counts as a disconnect, then is
                    // rethrown so the job ends cancelled.
                    throw e
                } catch (e: Exception) {
                    session = null
                    // Any other failure, from the handshake to a bad frame, is reported to every
                    // subscription and not rethrown, so the scope lives on and the monitor may
                    // reopen the socket.
                    subscriptions.forEach { it.onFailed(e) }
                }
            }
        }

        fun close() {
            // The session is captured before cancelling, because the cancellation path sets it to
            // null; the close then blocks the calling thread until the socket is closed.
            val current = session
            job?.cancel()
            if (current != null) runBlocking { current.close() }
        }

        fun send(command: JsonObject): Boolean {
            // With no open socket the command is dropped and false is returned; true means only
            // that the send was launched, not that it was delivered.
            val current = session ?: return false
            scope.launch { current.send(Frame.Text(command.toString())) }
            return true
        }

        private fun receive(message: JsonObject) {
            val identifier = message["identifier"]?.jsonPrimitive?.content
            val subscription = subscriptions.firstOrNull { it.identifier == identifier }
            when (message["type"]?.jsonPrimitive?.content) {
                "welcome" -> {
                    monitor.pingedAt = System.currentTimeMillis()
                    // Every welcome resubscribes all entries, so subscriptions added before the
                    // socket opened, or kept through clear, are subscribed on each new socket.
                    subscriptions.forEach { subscribe(it) }
                }
                "ping" -> monitor.pingedAt = System.currentTimeMillis()
                "confirm_subscription" -> subscription?.onConfirmed()
                "reject_subscription" -> subscription?.onRejected()
                "disconnect" -> close()
                else -> (message["message"] as? JsonObject)?.let { subscription?.onReceived(it) }
            }
        }

        /**
         * Nothing reports success: on a closed socket the command is dropped, and the next welcome
         * subscribes the entry.
         */
        fun subscribe(subscription: SubscriptionClient) {
            send(buildJsonObject {
                put("command", JsonPrimitive("subscribe"))
                put("identifier", JsonPrimitive(subscription.identifier))
            })
        }
    }

    /** Reopens a closed or silent socket, at most reconnectionMaxAttempts times from startedAt. */
    inner class Monitor {
        @Volatile var reconnectAttempts = 0
        @Volatile var startedAt = 0L
        @Volatile var pingedAt = 0L
        @Volatile var job: Job? = null

        /**
         * Each tick waits reconnectionDelayMillis, then treats the socket as stale when neither
         * pingedAt nor startedAt is within STALE_AFTER_MILLIS. For example, now 17000 and last
         * ping 10000 gives 7000 > 6000, so the socket is closed and reopened and reconnectAttempts
         * rises by one. A tick that finds the socket open and fresh resets the count to 0; once
         * the count reaches reconnectionMaxAttempts, ticks stop reopening until such a reset. The
         * loop ends once reconnection is turned off.
         */
        fun poll() {
            job = scope.launch {
                while (settings.options.reconnection) {
                    delay(settings.options.reconnectionDelayMillis)
                    val stale = System.currentTimeMillis() - maxOf(pingedAt, startedAt) > STALE_AFTER_MILLIS
                    if (connection.isOpen && !stale) {
                        reconnectAttempts = 0
                    } else if (reconnectAttempts < settings.options.reconnectionMaxAttempts) {
                        reconnectAttempts++
                        if (connection.isOpen) connection.close()
                        connection.open()
                    }
                }
            }
        }
    }

    private companion object {
        // the server pings every 3 seconds
        const val STALE_AFTER_MILLIS = 6000L
    }
}
