/*
 * Implements several unrelated callback interfaces in one class, so each override casts the shared
 * target to the type it needs and picks behaviour by kind. One instance only works for the
 * interface its target fits; any other call fails on the cast. The permission and image-picker
 * results go through a. Chat results go through k: a disconnect result or a channel result that
 * then sends a query. A task result goes through h, which clears stored config, updates
 * experiments and notifies subscribers. c schedules a message-sync work request, e reloads a feed,
 * apply encodes an event to bytes and t wraps the target in a task.
 */
package app.chat3

import android.app.Activity
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.feed6.FeedViewModel
import app.feed6.reload
import app.ipc.CoroutineLauncher
import app.newchat.MessagingViewModel
import app.newchat.sendQuery
import com.canhub.cropper.CropImageActivity
import io.getstream.chat.android.state.sync.internal.SyncMessagesWork
import org.json.JSONException

/**
 * Callback shared by several call sites; [kind] picks the branch where one callback type has more than one use.
 */
class MultiCallback(private val target: Any, private val kind: Int) :
    if_.a_2<Any?>,
    dc.i,
    x5.c_2<Any?, Any?>,
    x5.j_2<Any?, Any?>,
    x5.f_2<Any?>,
    H4.h_2<Any?, Any?>,
    e.c_2<Any?>,
    yi.W_2 {

    override fun a(result: Any?) {
        when (kind) {
            // permission request result
            7 -> {
                // Kind 7 needs a Boolean result and a vb.l_2 target; any other pairing throws
                // ClassCastException.
                val isGranted = result as Boolean
                val permissionHandler = target as vb.l_2
                val logger = permissionHandler.a()
                val tag = logger.a
                // The debug message is built and written only when logger.c.e(1, tag) returns true
                // for this tag.
                if (logger.c.e(1, tag)) {
                    logger.b.a(1, tag, "[registerPermissionCallback] completed: $isGranted", null)
                }
                permissionHandler.b(
                    if (isGranted) vb.g_2.GRANTED
                    else vb.g_2.DENIED
                )
            }
            // image picker result
            else -> {
                val res = result as e.b_2
                val chooser = target as x4.I_2
                val listener = chooser.b
                // Any result code other than RESULT_OK is handled like a cancel by calling E() on
                // the crop activity.
                if (res.u == Activity.RESULT_OK) {
                    // Takes the URI returned in the result intent and falls back to chooser.e when
                    // the intent or its data is null.
                    val uri = res.v?.data ?: chooser.e
                    val activity = (listener as app.measurement.G2_2).v as CropImageActivity
                    // A missing URI ends the same way as a cancelled pick.
                    if (uri == null) {
                        activity.E()
                    } else {
                        // V is set before the image loads, so the activity holds the same URI the
                        // view is loading.
                        activity.V = uri
                        activity.X?.setImageUriAsync(uri)
                    }
                } else {
                    ((listener as app.measurement.G2_2).v as CropImageActivity).E()
                }
            }
        }
    }

    override fun apply(
        value: Any?
    ): Any? {
        // Encodes the event with v7.N_2.b.P, logs the encoded string, then turns it into bytes
        // with the charset in Dh.c_2.a.
        val encoded = v7.N_2.b.P(value as v7.M_2)
        Log.d("EventGDTLogger", "Session Event: $encoded")
        val bytes = encoded.toByteArray(Dh.c_2.a)
        return bytes
    }

    override fun f(
        node: wi.p_2,
        depth: Int
    ) {
        // depth is not used; the node is written into the target, which must be a StringBuilder.
        wi.k_2.D(node, target as StringBuilder)
    }

    override fun k(
        value: hf.h_2<Any?>
    ) {
        when (kind) {
            // Kind 0 expects a no-argument function as target and calls it only for an hf.g_2
            // result; any other result is only logged.
            0 -> {
                val onSuccess = target as () -> Unit
                when (value) {
                    is hf.g_2<*> -> {
                        onSuccess()
                        dj.c_2.a.a("client disconnected successfully")
                    }
                    else ->
                        dj.c_2.a.a("Client disconnection failed")
                }
            }
            else -> {
                // Other kinds cast the result value to a Channel and launch sendQuery with its cid
                // in the view model scope; a null value gives a null cid, and a non-hf.g_2 result
                // does nothing.
                when (value) {
                    is hf.g_2<*> -> {
                        val vm = target as MessagingViewModel
                        CoroutineLauncher.launch(
                            vm.viewModelScope, null, null,
                            { sendQuery((value.getOrNull() as io.getstream.chat.android.models.Channel?)?.cid, vm) }, 3
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun h(
        value: x5.k_2<Any?>
    ): Boolean {
        val repository = target as q7.d_2

        val config = repository.c
        // Returns false without touching anything when m() is false; every path inside this branch
        // returns true.
        if (value.m()) {
            // c is replaced under the config lock, and the file is then deleted under the storage
            // lock, so each change is made while holding its own object.
            synchronized(config) {
                config.c = x5.n_2.e(null)
            }
            val storage = config.b
            synchronized(storage) {
                storage.a.deleteFile(storage.b)
            }
            // The null case is logged but still counts as handled, returning true.
            val activatedConfigs = value.i() as r7.g_2?
            if (activatedConfigs == null) {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                return true
            }
            val abtExperiments = activatedConfigs.d
            val analyticsConnector = repository.a
            // The analytics connector may be absent; JSON and A6.a_2 errors are logged and not
            // rethrown, so publishing below still runs.
            if (analyticsConnector != null) {
                try {
                    analyticsConnector.c(
                        q7.d_2.b(abtExperiments)
                    )
                } catch (e: JSONException) {
                    Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                } catch (e: A6.a_2) {
                    Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                }
            }
            val subscriptions = repository.h
            try {
                // The rollouts state is built once, then one s7.b_2 task per subscriber is handed
                // to the executor in subscriptions.c; a q7.g_2 failure is logged and the method
                // still returns true.
                val rolloutsState = subscriptions.b.a(activatedConfigs)
                for (subscriber in subscriptions.d) {
                    subscriptions.c.execute(s7.b_2(subscriber, rolloutsState, 1))
                }
            } catch (e: q7.g_2) {
                Log.w(
                    "FirebaseRemoteConfig",
                    "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                    e
                )
            }
            return true
        }
        return false
    }

    override fun c(
        channelType: String,channelId: String
    ) {
        val plugin = target as ne.c_2
        val loggerHolder = De.a_2()
        // The cid joins type and id with a colon, e.g. "messaging" and "abc" give "messaging:abc".
        val cid = "$channelType:$channelId"
        val context = plugin.b

        val logger = loggerHolder.a.value
        val tag = logger.a
        if (logger.c.e(2, tag)) {
            logger.b.a(2, tag, "Starting the sync", null)
        }

        // Only the network requirement is set to CONNECTED; every other constraint value is copied
        // from the builder as it stands, with triggers copied into a set.
        val constraintsBuilder = G2.e_2()
        constraintsBuilder.c = G2.E_2.CONNECTED
        val triggers = constraintsBuilder.h.toSet()
        val constraints = G2.h_2(
            constraintsBuilder.c, constraintsBuilder.a, constraintsBuilder.b, constraintsBuilder.d,
            constraintsBuilder.e, constraintsBuilder.f, constraintsBuilder.g, triggers
        )
        val requestBuilder = G2.F_2(SyncMessagesWork::class.java)
        requestBuilder.b.j = constraints
        // The cid goes into the work input data together with the DATA_CID key.
        val pair = "DATA_CID" to cid
        val dataBuilder = G2.l_2()
        dataBuilder.b(pair.second, pair.first)
        requestBuilder.b.e = dataBuilder.a()
        val request = requestBuilder.a()
        val workManager = H2.F_2.b0(context)
        // The request is enqueued under the fixed name SYNC_MESSAGES_WORK_NAME with the REPLACE
        // policy, so each call targets the same named work.
        H2.x_2(workManager, "SYNC_MESSAGES_WORK_NAME", G2.o_2.REPLACE, listOf(request)).a()
    }

    override fun e(
        task: x5.k_2<Any?>
    ) {
        val viewModel = target as FeedViewModel
        // The task argument is ignored; any call logs and starts a reload in the view model scope.
        dj.c_2.a.b("Config updated")
        CoroutineLauncher.launch(
            viewModel.viewModelScope, null, null,
            { viewModel.reload() }, 3
        )
    }

    override fun t(value: Any?): x5.k_2<Any?> {
        // value is ignored; the returned task wraps the target, which must be an r7.i.
        return x5.n_2.e(target as r7.i)
    }
}
