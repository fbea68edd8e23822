/*
 * Registers a Koin factory that builds a new OkHttp-backed Ktor client on every lookup, configured
 * by HttpClientSetup from the module's Configurations and UserDataRepository.
 */
package app.chat.wiring

import app.config.Configurations
import app.continuations.UserDataRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.dsl.module

val ChatModule = module {
    factory {
        val configurations = get<Configurations>()
        val userStorage = get<UserDataRepository>()

        HttpClient(
            OkHttp,
            HttpClientSetup(
                configurations,
                userStorage
            )
        )
    }
}
