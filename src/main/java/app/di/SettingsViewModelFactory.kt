/*
 * Koin factory that builds a MessagingViewModel from two dependencies resolved from the scope; the
 * second argument is unused.
 */
package app.di

import app.newchat.MessagingViewModel
import org.koin.core.scope.Scope

internal class SettingsViewModelFactory : Function2<Scope, Ri.a_2, MessagingViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ri.a_2
    ): MessagingViewModel {
        return MessagingViewModel(
            p1.get(),
            p1.get()
        )
    }
}
