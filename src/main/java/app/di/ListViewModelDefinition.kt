/*
 * Creates a NotificationPermissionViewModel for a Koin definition, taking its profile repository
 * holder, configurations and storage repository from the scope. The parameters argument is only
 * cast to check its type and is never read.
 */
package app.di

import app.config.Configurations
import app.notifications.permission.NotificationPermissionViewModel
import app.onboarding2.ProfileRepositoryHolder
import app.storage.StorageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ListViewModelDefinition : (Any, Any) -> Any? {
    override fun invoke(p1: Any, p2: Any): Any? {
        val factoryContext = p1 as Scope
        p2 as ParametersHolder
        return NotificationPermissionViewModel(
            factoryContext.get<ProfileRepositoryHolder>(),
            factoryContext.get<Configurations>(),
            factoryContext.get<StorageRepository>()
        )
    }
}
