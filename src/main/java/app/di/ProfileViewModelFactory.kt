/*
 * Koin factory that builds a BlockedUserViewModel from three dependencies resolved from the scope;
 * the second argument is ignored.
 */
package app.di

import blockeduser.BlockedUserViewModel
import org.koin.core.scope.Scope

internal class ProfileViewModelFactory : Function2<Scope, Ri.a_2, BlockedUserViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ri.a_2
    ): BlockedUserViewModel {
        return BlockedUserViewModel(
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
