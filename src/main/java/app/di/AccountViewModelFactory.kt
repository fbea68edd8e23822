/*
 * Koin factory that builds a MatchViewModel from two dependencies resolved from the scope; the
 * second argument is unused.
 */
package app.di

import app.match.MatchViewModel
import org.koin.core.scope.Scope

internal class AccountViewModelFactory : Function2<Scope, Ri.a_2, MatchViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ri.a_2
    ): MatchViewModel {
        return MatchViewModel(
            p1.get(),
            p1.get()
        )
    }
}
