/*
 * Koin factory building a MainViewModel from four dependencies pulled from the scope in
 * constructor order; the second argument is unused.
 */
package app.di

import app.home.MainViewModel
import org.koin.core.scope.Scope

internal class ContactViewModelFactory : Function2<Scope, Ri.a_2, MainViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ri.a_2
    ): MainViewModel {
        return MainViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
