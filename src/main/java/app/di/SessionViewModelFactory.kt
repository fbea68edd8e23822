package app.di

import app.notification.NotificationsViewModel
import org.koin.core.scope.Scope

/**
 * Koin factory for NotificationsViewModel; seven dependencies, all resolved from the scope,
 * parameters ignored.
 */
internal class SessionViewModelFactory : Function2<Scope, Ri.a_2, NotificationsViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ri.a_2
    ): NotificationsViewModel {
        // Any dependency without a Koin definition makes this throw at creation time.
        return NotificationsViewModel(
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
