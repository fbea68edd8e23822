/*
 * Koin factory that builds a LoginViewModel from two dependencies resolved from the scope; the
 * second argument is unused.
 */
package app.di

import app.login2.LoginViewModel
import org.koin.core.scope.Scope

internal class MessageViewModelFactory : Function2<Scope, Ri.a_2, LoginViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ri.a_2
    ): LoginViewModel {
        return LoginViewModel(
            p1.get(),
            p1.get()
        )
    }
}
