/*
 * Koin factory that builds a BlockedUsersViewModel from six scope-resolved dependencies; creation
 * fails if any required type has no definition in the scope.
 */
package app.di

import app.chat.messages.BlockedUsersViewModel
import org.koin.core.scope.Scope

internal class GroupViewModelFactory : Function2<Scope, Ri.a_2, BlockedUsersViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ri.a_2
    ): BlockedUsersViewModel {
        return BlockedUsersViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
