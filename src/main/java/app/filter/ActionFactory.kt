/*
 * Picks one of many small conversions by the integer fixed at construction, so a single class can
 * stand in for many (Any?) -> Any? lambdas. Each call casts the input to the type its branch
 * expects and throws a ClassCastException on anything else. No state is kept between calls. A
 * branch either derives a value, returns an edited copy of an immutable state, or only checks the
 * type and returns Unit.
 */
package app.filter

import android.net.Uri
import android.util.Log
import app.dto5.NotificationDto
import app.feed.model.InappropriateContentAlertDto
import app.icebreaker.AddEditIceBreakerState
import app.login.LoginState
import app.match.MatchState
import app.model.Entity
import app.model.impl.EntityImpl
import app.notification.NotificationScreenState
import io.getstream.chat.android.client.api2.model.dto.AttachmentDto
import io.getstream.chat.android.client.api2.model.response.BlockUserResponse
import io.getstream.chat.android.models.UserBlock
import java.io.File
import java.util.Date
import Gh.E0
import Gh.A_2
import Gh.O0_2
import Gh.i0_2
import Gh.s0_2
import bg.h_2
import Dd.a_2
import Xc.n_2
import Fb.b_2
import Dh.p_2
import Dh.s_2

// A single function object whose behaviour is chosen by [kind]; each branch is an independent small transformation.
public class ActionFactory(val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds 0 to 28 have their own branch; every other value, negative ones included, falls to the
     * Pair branch at the end.
     */
    public override operator fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                val type = value as Class<*>
                return type.simpleName
            }
            1 -> {
                val state = value as AddEditIceBreakerState
                return state.copy(showPromptTypeError = true, showPromptErrorMessage = null)
            }
            2 -> {
                val parent = value as s0_2
                val job = O0_2(parent)
                val dispatcher = a_2.a
                // When the dispatcher from a_2.a is an E0, its immediate property is passed
                // instead, together with the O0_2 built from the parent.
                return n_2.E0(if (dispatcher is E0) dispatcher.immediate else dispatcher, job)
            }
            3 -> {
                val type = value as Class<*>
                return type.simpleName
            }
            4 -> {
                val file = value as File
                return Uri.fromFile(file).toString()
            }
            5 -> {
                val state = value as LoginState
                // Resets both field flags and the message but leaves showLoginError as it was;
                // kind 11 clears that one.
                return state.copy(showEmailError = false, showPasswordError = false, loginErrorMsg = null)
            }
            6 -> {
                val state = value as LoginState
                return state.copy(showEmailError = true)
            }
            7 -> {
                val state = value as LoginState
                return state.copy(showPasswordError = true)
            }
            8 -> {
                val state = value as LoginState
                return state.copy(showLoginError = true, loginErrorMsg = null)
            }
            9 -> {
                val state = value as LoginState
                return state.copy(showEmailError = true)
            }
            10 -> {
                val state = value as LoginState
                // Clears the password and the message in one copy and leaves the other fields
                // untouched.
                return state.copy(password = "", loginErrorMsg = null)
            }
            11 -> {
                val state = value as LoginState
                return state.copy(showLoginError = false)
            }
            12 -> {
                val entity = value as Entity
                // The cast to EntityImpl throws for any other Entity implementation.
                return (entity as EntityImpl).value
            }
            13 -> {
                val number = value as Int
                // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
                return number / 2
            }
            14 -> {
                val response = value as BlockUserResponse
                val block = response.block
                // Copies the block's fields in the order blocker id, blocked id, creation time.
                return UserBlock(block.blocked_by_user_id, block.blocked_user_id, block.created_at)
            }
            15 -> {
                val dto = value as AttachmentDto
                return b_2.a(dto)
            }
            16 -> {
                val error = value as Throwable
                // The logged message is fixed and does not include the throwable, so the stack
                // trace printed here is the only record of the cause.
                error.printStackTrace()
                Log.e("ACTION CABLE REQUEST", "Socket connection failed")
                return Unit
            }
            17 -> {
                value as String
                // Kinds 17 to 21 only check the input type and ignore its value; for List the
                // check cannot see the element type.
                return Unit
            }
            18 -> {
                value as String
                return Unit
            }
            19 -> {
                value as InappropriateContentAlertDto
                return Unit
            }
            20 -> {
                value as String
                return Unit
            }
            21 -> {
                value as List<*>
                return Unit
            }
            22 -> {
                val state = value as MatchState
                return state.copy(errorMessage = null)
            }
            23 -> {
                val state = value as NotificationScreenState
                // Kinds 23 and 24 apply the same reset: both lists empty, every page counter and
                // total back to 1, loading and the all-read marker off.
                return state.copy(
                    readNotifications = emptyList(),
                    unreadNotifications = emptyList(),
                    readCurrentPage = 1,
                    readTotalPages = 1,
                    unreadCurrentPage = 1,
                    unreadTotalPages = 1,
                    isLoading = false,
                    isAllReadLoaded = false
                )
            }
            24 -> {
                val state = value as NotificationScreenState
                return state.copy(
                    readNotifications = emptyList(),
                    unreadNotifications = emptyList(),
                    readCurrentPage = 1,
                    readTotalPages = 1,
                    unreadCurrentPage = 1,
                    unreadTotalPages = 1,
                    isLoading = false,
                    isAllReadLoaded = false
                )
            }
            25 -> {
                val notification = value as NotificationDto
                return "${notification.id}"
            }
            26 -> {
                val element = value as h_2
                // The cast to h_2 throws, but the safe cast yields null for an h_2 that is not
                // A_2; kind 27 does the same with i0_2.
                return element as? A_2
            }
            27 -> {
                val element = value as h_2
                return element as? i0_2
            }
            28 -> {
                val item = value as p_2
                // Unlike kinds 26 and 27, this is a hard cast, so a p_2 that is not s_2 throws.
                return (item as s_2).next()
            }
            else -> {
                val pair = value as Pair<*, *>
                // Throws when the second component is null or not a Date; the first component is
                // ignored.
                return pair.second as Date
            }
        }
    }
}
