package app.remote.di

import app.config.Configurations
import app.continuations.UserDataRepository
import app.network.ApiClient
import app.remote.api.EmailUpdateApi
import app.remote.api.HomeAddressApi
import app.remote.api.ProfileRemote
import app.remote.api.PromptApi
import app.remote.api.SearchApi
import app.remote.api.ShowSettingsApi
import app.remote.api.SocialApi
import app.remote.api.SocialApi2
import app.remote.api.UserBioApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definitions of the remote APIs that apiModule (SetupLambda kind 24) registers beside
 * ServiceDefinition's; caseIndex picks the API, each built on the app's Ktor client.
 */
internal class ApiDefinition(val caseIndex: Int) : (Any, Any) -> Any? {
    override fun invoke(p1: Any, p2: Any): Any? {
        val factoryContext = p1 as Scope
        p2 as ParametersHolder
        return when (caseIndex) {
            0 -> PromptApi(factoryContext.get<ApiClient>())
            1 -> HomeAddressApi(factoryContext.get<ApiClient>())
            2 -> SocialApi2(factoryContext.get<ApiClient>())
            3 -> UserBioApi(factoryContext.get<ApiClient>())
            4 -> ProfileRemote(factoryContext.get<ApiClient>())
            5 -> ShowSettingsApi(factoryContext.get<ApiClient>())
            6 -> EmailUpdateApi(factoryContext.get<ApiClient>())
            7 -> SocialApi(
                factoryContext.get<ApiClient>(),
                factoryContext.get<UserDataRepository>(),
                factoryContext.get<Configurations>()
            )
            else -> SearchApi(
                factoryContext.get<ApiClient>(),
                factoryContext.get<Configurations>(),
                factoryContext.get<UserDataRepository>()
            )
        }
    }
}
