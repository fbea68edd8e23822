/*
 * Wraps one target object and a kind code: each method casts the target to the type it needs and
 * delegates, so a call works only on an instance built with a matching target. The constructors
 * set the kind: 5 for one point, 4 for a list of points, 14 for a looked-up instance, or any kind
 * given with a target. The get and g methods branch on the kind. The k, m and n methods share a
 * stored pending flag: k and m set it, and n starts a session and clears it. The f and j methods
 * append node text to a shared StringBuilder.
 */
package t5

import android.app.ActivityManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.internal.measurement.D5_2

import kotlinx.coroutines.sync.withLock

import model.Item
import network.HttpLogConfig
import sync.SyncManager
import v.K_2
import v.N_2
import v.s_2
import v.t_2

class G2_2 : D5_2, F4_2, xf.h_2, t_2, Ff.k_2, Sg.J_2, yi.W_2, x4.H_2, x5.h_2, x5.c_2, Lc.a_2 {
    // Selects which behaviour the shared methods use for the held object.
    @JvmField
    val u: Int

    /**
     * Cast afresh in every method; a target whose type does not match the method throws
     * ClassCastException.
     */
    @JvmField
    val v: Any?

    override fun a(s: String?, s1: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(s)
        // The cast runs before the check, so a wrong target type fails even for a non-empty first
        // argument.
        val v1 = v as k3_2
        // Only an empty or null first argument reaches the logging call.
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        v1.A("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    /**
     * The argument makes the comparison, with the held target passed as the other side.
     */
    override fun b(contentType: Ff.j_2): Boolean = contentType.b(v as Ff.j_2)

    override fun c() {
    }

    override fun d(annotation: Zg.d_2, source: Fg.b_2): Sg.H_2? {
        if (annotation == Jg.L_2.b) {
            (v as kotlin.jvm.internal.Ref.BooleanRef).element = true
        }
        // Always null; setting the shared flag is the only effect.
        return null
    }

    /**
     * Reads the target of the held G2_2, so both levels must hold the expected types.
     */
    override fun e(o: Any?) {
        ((v as G2_2).v as x5.l_2).a.r()
    }

    override fun f(node: wi.p_2, depth: Int) {
        val isText = node is wi.r_2
        val builder = v as StringBuilder
        if (isText) {
            val textNode = node as wi.r_2
            val text = textNode.B()
            if (!wi.k_2.L(textNode.u) && textNode !is wi.d_2) {
                vi.d_2.a(text, builder, wi.r_2.E(builder))
            } else {
                builder.append(text)
            }
        } else if (node is wi.k_2) {
            // This method adds no separator before any text exists.
            if (builder.length > 0) {
                val tag = node.x
                // Block elements and line breaks are separated by a single space.
                if ((tag.w || tag.v == "br") && !wi.r_2.E(builder)) {
                    builder.append(' ')
                }
            }
        }
    }

    override fun g(s: String) {
        when (u) {
            3 -> {
                if ((v as HttpLogConfig).logEnabled) {
                    Log.d("HTTP call", s)
                }
            }
            else -> {
                v as Wi.a_2
            }
        }
    }

    override fun get(index: Int): K_2 {
        return when (u) {
            // With three colours, get(2) returns the third point; kind 5 ignores the index.
            4 -> (v as ArrayList<*>)[index] as N_2
            5 -> v as N_2
            else -> v as K_2
        }
    }

    override fun h(task: x5.k_2): Any {
        val list = ArrayList<Any?>()
        // The result is built from a copy of the held collection, not the collection itself.
        list.addAll(v as Collection<*>)
        return x5.n_2.e(list)
    }

    suspend fun i(item: Item) {
        val manager = v as SyncManager
        // Holding the manager's mutex runs concurrent calls on one manager one at a time,
        // suspending while waiting.
        manager.mutex.withLock {
            manager.process(item)
        }
    }

    override fun j(node: wi.p_2, depth: Int) {
        if (node is wi.k_2) {
            if (node.x.w) {
                // Block elements not followed by a text node from q() leave the buffer unchanged.
                if (node.q() !is wi.r_2) {
                    return
                }
                val builder = v as StringBuilder
                if (!wi.r_2.E(builder)) {
                    builder.append(' ')
                }
            }
        }
    }

    fun k() {
        val v1 = v as b4_2
        v1.m()
        val preferences = v1.k()
        // If this check fails, nothing is flagged and no session starts.
        if (preferences.r(System.currentTimeMillis())) {
            v1.k().n.a(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // 100 is the foreground importance.
            if (info.importance == 100) {
                v1.c().o.c("Detected application was in foreground")
                n(System.currentTimeMillis())
            }
        }
    }

    fun l(level: Int, message: String?, args: List<*>, primary: Boolean, secondary: Boolean) {
        // Kinds 2 and 3 choose among three channels; primary wins over secondary.
        val mapped = I2_2.a[B.S0_2.f(level)]
        val v1: V3.p_2 = v as C2
        val channel: k2_2 = when (mapped) {
            1 -> v1.c().n
            2 -> {
                val log = v1.c()
                if (primary) log.h else if (!secondary) log.i else log.g
            }
            3 -> {
                val log = v1.c()
                if (primary) log.k else if (!secondary) log.l else log.j
            }
            4 -> v1.c().o
            else -> v1.c().m
        }
        // Two args call a(args[0], args[1], message); zero or more than three log only the
        // message.
        when (args.size) {
            1 -> channel.b(args[0], message)
            2 -> channel.a(args[0], args[1], message)
            3 -> channel.d(message, args[0], args[1], args[2])
            else -> channel.c(message)
        }
    }

    fun m(timeMillis: Long, flag: Boolean) {
        val v1 = v as b4_2
        v1.m()
        v1.t()
        if (v1.k().r(timeMillis)) {
            v1.k().n.a(true)
            (v1.b as M2_2).o().v()
        }
        v1.k().r.b(timeMillis)
        // Also true for a flag left set by an earlier call.
        if (v1.k().n.b()) {
            n(timeMillis)
        }
    }

    fun n(timeMillis: Long) {
        val v1 = v as b4_2
        v1.m()
        val b = v1.b as M2_2
        // An early return leaves stored values and the pending flag untouched.
        if (!b.j()) {
            return
        }
        v1.k().r.b(timeMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        v1.c().o.b(elapsedRealtime, "Session started, time")
        // Whole seconds truncate: 5500 ms gives 5.
        val seconds = timeMillis / 1000L
        v1.n().t(timeMillis, seconds, "auto", "_sid")
        v1.k().s.b(seconds)
        v1.k().n.a(false)
        val bundle = Bundle()
        bundle.putLong("_sid", seconds)
        v1.n().z("auto", "_s", bundle, timeMillis)
        val s = v1.k().x.a()
        if (!TextUtils.isEmpty(s)) {
            val bundle1 = Bundle()
            bundle1.putString("_ffr", s)
            v1.n().z("auto", "_ssr", bundle1, timeMillis)
        }
    }

    constructor(target: Any?, kind: Int) {
        this.u = kind
        this.v = target
    }

    constructor() {
        u = 14
        // A null lookup throws NullPointerException.
        v = Wi.b_2.d(pf.c_2::class.java)!!
    }

    constructor(x: Float, y: Float) {
        u = 5
        v = N_2(x, y)
    }

    constructor(x: Float, y: Float, colorScheme: s_2) {
        u = 4
        // A scheme with b() of 0 gives an empty list, so get with kind 4 then throws for any
        // index.
        v = (0 until colorScheme.b()).map { N_2(x, y, colorScheme.a(it)) }
    }
}
