/*
 * Koin factory that builds a FriendsViewModel from nine dependencies resolved from the scope; the
 * second argument is unused.
 */
package app.di

import app.friends2.FriendsViewModel
import org.koin.core.scope.Scope

internal class RichViewModelFactory : Function2<Scope, Ri.a_2, FriendsViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ri.a_2
    ): FriendsViewModel {
        // Each get() infers its type from the constructor parameter at that position.
        return FriendsViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
