// Stand-in for the Stream SDK's user state service and its events under their obfuscated package
// Ob: n_2 = the service, j_2 = connect a user, i = connect anonymously, k_2 = unset the user,
// l_2 = the user was updated; h_2 = the service's own handlers (kind 0: an event the state has no
// handler for, kind 1: unsetting while no user is set), each keeping the state.
package Ob

import android.util.Log
import io.getstream.chat.android.models.User

class n_2

sealed class m_2

class j_2(@JvmField val a: User) : m_2()

class i(@JvmField val a: User?) : m_2()

class k_2 : m_2()

class l_2(@JvmField val a: User) : m_2()

class h_2(@JvmField val a: n_2, @JvmField val b: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(state: Any?, event: Any?): Any? {
        if (b == 0) Log.e("Chat:UserStateService", "Can't handle $event while being in state ${state?.javaClass?.simpleName}")
        return state
    }
}
