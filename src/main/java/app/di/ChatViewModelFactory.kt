/*
 * Koin factory that builds a NotificationViewModel from three scope-resolved dependencies, each
 * type taken from its constructor parameter; the second argument is unused.
 */
package app.di

import app.notifications.settings.NotificationViewModel
import org.koin.core.scope.Scope

internal class ChatViewModelFactory : Function2<Scope, Ri.a_2, NotificationViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ri.a_2
    ): NotificationViewModel {
        return NotificationViewModel(
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
