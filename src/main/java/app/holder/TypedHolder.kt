/*
 * Wraps one backing object in value and lets one class play many roles: kind records which object
 * it holds, and each method casts value to the type it needs, so calling a method meant for
 * another kind throws ClassCastException. The write* methods emit protobuf fields to a Q2_2 writer
 * and the tink* methods to a Tink writer. The constructors for both writers link the writer back
 * to this holder, so nested messages and groups come back through these same methods. Other
 * members build and check Tink keysets, keep a balanced stack of byte pieces, pass clip, inset,
 * rotate, scale and translate calls to an I4.b_2, forward menu and handler callbacks, react to
 * window insets and report profile-install results.
 */
package app.holder

import H1.M0_2
import H1.O0_2
import H1.u0_2

import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.internal.measurement.F2_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.G3
import com.google.android.gms.internal.measurement.O2_2
import com.google.android.gms.internal.measurement.Q2_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.x3_2

import java.io.IOException
import java.io.Serializable
import java.io.StringWriter
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.Objects
import java.util.Stack

import n.J0_2
import n.o1_2

import app.measurement.c3_2
import app.measurement.d3_2
import app.measurement.f3_2

// [kind] tells which object [value] holds and so which members apply.
@Suppress("UNCHECKED_CAST")
class TypedHolder(var value: Any?, val kind: Int)
    : c5.b_2, c5.c_2, v3_2, io.ktor.utils.io.Z_2, J0_2, m.x_2, m.k_2, n.b0_2, p2.c_2, Ag.x_2, H1.z {

    /**
     * Does nothing with the state; E and o below are likewise empty.
     */
    override fun A(state: Int) {
    }

    // Maps a numeric source code to its source for the given type.
    fun putSourceCode(type: c3_2, code: Int) {
        // Both -20 and 0 map to API, and any code not listed, such as 5, falls to UNSET; for
        // example code 30 stores INITIALIZATION under type.
        val source = when (code) {
            -30 -> t5.i.TCF
            -20 -> t5.i.API
            -10 -> t5.i.MANIFEST
            0 -> t5.i.API
            30 -> t5.i.INITIALIZATION
            else -> t5.i.UNSET
        }
        // Throws ClassCastException unless value is the EnumMap set up for kind 28; an existing
        // entry for type is overwritten.
        val listener = value as EnumMap<c3_2, t5.i>
        listener[type] = source
    }

    /**
     * Like C, D, F, H, I, J, c, h, j, l, n, r, t, w and y, this ignores its argument and returns
     * the holder itself, so chained calls all land on the same object.
     */
    override fun B(additionalAnnotations: Bg.j_2): Ag.x_2 {
        return this
    }

    fun putSource(type: c3_2, source: t5.i) {
        val listener = value as EnumMap<c3_2, t5.i>
        listener[type] = source
    }

    override fun C(): Ag.x_2 {
        return this
    }

    fun writeStartGroup(fieldNumber: Int) {
        // Every write* method casts value to Q2_2, so they apply only to a holder built from that
        // writer; 3 is the protobuf wire type that opens a group, and writeEndGroup closes it with
        // 4.
        val listener = value as Q2_2
        listener.w(fieldNumber, 3)
    }

    override fun D(): Ag.x_2 {
        return this
    }

    fun writeFixed32(fieldNumber: Int, data: Int) {
        val listener = value as Q2_2
        // writeSFixed32 makes the same call, so signed and unsigned fixed 32-bit values are passed
        // on bit for bit.
        listener.d(fieldNumber, data)
    }

    override fun E(index: Int, amount: Float) {
    }

    fun writeMessage(fieldNumber: Int, message: Any, schema: G3) {
        val listener = message as x3_2
        val listener2 = value as Q2_2
        // 2 is the length-delimited wire type, so the byte size must be written before the body;
        // it comes from F2_2.a(schema) on the message.
        listener2.w(fieldNumber, 2)
        val size = (listener as F2_2).a(schema)
        listener2.v(size)
        // listener2.a is set to this holder by the Q2_2 constructor, so schema.f writes the nested
        // fields back through these same methods.
        schema.f(listener, listener2.a)
    }

    override fun F(owner: Ag.m_2): Ag.x_2 {
        return this
    }

    fun writeInt64(data: Long, fieldNumber: Int) {
        val listener = value as Q2_2
        // Same call as writeUInt64 and, after encoding, writeSInt64; the Long is passed unchanged,
        // so a negative value goes as its full 64-bit two's complement.
        listener.s(data, fieldNumber)
    }

    override suspend fun G(count: Int) {
        val listener = value as io.ktor.utils.io.C_2
        // Calls t(count) only when x() reports fewer than count, so a request that is already
        // covered returns at once.
        if (listener.x() < count) {
            listener.t(count)
        }
    }

    fun writeInt32(fieldNumber: Int, data: Int) {
        val listener = value as Q2_2
        listener.q(fieldNumber, data)
    }

    override fun H(e: Ag.E_2?): Ag.x_2 {
        return this
    }

    fun writeFixed64(data: Long, fieldNumber: Int) {
        val listener = value as Q2_2
        listener.f(data, fieldNumber)
    }

    override fun I(c: Ag.c_2?): Ag.x_2 {
        return this
    }

    fun writeSFixed32(fieldNumber: Int, data: Int) {
        val listener = value as Q2_2
        listener.d(fieldNumber, data)
    }

    override fun J(): Ag.x_2 {
        return this
    }

    // ZigZag-encodes the value before writing it.
    fun writeSInt64(data: Long, fieldNumber: Int) {
        val listener = value as Q2_2
        // For example -1 becomes (-2) xor (-1) = 1 and 1 becomes 2 xor 0 = 2, so small magnitudes
        // of either sign stay small; shr is arithmetic and gives all ones for negatives.
        listener.s((data shl 1) xor (data shr 63), fieldNumber)
    }

    @Throws(GeneralSecurityException::class)
    fun addKey(template: v6.w_2) {
        // The monitor is held across newKey and the insert, so no other synchronized call on this
        // holder can add a key with the same id between the check and the add; newKey and
        // containsKeyId lock the same object again, which the reentrant monitor allows.
        synchronized(this) {
            // The key data comes from q6.k_2.b(template) and the prefix type from template.u(); an
            // unknown prefix throws in newKey before anything is added.
            val key = newKey(q6.k_2.b(template), template.u())
            val listener = value as v6.z
            listener.d()
            v6.C_2.s(listener.v as v6.C_2, key)
        }
    }

    // ZigZag-encodes the value before writing it.
    fun writeSInt32(fieldNumber: Int, data: Int) {
        val listener = value as Q2_2
        val encoded = (data shl 1) xor (data shr 31)
        listener.z(fieldNumber, encoded)
    }

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        val listener = value as I4.b_2
        listener.t().g(left, top, right, bottom, op)
    }

    fun writeUInt64(data: Long, fieldNumber: Int) {
        val listener = value as Q2_2
        listener.s(data, fieldNumber)
    }

    fun writeUInt32(fieldNumber: Int, data: Int) {
        val listener = value as Q2_2
        listener.z(fieldNumber, data)
    }

    @Throws(GeneralSecurityException::class)
    fun newKey(keyData: v6.t_2, prefixType: v6.H_2): v6.B_2 {
        synchronized(this) {
            var keyId: Int
            // Draws ids until one is not used by any key yet.
            synchronized(this) {
                do {
                    // Each drawn id is checked against every key already in the keyset held by
                    // value.
                    keyId = Xb.b_2.d0()
                } while (containsKeyId(keyId))
            }
            // Checked only after an id is drawn; a rejected call still leaves the keyset
            // unchanged.
            if (prefixType == v6.H_2.UNKNOWN_PREFIX) {
                throw GeneralSecurityException("unknown output prefix type")
            }
            val bVar = v6.B_2.A()
            // bVar.d() is called before every write to bVar.v, the same order that keyTemplate and
            // addKey follow.
            bVar.d()
            v6.B_2.r(bVar.v as v6.B_2, keyData)
            bVar.d()
            v6.B_2.u(bVar.v as v6.B_2, keyId)
            bVar.d()
            v6.B_2.t(bVar.v as v6.B_2)
            bVar.d()
            v6.B_2.s(bVar.v as v6.B_2, prefixType)
            // Returns a new key without adding it to the keyset; only addKey inserts it.
            return bVar.b() as v6.B_2
        }
    }

    // Pushes a piece onto the stack, joining smaller pieces so the tree stays balanced.
    fun pushBalanced(f: bh.f_2) {
        // When f.m() holds, f is placed as one piece; otherwise a bh.E_2 is split into w and x,
        // each part is pushed in that order, and any other type is rejected.
        if (f.m()) {
            val v = value as Stack<bh.f_2>
            val size = f.size()
            val binarySearch = Arrays.binarySearch(
                bh.E_2.B, size
            )
            // binarySearch returns -(insertionPoint) - 1 on a miss, so depth becomes the index of
            // the largest table entry not above size: a size between B[3] and B[4] gives -5 and so
            // depth 3, and an exact hit at B[3] also gives 3.
            var depth = if (binarySearch < 0) -(binarySearch + 1) - 1 else binarySearch
            val minLength: Int = bh.E_2.B[depth + 1]

            // An empty stack, or a top piece at least B[depth + 1] long, takes f directly with no
            // joining.
            if (v.isEmpty() || v.peek().size() >= minLength) {
                v.push(f)
                return
            }

            val maxLength: Int = bh.E_2.B[depth]
            var newTree = v.pop()

            // Pieces shorter than B[depth] are joined into newTree with the earlier piece on the
            // left, so byte order is kept.
            while (!v.isEmpty() && v.peek().size() < maxLength) {
                newTree = bh.E_2(v.pop(), newTree)
            }

            // f is joined last, on the right, because it comes after everything already on the
            // stack.
            var running = bh.E_2(newTree, f)
            while (!v.isEmpty()) {
                // depth is recomputed from running.v the same way as above, so each join tests the
                // stack top against the next table entry for the grown piece.
                depth = Arrays.binarySearch(bh.E_2.B, running.v)
                depth = if (depth < 0) -(depth + 1) - 1 else depth
                // Stops as soon as the top is long enough, leaving deeper pieces untouched.
                if (v.peek().size() < bh.E_2.B[depth + 1]) {
                    running = bh.E_2(v.pop(), running)
                } else {
                    break
                }
            }

            v.push(running)
        } else if (f is bh.E_2) {
            pushBalanced(f.w)
            pushBalanced(f.x)
        } else {
            val valueString = f.javaClass.toString()
            val bytesLength = valueString.length
            // 49 is the length of the fixed message prefix, so the builder starts with room for
            // the prefix plus the class name.
            val builder = StringBuilder(bytesLength + 49)
            builder.append("Has a new type of ByteString been created? Found ")
            builder.append(valueString)
            throw IllegalArgumentException(builder.toString())
        }
    }

    fun serialize(obj: Any?): String {
        val listener = StringWriter()
        try {
            // value must be a b7.d_2; its fields a to d are handed to the new b7.e_2 together with
            // the writer.
            val listener3 = value as b7.d_2
            val g: b7.e_2 =
                b7.e_2(listener, listener3.a, listener3.b, listener3.c, listener3.d)
            g.h(obj)
            g.j()
            g.b.flush()
        } catch (ex: IOException) {
            return listener.toString()
        }
        return listener.toString()
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun buildKeyset(): q6.g_2 {
        val listener = value as v6.z
        val listener2 = listener.b() as v6.C_2
        // A keyset whose u() is zero or less is refused, so no q6.g_2 is built from it.
        if (listener2.u() <= 0) {
            throw GeneralSecurityException("empty keyset")
        }
        return q6.g_2(listener2)
    }

    fun orientation(): y.c0_2 {
        val listener = value as C.x_2
        return listener.o
    }

    fun applyPadding(padding: cj.d_2): cj.I_2 {
        val ordinal = orientation().ordinal
        val listener = value as C.x_2
        // The packed size holds one extent in the high and one in the low 32 bits.
        val extent = when (ordinal) {
            // With c() = 0x00000064000000C8, orientation 0 takes the low half, 200, and
            // orientation 1 takes the high half, 100; any other ordinal throws.
            0 -> listener.c() and 0xffffffffL
            1 -> listener.c() shr 32
            else -> throw NoWhenBranchMatchedException()
        }
        // padding.a passes through and padding.b is subtracted: with extent 200 and b 30 the
        // result holds 170.
        val remaining = extent.toInt() - padding.b
        return cj.I_2(padding.a, remaining)
    }

    fun wrapItems(): ArrayList<cj.G_2> {
        val j = (value as C.x_2).j as Iterable<C.k_2>
        // Pre-sizes the list to the collection's size, or to 10 for a plain Iterable whose size is
        // unknown.
        val listener = ArrayList<cj.G_2>(if (j is Collection<*>) j.size else 10)
        val iterator: Iterator<C.k_2> = j.iterator()
        while (iterator.hasNext()) {
            // orientation() is read again for each item, so every item gets the orientation
            // current at call time.
            val listener2 = cj.G_2(iterator.next(), orientation())
            listener.add(listener2)
        }
        return listener
    }

    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val listener = value as I4.b_2
        val listener2 = listener.t()
        // Width shrinks by left + right and height by top + bottom; a 100 by 50 size with insets
        // 10, 5, 20, 5 gives 70 by 40.
        val sub: Long = Xh.r_2.j(
            o0.k_2.d(listener.E()) - (right + left),
            o0.k_2.b(listener.E()) - (bottom + top)
        )
        // Written as !(x >= 0) so a NaN size fails too; the check runs before S and h, so a
        // rejected inset changes nothing.
        if (!(o0.k_2.d(sub) >= 0.0f) || !(o0.k_2.b(sub) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        listener.S(sub)
        // Shifts by the left and top insets through the same call that translate uses.
        listener2.h(left, top)
    }

    @Synchronized
    fun containsKeyId(keyId: Int): Boolean {
        val listener = value as v6.z
        // Walks the keys in order and stops at the first whose w() equals keyId; an empty keyset
        // returns false.
        val iterator: Iterator<*> = Collections.unmodifiableList((listener.v as v6.C_2).v())
            .iterator()
        while (iterator.hasNext()) {
            if ((iterator.next() as v6.B_2).w() == keyId) {
                return true
            }
        }
        return false
    }

    fun callInner() {
        val listener = value as B_2
        listener.x.L()
    }

    fun rotate(pivot: Long, degrees: Float) {
        val listener = value as I4.b_2
        val listener2 = listener.t()
        // The operation sits between h with the pivot and h with the negated pivot, in that order,
        // so the two offsets cancel around it; scale below uses the same bracket.
        listener2.h(o0.e_2.e(pivot), o0.e_2.f(pivot))
        listener2.e(degrees)
        listener2.h(-o0.e_2.e(pivot), -o0.e_2.f(pivot))
    }

    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val listener = value as I4.b_2
        val listener2 = listener.t()
        listener2.h(o0.e_2.e(pivot), o0.e_2.f(pivot))
        listener2.d(scaleX, scaleY)
        listener2.h(-o0.e_2.e(pivot), -o0.e_2.f(pivot))
    }

    fun translate(dx: Float, dy: Float) {
        val listener = value as I4.b_2
        val listener2 = listener.t()
        listener2.h(dx, dy)
    }

    override fun a(menu: m.m_2, closeAll: Boolean) {
        // Only a m.E_2 menu gets z.k().c(false) first; every menu is then passed on to y when y is
        // set.
        if (menu is m.E_2) {
            menu.z.k().c(false)
        }
        val listener = (value as n.m_2).y
        if (listener != null) {
            listener.a(menu, closeAll)
        }
    }

    fun tinkWriteBool(fieldNumber: Int, flag: Boolean) {
        val listener = value as com.google.crypto.tink.shaded.protobuf.m_2
        // 0 is the varint wire type; the flag is passed as the single byte 1 or 0.
        listener.H(fieldNumber, 0)
        listener.y((if (flag) 1 else 0).toByte())
    }

    override fun b(): Ag.y_2 {
        return value as sh.c_2
    }

    fun tinkWriteBytes(fieldNumber: Int, bytes: com.google.crypto.tink.shaded.protobuf.l_2) {
        val listener = value as com.google.crypto.tink.shaded.protobuf.m_2
        // 2 is the length-delimited wire type, the same one writeBytes uses.
        listener.H(fieldNumber, 2)
        listener.A(bytes)
    }

    override fun c(): Ag.x_2 {
        return this
    }

    fun tinkWriteDouble(data: Double, fieldNumber: Int) {
        val listener = value as com.google.crypto.tink.shaded.protobuf.m_2
        // Raw bits keep a NaN's exact bit pattern, which doubleToLongBits would fold into one
        // canonical NaN; writeDouble and both float writers do the same.
        val bits = java.lang.Double.doubleToRawLongBits(data)
        listener.D(bits, fieldNumber)
    }

    override fun d(cause: Int) {
        val listener = value as b5.e_2
        listener.d(cause)
    }

    fun tinkWriteInt32(fieldNumber: Int, data: Int) {
        val listener = value as com.google.crypto.tink.shaded.protobuf.m_2
        listener.H(fieldNumber, 0)
        // tinkWriteEnum takes exactly the same steps, so an enum is written as its int number.
        listener.F(data)
    }

    override fun e() {
        val listener = value as b5.e_2
        listener.e()
    }

    fun tinkWriteFixed32(fieldNumber: Int, data: Int) {
        val listener = value as com.google.crypto.tink.shaded.protobuf.m_2
        listener.B(fieldNumber, data)
    }

    override fun f(result: Z4.b_2) {
        val listener = value as b5.k_2
        listener.f(result)
    }

    fun tinkWriteFixed64(data: Long, fieldNumber: Int) {
        val listener = value as com.google.crypto.tink.shaded.protobuf.m_2
        listener.D(data, fieldNumber)
    }

    override fun g(code: Int, data: Serializable?) {
        // Code 9 and any unlisted code log an empty message.
        val listener = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only 6, 7 and 8 are logged as errors, with data attached as the Throwable; for these
        // codes data must be null or a Throwable, or the cast throws.
        if ((code == 6 || code == 7) || code == 8){
            Log.e("ProfileInstaller", listener, data as Throwable?)
        }else
            Log.d("ProfileInstaller", listener)
        val listener2 = value as ProfileInstallReceiver
        // The code is recorded on the receiver after logging, whichever branch ran.
        listener2.setResultCode(code)
    }

    fun tinkWriteFloat(fieldNumber: Int, data: Float) {
        val listener = value as com.google.crypto.tink.shaded.protobuf.m_2
        val bits = java.lang.Float.floatToRawIntBits(data)
        listener.B(fieldNumber, bits)
    }

    override fun h(b0: Ag.b0_2?): Ag.x_2 {
        return this
    }

    fun tinkWriteGroup(fieldNumber: Int, message: Any, schema: com.google.crypto.tink.shaded.protobuf.j0_2) {
        val listener = message as com.google.crypto.tink.shaded.protobuf.Z_2
        val listener2 = value as com.google.crypto.tink.shaded.protobuf.m_2
        // The group opens with 3 and closes with 4 on the same field number and carries no length
        // prefix, so its end is marked by the closing tag.
        listener2.H(fieldNumber, 3)
        schema.i(listener, listener2.a)
        listener2.H(fieldNumber, 4)
    }

    override fun i(menu: m.m_2, item: MenuItem): Boolean {
        // Returns false when U is not set.
        val listener = (value as ActionMenuView).U
        return listener?.let {
            val listener2: Iterator<*> = (it as o1_2).u.d0.b.iterator()
            while (listener2.hasNext()) {
                // Stops at the first entry whose a.o() is true.
                if ((listener2.next() as G_2).a.o()) {
                    return@let true
                }
            }
            return@let false
        } ?: false
    }

    fun tinkWriteEnum(fieldNumber: Int, data: Int) {
        val listener = value as com.google.crypto.tink.shaded.protobuf.m_2
        listener.H(fieldNumber, 0)
        listener.F(data)
    }

    override fun j(type: qh.Q): Ag.x_2 {
        return this
    }

    fun tinkWriteInt64(data: Long, fieldNumber: Int) {
        val listener = value as com.google.crypto.tink.shaded.protobuf.m_2
        listener.J(data, fieldNumber)
    }

    override fun k(menu: m.m_2, item: m.o_2) {
        val listener = value as m.g_2
        val handler = listener.A
        // A null token drops every pending callback and message on the handler, not just those for
        // this menu.
        handler.removeCallbacksAndMessages(null)
        val listener2 = listener.C
        var index = 0
        while (true) {
            if (index >= listener2.size) {
                index = -1
                break
            }
            // Matches by identity (===), not equals; if no entry's b is menu, index ends as -1 and
            // nothing is posted.
            if (menu === (listener2[index] as m.f_2).b) {
                break
            }
            ++index
        }
        if (index == -1) {
            return
        }
        val next =
            if (index + 1 < listener2.size) listener2[index + 1] as m.f_2
            else null
        val task = u0_2(1, this, next, item, menu, false)
        // The task runs 200 ms later on the uptime clock, with menu as its token, which is the
        // token p uses to cancel it.
        val time = SystemClock.uptimeMillis() + 200
        listener.A.postAtTime(task, menu, time)
    }

    fun tinkWriteMessage(fieldNumber: Int, message: Any, schema: com.google.crypto.tink.shaded.protobuf.j0_2) {
        val listener = message as com.google.crypto.tink.shaded.protobuf.Z_2
        val listener2 = value as com.google.crypto.tink.shaded.protobuf.m_2
        listener2.H(fieldNumber, 2)
        val listener3 = listener as com.google.crypto.tink.shaded.protobuf.b_2
        // The serialized size is cached on the message; -1 means not computed yet.
        var size = listener3.a()
        if (size == -1) {
            size = schema.e(listener3)
            // Storing the size lets a later write of the same message skip schema.e.
            listener3.c(size)
        }
        // The size has to be written before the body, as length-delimited fields need.
        listener2.I(size)
        schema.i(listener, listener2.a)
    }

    override fun l(variables: List<*>?): Ag.x_2 {
        return this
    }

    fun tinkWriteSFixed32(fieldNumber: Int, data: Int) {
        val listener = value as com.google.crypto.tink.shaded.protobuf.m_2
        listener.B(fieldNumber, data)
    }

    override fun m(byteCount: Int): Tf.d_2? {
        val listener = value as io.ktor.utils.io.C_2
        // Returns null when x() is zero, without calling c.z.
        if (listener.x() == 0) {
            return null
        }
        return listener.c.z(byteCount)
    }

    fun tinkWriteSFixed64(data: Long, fieldNumber: Int) {
        val listener = value as com.google.crypto.tink.shaded.protobuf.m_2
        listener.D(data, fieldNumber)
    }

    override fun n(name: Zg.h_2): Ag.x_2 {
        return this
    }

    // ZigZag-encodes the value before writing it.
    fun tinkWriteSInt32(fieldNumber: Int, data: Int) {
        val listener = value as com.google.crypto.tink.shaded.protobuf.m_2
        listener.H(fieldNumber, 0)
        // For example -2 encodes as (-4) xor (-1) = 3, and 2 encodes as 4.
        listener.I((data shl 1) xor (data shr 31))
    }

    override fun o(state: Int) {
    }

    // ZigZag-encodes the value before writing it.
    fun tinkWriteSInt64(data: Long, fieldNumber: Int) {
        val listener = value as com.google.crypto.tink.shaded.protobuf.m_2
        listener.J((data shl 1) xor (data shr 63), fieldNumber)
    }

    override fun p(menu: m.m_2, item: m.o_2) {
        val handler: Handler = (value as m.g_2).A
        // Removes only callbacks posted with this menu as their token, such as the delayed task
        // from k.
        handler.removeCallbacksAndMessages(menu)
    }

    fun tinkWriteUInt32(fieldNumber: Int, data: Int) {
        val listener = value as com.google.crypto.tink.shaded.protobuf.m_2
        listener.H(fieldNumber, 0)
        listener.I(data)
    }

    override fun q(type: Class<*>): F3_2 {
        // Factories are tried in array order and the first whose v(type) is true builds the
        // result, so earlier entries win when several accept a type.
        for (factory in (value as Array<v3_2>)) {
            if (factory.v(type)) {
                return factory.q(type)
            }
        }
        // Reached only when no factory accepts the type; v below makes the same test and returns
        // false in that case.
        throw UnsupportedOperationException("No factory is available for message type: ${type.name}")
    }

    fun tinkWriteUInt64(data: Long, fieldNumber: Int) {
        val listener = value as com.google.crypto.tink.shaded.protobuf.m_2
        listener.J(data, fieldNumber)
    }

    override fun r(): Ag.x_2 {
        return this
    }

    override fun s(menu: m.m_2) {
        val listener = value as ActionMenuView
        listener.P?.s(menu)
    }

    fun writeDouble(data: Double, fieldNumber: Int) {
        val listener = value as Q2_2
        val bits = java.lang.Double.doubleToRawLongBits(data)
        listener.f(bits, fieldNumber)
    }

    override fun t(): Ag.x_2 {
        return this
    }

    fun writeEndGroup(fieldNumber: Int) {
        val listener = value as Q2_2
        listener.w(fieldNumber, 4)
    }

    override fun toString(): String {
        // Only kind 28 gets its own text; every other kind uses the inherited toString.
        if (kind == 28) {
            val builder = StringBuilder("1")
            val sources = value as EnumMap<c3_2, t5.i>
            c3_2.values().forEach {
                // Appends u for every c3_2 constant in declaration order, using UNSET for types
                // missing from the map, so the text always has one part per constant after the
                // leading 1.
                builder.append((sources[it] ?: t5.i.UNSET).u)
            }
            return builder.toString()
        }
        return super.toString()
    }

    override fun u(menu: m.m_2): Boolean {
        val listener = value as n.m_2
        val w = listener.w
        // The menu held in w is refused directly; other menus go to y, and the result is false
        // when y is not set.
        if (menu === w) {
            return false
        }
        val listener2 = listener.y
        if (listener2 != null) {
            return listener2.u(menu)
        }
        return false
    }

    fun writeFloat(fieldNumber: Int, data: Float) {
        val listener = value as Q2_2
        val bits = java.lang.Float.floatToRawIntBits(data)
        listener.d(fieldNumber, bits)
    }

    override fun v(type: Class<*>): Boolean {
        val factories = value as Array<v3_2>
        factories.forEach { if (it.v(type)) return true }
        return false
    }

    fun writeEnum(fieldNumber: Int, data: Int) {
        val listener = value as Q2_2
        listener.q(fieldNumber, data)
    }

    override fun w(): Ag.x_2 {
        return this
    }

    fun writeBytes(fieldNumber: Int, bytes: O2_2) {
        val listener = value as Q2_2
        listener.w(fieldNumber, 2)
        listener.g(bytes)
    }

    override fun x() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    fun writeGroup(fieldNumber: Int, message: Any, schema: G3) {
        val listener = message as x3_2
        val listener2 = value as Q2_2
        listener2.w(fieldNumber, 3)
        schema.f(listener, listener2.a)
        listener2.w(fieldNumber, 4)
    }

    override fun y(visibility: Ag.t_2): Ag.x_2 {
        return this
    }

    fun writeBool(fieldNumber: Int, flag: Boolean) {
        val asInt: Int = if (flag) 1 else 0
        val listener = value as Q2_2
        listener.w(fieldNumber, 0)
        listener.b(asInt.toByte())
    }

    override fun z(view: View, insets: O0_2): O0_2 {
        val listener = value as CoordinatorLayout
        // Insets equal to the stored ones leave everything untouched, so a repeated identical
        // dispatch requests no layout.
        if (!Objects.equals(listener.H, insets)) {
            listener.H = insets
            val inset = insets.d()
            listener.I = inset > 0
            listener.setWillNotDraw(!listener.I && listener.background == null)
            val impl: M0_2 = insets.a
            if (!impl.o()) {
                val childCount = listener.childCount
                for (i in 0 until childCount) {
                    val childAt = listener.getChildAt(i)
                    if (childAt.fitsSystemWindows && (childAt.layoutParams as t1.e_2).a != null && impl.o()) {
                        break
                    }
                }
            }
            // Only new insets lead to a layout request; the same insets object is returned either
            // way.
            listener.requestLayout()
        }
        return insets
    }

    fun writeSFixed64(data: Long, fieldNumber: Int) {
        val listener = value as Q2_2
        listener.f(data, fieldNumber)
    }

    constructor(kind: Int) : this(
        when(kind) {
            // The kind-only constructor picks value by kind: null for 8, an empty EnumMap for 28
            // and an empty Stack for every other kind.
            8 -> null
            28 -> EnumMap<c3_2, t5.i>(c3_2::class.java)
            else -> Stack<Any>()
        },
        kind
    )

    constructor(output: Q2_2?): this(
        output, 7
    ) {
        // The primary constructor has already run, so the holder exists before a null output is
        // rejected.
        if (output == null) {
            throw NullPointerException("output")
        }
        // Links the writer back to this holder; writeMessage and writeGroup hand this link to
        // schema.f as listener2.a.
        output.a = this
    }

    constructor(out: com.google.crypto.tink.shaded.protobuf.m_2): this(out, 10) {
        com.google.crypto.tink.shaded.protobuf.F_2.a(out, "output")
        // Links the writer back to this holder; tinkWriteMessage and tinkWriteGroup pass this link
        // to schema.i.
        out.a = this
    }

    constructor(input: h6.i): this(null, 12) {
        // Each provider is built from the ones before it, so this order is needed; every provider
        // except inputProvider is wrapped by i6.b_2.b, and value ends as the last wrapped one.
        val inputProvider = h6.k_2(input)
        val baseProvider = i6.b_2.b(h6.t_2(inputProvider))
        val dependentProvider = i6.b_2.b(h6.r_2(inputProvider, baseProvider))
        val sideProvider = i6.b_2.b(h6.f_2(inputProvider))
        val combinedProvider = i6.b_2.b(h6.h_2(dependentProvider, sideProvider, inputProvider))
        this.value = i6.b_2.b(h6.j_2(combinedProvider))
    }

    constructor(sources: EnumMap<c3_2, t5.i>):this(EnumMap<c3_2, t5.i>(c3_2::class.java), 28) {
        (this.value as EnumMap<c3_2, t5.i>).putAll(sources)
    }

    companion object {
        fun keyTemplate(typeName: String, data: ByteArray, prefixType: q6.f_2): TypedHolder {
            // Same d()-before-each-write order as newKey.
            val builder = v6.w_2.x()
            builder.d()
            v6.w_2.r(builder.v as v6.w_2, typeName)
            val bytes = com.google.crypto.tink.shaded.protobuf.l_2.g(data, 0, data.size)
            builder.d()
            v6.w_2.s(builder.v as v6.w_2, bytes)
            // Mapped by ordinal, so the result depends on the order in which q6.f_2 declares its
            // constants.
            val prefix: v6.H_2 = when (prefixType.ordinal) {
                0 -> v6.H_2.TINK
                1 -> v6.H_2.LEGACY
                2 -> v6.H_2.RAW
                3 -> v6.H_2.CRUNCHY
                else -> throw IllegalArgumentException("Unknown output prefix type")
            }
            builder.d()
            v6.w_2.t(builder.v as v6.w_2, prefix)
            return TypedHolder(builder.b() as v6.w_2, 22)
        }

        // A single character maps to its status; anything else stays uninitialized.
        fun fromStatus(text: String?): TypedHolder {
            // TextUtils.isEmpty treats null and "" alike, so null, "" and "ab" all get
            // UNINITIALIZED; the !! is reached only after the empty check.
            if (!TextUtils.isEmpty(text) && text!!.length <= 1) {
                return TypedHolder(d3_2.f(text[0]), 29)
            }
            return TypedHolder(f3_2.UNINITIALIZED, 29)
        }
    }
}
