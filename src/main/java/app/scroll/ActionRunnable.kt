/*
 * Packs many unrelated actions into one function type, casting set to whatever the chosen branch
 * needs, so a mismatched pair fails with ClassCastException only when invoke runs.
 * NestedScrollDispatcher builds index 0 to read back its own scope field. A branch either mutates
 * the cast object and returns Unit, returns a computed or wrapped value, or returns a fixed true
 * or null. Every index outside 0 to 28 falls to the last branch, which toggles a Boolean.
 */
package app.scroll

import E.E0
import F0.H_2
import F0.y0_2
import Gh.I_2
import H0.T_2
import H0.q0_2
import I.e1_2
import I.t0_2
import I0.O0_2
import I0.r0_2
import L.C_2
import L.J_2
import N.n_2
import P.Q0_2
import P.S0_2
import Wc.D_2
import Xh.u_2
import Yf.P_2
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import f0.l_2
import java.io.File
import kotlin.jvm.internal.Lambda
import app.snapper.k_2
import y.Y_2
import y.c0_2

// Grouped zero-argument lambdas: [index] selects the body, [set] is its captured value.
class ActionRunnable(val set: Any, val index: Int) : () -> Any?,
    Lambda<Any?>(0) {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // Reads scope on each call, so a later assignment to the dispatcher's field is
                // seen.
                return (set as NestedScrollDispatcher).scope
            }
            1 -> {
                return (set as ScrollNode).nestedScope()
            }
            2 -> {
                val bytes = set as ByteArray
                val builder = Sf.d_2()
                // If Y or V throws, the builder is closed and the error rethrown; on success it is
                // not closed here.
                try {
                    sg.M_2.Y(builder, bytes)
                    return builder.V()
                } catch (e: Throwable) {
                    builder.close()
                    throw e
                }
            }
            3 -> {
                return D4.a_2(set as D4.b_2, 0)
            }
            4 -> {
                val job = (set as androidx.compose.foundation.lazy.layout.a_2).j
                // j may be null, and then the branch does nothing.
                if (job != null) {
                    I_2.v(job)
                }
                return Unit
            }
            5 -> {
                val empty = P_2.u
                return E0(set as l_2, empty)
            }
            6 -> {
                val target = set as Y_2
                // Only a k_2 target yields a value, read from f as a nullable Int; any other Y_2
                // gives null.
                val tracked = if (target is k_2) target else null
                return if (tracked != null) tracked.f.value as Int? else null
            }
            7 -> return set as Fi.a_2
            8 -> {
                val state = (set as y0_2).a()
                val root = state.u
                val size = root.p().size
                // Nothing happens while H equals the current size of root.p(); otherwise every H_2
                // value in z has d set, and root goes to V unless root.R.d is already true.
                if (state.H != size) {
                    val iterator = state.z.entries.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next().value as H_2).d = true
                    }
                    if (!root.R.d) {
                        H0.M_2.V(root, false, 7)
                    }
                }
                return Unit
            }
            9 -> {
                val toggle = set as G.d_2
                toggle.c0.invoke(!toggle.b0)
                return Unit
            }
            10 -> {
                val manager = set as G0.e_2
                var i = 0
                // Two parallel list pairs are walked, d with keys e and then b with keys c, entry
                // j paired with key j; only entries whose checked node has G set reach b.
                manager.f = false
                val nodes = HashSet<H0.d_2>()
                val layoutNodes = manager.d
                val layoutNodeCount = layoutNodes.w
                val layoutNodeKeys = manager.e
                // The count check is needed because do-while runs its body once before testing,
                // which would index an empty list.
                if (layoutNodeCount > 0) {
                    val content = layoutNodes.u
                    var j = 0
                    do {
                        val layoutNode = content[j] as H0.M_2
                        val key = layoutNodeKeys.u[j] as G0.c_2
                        val head = layoutNode.Q.e
                        if (head.G) {
                            G0.e_2.b(head, key, nodes)
                        }
                    } while (++j < layoutNodeCount)
                }
                layoutNodes.h()
                layoutNodeKeys.h()
                val modifierNodes = manager.b
                val modifierNodeCount = modifierNodes.w
                val modifierNodeKeys = manager.c
                if (modifierNodeCount > 0) {
                    val content = modifierNodes.u
                    do {
                        val node = content[i] as H0.d_2
                        val key = modifierNodeKeys.u[i] as G0.c_2
                        if (node.G) {
                            G0.e_2.b(node, key, nodes)
                        }
                    } while (++i < modifierNodeCount)
                }
                modifierNodes.h()
                modifierNodeKeys.h()
                // S0 runs only after both passes, and the HashSet means a node collected twice
                // still gets it once.
                for (node in nodes) {
                    node.S0()
                }
                return Unit
            }
            11 -> {
                val delegate = (set as H0.M_2).R
                delegate.r.Q = true
                val lookahead = delegate.s
                if (lookahead != null) {
                    lookahead.N = true
                }
                return Unit
            }
            12 -> {
                val passDelegate = set as T_2
                val layoutDelegate = passDelegate.b0
                var i = 0
                layoutDelegate.k = 0
                val children = layoutDelegate.a.w()
                val childCount = children.w
                if (childCount > 0) {
                    val content = children.u
                    var j = 0
                    do {
                        // Each child moves its B_3 into A, then B_3 becomes Int.MAX_VALUE, N is
                        // cleared, and an E of 2 is promoted to 3.
                        val child = (content[j] as H0.M_2).R.r
                        child.A = child.B_3
                        child.B_3 = Int.MAX_VALUE
                        child.N = false
                        if (child.E == 2) {
                            child.E = 3
                        }
                    } while (++j < childCount)
                }
                // G is called with f_2.B here and with f_2.C at the end, around the e() step and
                // the recheck below.
                passDelegate.G(H0.f_2.B)
                passDelegate.n().I0().e()
                val layoutNode = passDelegate.b0.a
                val updated = layoutNode.w()
                val updatedCount = updated.w
                if (updatedCount > 0) {
                    val content = updated.u
                    do {
                        val child = content[i] as H0.M_2
                        // A child whose u() no longer matches the A saved above makes the parent
                        // call M then z; if u() is Int.MAX_VALUE the child also gets F0. For
                        // example A=2 with u()=Int.MAX_VALUE triggers all three calls, while A=2
                        // with u()=2 triggers none.
                        if (child.R.r.A != child.u()) {
                            layoutNode.M()
                            layoutNode.z()
                            if (child.u() == Int.MAX_VALUE) {
                                child.R.r.F0()
                            }
                        }
                    } while (++i < updatedCount)
                }
                passDelegate.G(H0.f_2.C)
                return Unit
            }
            13 -> {
                val delegate = set as H0.V_2
                delegate.a().a(delegate.t)
                return Unit
            }
            14 -> {
                val wrapped = (set as q0_2).J
                // J may be null, and then f1 is not called.
                wrapped?.f1()
                return Unit
            }
            15 -> return set as Q0.g_2
            16 -> {
                val hidden = x.j_2.a
                (set as x.m_2).a.value = hidden
                return Unit
            }
            17 -> {
                return (set as t0_2).d()
            }
            18 -> {
                return e1_2(set as c0_2)
            }
            19 -> {
                val size = set as d1.o_2
                // The two fields a and b are packed into one value by u_2.k, which d1.m_2 then
                // wraps.
                val packed = u_2.k(size.a, size.b)
                return d1.m_2(packed)
            }
            20 -> {
                Fb.a_2.k((set as I0.q0_2).w, null)
                return Unit
            }
            21 -> {
                (set as r0_2).b = null
                return Unit
            }
            22 -> {
                com.google.android.gms.internal.measurement.c0_2.w((set as O0_2).b.value)
                // Unlike the other side-effect branches, this one returns null rather than Unit.
                return null
            }
            23 -> {
                // getSystemService can return null, and the non-null cast would then throw.
                val systemService = (set as C_2).a.context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
            24 -> {
                // The false argument is BaseInputConnection's fullEditor flag.
                return BaseInputConnection((set as J_2).a, false)
            }
            25 -> {
                val node = set as n_2
                // Clears X before passing the node to G, O and v in that order; branch 26 does the
                // same with S on its own node type.
                node.X = null
                sg.M_2.G(node)
                D_2.O(node)
                I_2.v(node)
                return true
            }
            26 -> {
                val node = set as N.q_2
                node.S = null
                sg.M_2.G(node)
                D_2.O(node)
                I_2.v(node)
                return true
            }
            27 -> {
                return S0_2.a(set as S0_2).E(Q0_2.c)
            }
            28 -> {
                val file = (set as S1.M_2).a.invoke() as File
                val absolutePath = file.absolutePath
                // Check and add happen under the shared lock l, so two callers on the same
                // absolute path cannot both pass; the second gets IllegalStateException. The path
                // stays in k after this branch returns.
                synchronized(S1.M_2.l) {
                    val activeFiles = S1.M_2.k
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                return file
            }
            else -> {
                val state = set as T.a_2
                // Flips D's value; D must hold a non-null Boolean or the cast fails.
                val toggled = !(state.D.value as Boolean)
                state.D.value = toggled
                return Unit
            }
        }
    }
}
