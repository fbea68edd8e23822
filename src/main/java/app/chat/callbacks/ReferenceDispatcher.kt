/*
 * Runs one of about thirty behaviours on a single argument, chosen by the integer variant, and
 * casts the bound receiver to the type that case needs. The cases include membership tests in
 * string arrays, channel mapping, event forwarding to models, turning hardware keys into text
 * edits, focus search between a host view and hosted views, pull-to-refresh drag handling, counter
 * persistence, attachment selection and a socket connection's open, close and reconnect steps. The
 * socket cases share the connection's state and reconnectPending flag. Case 26 either opens a
 * closed connection or sets the flag and launches a new dispatcher with variant 24 to close it.
 * Case 25 reopens the connection when it finds the flag set.
 */
package app.chat.callbacks

import actions.PendingAction
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import async.Resumption
import attachments.AttachmentsPickerModel
import channels.ChannelsEvent
import channels.ChannelsModel
import focus.FocusDirectionValue
import focus.FocusTarget
import gestures.ScrollHandler
import graphics.RectConversions
import http.ClientBuilder
import http.HttpClient
import http.RequestBuilder
import input.KeyEventType
import input.KeyEventWrapper
import input.KeyEvents
import interop.FocusInterop
import io.getstream.chat.android.client.api2.model.response.ChannelResponse
import jobs.JobControl
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import mapping.ChannelMapper
import members.MembersEvent
import members.MembersModel
import messages.MessagesEvent
import messages.MessagesModel
import nodes.NodeLookup
import picker.AttachmentItem
import picker.FileMode
import picker.GalleryMode
import platform.HostView
import refresh.PullRefreshState
import runtime.IndexedLambda
import search.SearchEvent
import search.SearchModel
import selection.EditingContext
import socket.ConnectionState
import socket.ReconnectMonitor
import socket.SocketConnection
import storage.EventStorage
import text.KeyCommandAction
import text.TextKeyInput
import textinput.CommitText
import threads.ThreadsEvent
import threads.ThreadsModel
import tls.TlsPlatform
import viewinterop.ViewFocusHelper
import viewinterop.ViewFocusNode
import work.FailureHandler
import work.SharedScope

/**
 * Bound function reference whose target is picked by [variant].
 */
class ReferenceDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * If the receiver or argument does not match the cast a case uses, the call throws
     * ClassCastException; each case's last expression is the returned value.
     */
    override fun invoke(p1: Any?): Any? = when (variant) {
        // Variants 0 to 2 behave the same: the result is true when some element of the receiver
        // array equals the argument string.
        0 -> (p1 as String) in (this.receiver as Array<*>)
        1 -> (p1 as String) in (this.receiver as Array<*>)
        2 -> (p1 as String) in (this.receiver as Array<*>)
        // Variants 3 to 5 behave the same and return the receiver mapper's result for the
        // response.
        3 -> (this.receiver as ChannelMapper).toChannel(p1 as ChannelResponse)
        4 -> (this.receiver as ChannelMapper).toChannel(p1 as ChannelResponse)
        5 -> (this.receiver as ChannelMapper).toChannel(p1 as ChannelResponse)
        // The throwable may be null, and the cast lets it through; Unit is returned so the
        // function type still yields a value.
        6 -> {
            (this.receiver as FailureHandler).onFailure(p1 as Throwable?)
            Unit
        }
        // Returns true when the key event was handled, either by committing a typed character or
        // by running a mapped command; otherwise returns false.
        7 -> {
            val keyEvent = (p1 as KeyEventWrapper).nativeEvent
            val input = this.receiver as TextKeyInput

            // Only key-down events (action 0) that carry a non-control character can produce text;
            // every other event goes to the command path below.
            val commit = if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                val combiner = input.deadKeyCombiner

                val unicodeChar = keyEvent.getUnicodeChar()
                // Example: an accent dead key sets the high bit, so its code point is stored
                // without that bit and nothing is committed. If the next key's character can be
                // combined with it, getDeadChar returns the combined character; if it returns 0,
                // the plain character is committed and the accent is dropped.
                val deadChar =
                    if ((unicodeChar and Integer.MIN_VALUE) != 0) {
                        // A dead key: keep it to combine with the next character.
                        combiner.pendingDeadChar = unicodeChar and Integer.MAX_VALUE
                        null
                    } else {
                        val pending = combiner.pendingDeadChar
                        if (pending != null) {
                            combiner.pendingDeadChar = null
                            // The pending dead key is cleared before combining, so it applies to
                            // exactly one following character.
                            val combined = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                            if (combined != 0) combined else unicodeChar
                        } else {
                            unicodeChar
                        }
                    }

                // appendCodePoint also writes supplementary code points correctly, as a surrogate
                // pair.
                deadChar?.let {
                    CommitText(StringBuilder().appendCodePoint(it).toString(), 1)
                }
            } else {
                null
            }

            val cursorState = input.cursorState
            val editable = input.editable
            // A typed character in a read-only field returns false, so the event is not consumed;
            // once the character is applied, preferredOffset is reset.
            if (commit != null) {
                if (editable) {
                    input.applyCommands(listOf(commit))
                    cursorState.preferredOffset = null
                    true
                } else {
                    false
                }
            } else {
                // Only key-down events reach the key mapping; a mapped command of 0 means no
                // command, and the method returns false.
                val eventType = KeyEvents.typeOf(keyEvent)
                if (KeyEventType.matches(eventType, KeyEventType.KEY_DOWN)) {
                    val command = input.keyMapping.map(keyEvent)
                    if (command != 0) {
                        // Commands of the second group change the text, so they need an editable field.
                        val editsText = when (command) {
                            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43 -> false
                            18, 19, 20, 21, 22, 23, 24, 25, 44, 45, 46, 47, 48 -> true
                            else -> throw NullPointerException()
                        }
                        // Commands that do not edit text run even in read-only fields; commands
                        // that edit text run only when the field is editable.
                        if (!editsText || editable) {
                            // consumed starts as true and is handed to the action, and its value
                            // after the action runs becomes the return value.
                            val consumed = Ref.BooleanRef()
                            consumed.element = true
                            val action = KeyCommandAction(command, input, consumed)
                            val layout = input.layoutState.layoutResult()
                            val value = input.value
                            val offsetTranslator = input.offsetTranslator

                            // The action changes this context instead of the stored value, so its
                            // edits can be compared with the old value afterwards.
                            val context = EditingContext(value, offsetTranslator, layout, cursorState)
                            action.invoke(context)

                            // onValueChange fires only when the text or the selection really
                            // changed; the new value is copied from initialValue with those two
                            // parts replaced.
                            if (context.selection != value.selection || context.text != value.text) {
                                val newValue = context.initialValue.copy(context.text, context.selection)
                                input.onValueChange.invoke(newValue)
                            }

                            // A history snapshot is forced after every command that runs, even one
                            // that changed nothing; if there is no history, nothing happens.
                            input.history?.forceSnapshot = true

                            consumed.element
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
        // Because of the contains check, the same action, compared by equals, is queued at most
        // once.
        8 -> {
            val action = p1 as () -> Unit
            val pendingActions = (this.receiver as HostView).pendingActions
            if (!pendingActions.contains(action)) {
                pendingActions.add(action)
            }
            Unit
        }
        // Moves focus out of the host view in the given direction and returns whether a view took
        // it.
        9 -> {
            val direction = (p1 as FocusDirectionValue).value
            val hostView = this.receiver as HostView

            // ENTER and EXIT are not handled here and return false without searching.
            if (FocusDirectionValue.sameAs(direction, FocusDirectionValue.ENTER) ||
                FocusDirectionValue.sameAs(direction, FocusDirectionValue.EXIT)
            ) {
                false
            } else {
                val viewDirection = FocusInterop.toViewDirection(direction)
                    ?: throw IllegalStateException("Invalid focus direction")
                // When a focused region exists, the search starts from its rectangle; otherwise it
                // starts from the view that currently has focus.
                val region = hostView.focusedRegion()
                val rect = if (region != null) RectConversions.toAndroidRect(region) else null
                val finder = FocusFinder.getInstance()
                val next = if (rect == null) {
                    finder.findNextFocus(hostView, hostView.findFocus(), viewDirection)
                } else {
                    finder.findNextFocusFromRect(hostView, rect, viewDirection)
                }
                if (next != null) {
                    FocusInterop.requestFocus(next, viewDirection, rect)
                } else {
                    false
                }
            }
        }
        // Takes a drag delta and returns how much of it was used; while refreshing it uses nothing
        // and returns 0.
        10 -> {
            val floatValue = (p1 as Number).toFloat()
            val state = this.receiver as PullRefreshState
            if (state.isRefreshing()) {
                0f
            } else {
                val distance = state.distance
                // The distance never goes below zero. Example: distance 10 and delta -25 give 0,
                // so only -10 is used and returned.
                val newDistance = (distance.getFloat() + floatValue).coerceAtLeast(0f)
                val consumed = newDistance - distance.getFloat()
                distance.setFloat(newDistance)

                val pull = state.pullDistance()
                val threshold = state.threshold
                // Up to the threshold, the position follows the pull distance. Example past it:
                // progress 1.5 gives an overshoot of 0.5, which damps to 0.5 − 0.25/4 = 0.4375, so
                // the position is threshold × 1.4375.
                val position: Float = if (pull <= threshold.getFloat()) {
                    state.pullDistance()
                } else {
                    // Past the threshold the movement is damped.
                    val overshoot = Math.abs(state.progress()) - 1.0f
                    var clamped = if (!(overshoot < 0.0f)) overshoot else 0.0f
                    if (clamped > 2.0f) {
                        clamped = 2.0f
                    }
                    // Because the overshoot is capped at 2, the damped value is at most 2 − 4/4 =
                    // 1, so the position never goes above twice the threshold.
                    val damped = clamped - Math.pow(clamped.toDouble(), 2.0).toFloat() / 4
                    threshold.getFloat() * damped + threshold.getFloat()
                }

                state.position.setFloat(position)
                consumed
            }
        }
        // Variants 11 to 15, 27 and 28 pass the event to a model and return whatever onEvent
        // returns; variants 13, 15 and 28 all go to ThreadsModel.
        11 -> {
            (this.receiver as MessagesModel).onEvent(p1 as MessagesEvent)
        }
        12 -> {
            (this.receiver as ChannelsModel).onEvent(p1 as ChannelsEvent)
        }
        13 -> {
            (this.receiver as ThreadsModel).onEvent(p1 as ThreadsEvent)
        }
        14 -> {
            (this.receiver as MembersModel).onEvent(p1 as MembersEvent)
        }
        15 -> {
            (this.receiver as ThreadsModel).onEvent(p1 as ThreadsEvent)
        }
        // Handles focus entering a hosted view: returns DEFAULT when the view takes focus or
        // already has it, and CANCEL when its focus request fails.
        16 -> {
            val direction = (p1 as FocusDirectionValue).value
            val node = this.receiver as ViewFocusNode

            val view = ViewFocusHelper.hostedView(node)
            // When the view or one of its descendants already has focus, no request is made.
            if (view.isFocused() || view.hasFocus()) {
                FocusTarget.DEFAULT
            } else {
                val focusOwner = (NodeLookup.requireOwner(node) as HostView).getFocusOwner()
                val host = NodeLookup.requireOwner(node) as View

                if (FocusInterop.requestFocus(
                        view,
                        FocusInterop.toViewDirection(direction),
                        ViewFocusHelper.focusedBounds(focusOwner, host, view),
                    )
                ) {
                    FocusTarget.DEFAULT
                } else {
                    FocusTarget.CANCEL
                }
            }
        }
        // Handles focus leaving a hosted view; when the view does not have focus, it returns
        // DEFAULT and does nothing.
        17 -> {
            val direction = (p1 as FocusDirectionValue).value
            val node = this.receiver as ViewFocusNode

            val view = ViewFocusHelper.hostedView(node)
            if (view.hasFocus()) {
                val focusOwner = (NodeLookup.requireOwner(node) as HostView).getFocusOwner()
                val host = NodeLookup.requireOwner(node) as View

                // For a view group, the search starts from the last focused child if there is one,
                // otherwise from the bounds of the current focus. If the direction cannot be
                // converted, FOCUS_DOWN is used.
                if (view is ViewGroup) {
                    val rect = ViewFocusHelper.focusedBounds(focusOwner, host, view)
                    val viewDirection = FocusInterop.toViewDirection(direction) ?: View.FOCUS_DOWN

                    val finder = FocusFinder.getInstance()
                    val lastFocusedChild = node.lastFocusedChild
                    val next = if (lastFocusedChild != null) {
                        finder.findNextFocus(host as ViewGroup, lastFocusedChild, viewDirection)
                    } else {
                        finder.findNextFocusFromRect(host as ViewGroup, rect, viewDirection)
                    }

                    // When the next candidate is still inside the hosted view, focus moves to it
                    // and CANCEL is returned, so focus stays within the view.
                    if (next != null && ViewFocusHelper.isDescendant(view, next)) {
                        next.requestFocus(viewDirection, rect)

                        FocusTarget.CANCEL
                    } else {
                        // Otherwise the host view itself must take focus; if it refuses, an
                        // exception is thrown instead of returning.
                        if (!host.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }

                        FocusTarget.DEFAULT
                    }
                } else if (host.requestFocus()) {
                    FocusTarget.DEFAULT
                } else {
                    throw IllegalStateException("host view did not take focus")
                }
            } else {
                FocusTarget.DEFAULT
            }
        }
        // Variants 18 to 20 each write a count under the storage's lock; toLong drops any
        // fractional part of the number.
        18 -> {
            val count = (p1 as Number).toLong()
            val storage = this.receiver as EventStorage

            synchronized(storage) {
                storage.putLong("events", count)
            }
            Unit
        }
        19 -> {
            val count = (p1 as Number).toLong()
            val storage = this.receiver as EventStorage

            synchronized(storage) {
                storage.putLong("identifys", count)
            }
            Unit
        }
        // Here the write happens only when storage.version is at least 4; on older versions the
        // count is not stored, and no error is raised.
        20 -> {
            val count = (p1 as Number).toLong()
            val storage = this.receiver as EventStorage

            synchronized(storage) {
                if (storage.version >= 4) {
                    storage.putLong("identify_interceptor", count)
                }
            }
            Unit
        }
        // Returns whatever execute returns for the given resumption.
        21 -> (this.receiver as PendingAction)
            .execute(p1 as Resumption)
        // Flips the selected flag of one attachment item. A new item is built with the same
        // metadata and put at the same index in a copied list.
        22 -> {
            val item = p1 as AttachmentItem
            val model = this.receiver as AttachmentsPickerModel

            val itemsState = model.items

            val value = itemsState.getValue() as List<*>
            // indexOf compares items with equals and returns the first match.
            val index = value.indexOf(item)
            val updated = value.toMutableList()
            val current = value.get(index) as AttachmentItem
            val selected = !(updated.get(index) as AttachmentItem).isSelected
            val metaData = current.attachmentMetaData
            val toggled = AttachmentItem(metaData, selected)

            updated.removeAt(index)
            updated.add(index, toggled)

            // The updated list also goes to the gallery or file list, depending on the mode; with
            // any other mode only items is updated.
            val mode = model.mode
            if (mode.getValue() == GalleryMode) {
                model.galleryItems.setValue(updated)
            } else if (mode.getValue() == FileMode) {
                model.fileItems.setValue(updated)
            }

            itemsState.setValue(updated)
            Unit
        }
        // Opens the socket; when a socket exists and the state is OPEN, it reports an error
        // through fail and opens nothing.
        23 -> {
            val connection = this.receiver as SocketConnection

            // The check needs both a socket and the OPEN state; for example, a socket in
            // CONNECTING state does not block a new open.
            val alreadyOpen = connection.socket != null &&
                connection.state in arrayOf(ConnectionState.OPEN)

            if (alreadyOpen) {
                connection.fail(IllegalStateException("Must close existing connection before opening"))
            } else {
                // The state is set to CONNECTING before the request is built, so it already shows
                // connecting even if building the request then throws.
                connection.state = ConnectionState.CONNECTING
                val url = connection.url.toString()
                val builder = StringBuilder(url)
                // Each query key is mapped by the indexed lambda, the results are joined with "&",
                // and "?" is put in front before they are added to the URL.
                val queryParams = connection.options.queryParams
                if (queryParams != null) {
                    builder.append(
                        "?" + queryParams.keys
                            .asSequence()
                            .map(IndexedLambda(queryParams, 24))
                            .joinToString("&")
                    )
                }

                val requestBuilder = RequestBuilder()
                requestBuilder.url(builder.toString())

                val headers = connection.options.headers
                if (headers != null) {
                    for (entry in (headers.entries)) {
                        requestBuilder.addHeader(entry.key, entry.value)
                    }
                }

                val request = requestBuilder.build()

                // If no client factory is given, a client is built from the options; otherwise the
                // factory is cast to HttpClient and used as it is.
                val clientFactory = connection.options.clientFactory
                val client = if (clientFactory == null) {
                    val clientBuilder = ClientBuilder()
                    val sslContext = connection.options.sslContext
                    if (sslContext != null) {
                        val sslSocketFactory = sslContext.getSocketFactory()
                        // Setting a different socket factory or hostname verifier clears
                        // routeCache before the new value is stored.
                        if (sslSocketFactory != clientBuilder.sslSocketFactory) {
                            clientBuilder.routeCache = null
                        }
                        clientBuilder.sslSocketFactory = sslSocketFactory
                        // The trust manager is taken from the socket factory; if none can be
                        // taken, an exception is thrown before any socket is created.
                        val trustManager = TlsPlatform.current.trustManagerOf(sslSocketFactory)
                            ?: throw IllegalStateException(
                                "Unable to extract the trust manager on ${TlsPlatform.current}, " +
                                    "sslSocketFactory is ${sslSocketFactory.javaClass}",
                            )
                        clientBuilder.trustManager = trustManager
                        clientBuilder.chainCleaner = TlsPlatform.current.chainCleanerFor(clientBuilder.trustManager!!)
                    }

                    val hostnameVerifier = connection.options.hostnameVerifier
                    if (hostnameVerifier != null) {
                        if (hostnameVerifier != clientBuilder.hostnameVerifier) {
                            clientBuilder.routeCache = null
                        }
                        clientBuilder.hostnameVerifier = hostnameVerifier
                    }

                    HttpClient(clientBuilder)
                } else {
                    clientFactory
                }
                (client as HttpClient).newSocket(request, connection.listener)
            }
            Unit
        }
        24 -> {
            SocketConnection.performClose(this.receiver as SocketConnection)
        }
        // Finishes closing the connection, then reopens it if a reconnect is pending.
        25 -> {
            val connection = this.receiver as SocketConnection

            // If the connection was TERMINATING, the shared scope's jobs are cancelled and the
            // pending reconnect is dropped, so no reopen follows.
            if (connection.state in arrayOf(ConnectionState.TERMINATING)) {
                JobControl.cancel(SharedScope, null)

                connection.reconnectPending = false
            }

            connection.state = ConnectionState.CLOSED
            connection.onClosed.invoke()

            // The flag is cleared before open is called, so one request reopens the connection
            // only once.
            if (connection.reconnectPending) {
                connection.reconnectPending = false
                connection.open()
            }

            Unit
        }
        // Runs each time the reconnect monitor is scheduled, while it is not stopped.
        26 -> {
            val monitor = this.receiver as ReconnectMonitor

            if (!monitor.stopped) {
                val lastMessageAt = monitor.lastMessageAt
                // A lastMessageAt of zero or less means no message has been seen yet, so the
                // monitor's start time is used.
                val lastSeen = if (lastMessageAt <= 0L) monitor.startedAt else lastMessageAt

                // Integer division of the milliseconds: 6999 ms gives 6 and does not count as
                // silence; 7000 ms gives 7 and does.
                if ((System.currentTimeMillis() - lastSeen) / 1000L > 6L) {
                    // The attempt is counted before the rate check below, so an attempt skipped by
                    // that check still uses up one of maxReconnectAttempts.
                    val attempts = monitor.attempts
                    if (attempts < monitor.options.maxReconnectAttempts) {
                        monitor.attempts = attempts + 1

                        // A reconnect goes ahead only if none has happened yet or at least 6 whole
                        // seconds have passed since the last one.
                        val lastReconnectAt = monitor.lastReconnectAt
                        if (lastReconnectAt == 0L ||
                            (System.currentTimeMillis() - lastReconnectAt) / 1000L >= 6L
                        ) {
                            val connection = monitor.connection

                            // A TERMINATING connection is left alone; a CLOSED one is opened at
                            // once. In any other state the reconnect is marked pending and a
                            // variant-24 dispatcher is launched to close the connection; case 25
                            // reopens it when it finds the flag set.
                            if (connection.state !in arrayOf(ConnectionState.TERMINATING)) {
                                if (connection.state in arrayOf(ConnectionState.CLOSED)) {
                                    connection.open()
                                } else {
                                    connection.reconnectPending = true

                                    val referenceDispatcher = ReferenceDispatcher(
                                        1,
                                        connection,
                                        SocketConnection::class.java,
                                        "performClose",
                                        "performClose(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                        0,
                                        24,
                                    )

                                    connection.scheduler.launch(referenceDispatcher)
                                }
                            }
                        }
                    }
                }

                // The next check is scheduled on every pass while the monitor is not stopped,
                // whatever happened above; a stopped monitor is not scheduled again.
                monitor.scheduleNext()
            }

            Unit
        }
        27 -> {
            (this.receiver as SearchModel).onEvent(p1 as SearchEvent)
        }
        28 -> {
            (this.receiver as ThreadsModel).onEvent(p1 as ThreadsEvent)
        }
        else -> {
            // Any variant above 28, and any negative one, passes the delta to the scroll handler
            // and returns consumeDelta's result.
            val floatValue = (p1 as Number).toFloat()
            (this.receiver as ScrollHandler).consumeDelta(floatValue)
        }
    }
}
