/*
 * Registers one FirebaseRemoteConfig, built by ServiceDefinition case 2, so every injection in the
 * container shares that configured instance.
 */
package app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.definition.Definition
import org.koin.dsl.module

@Suppress("UNCHECKED_CAST")
object RemoteConfigModule {
    val remoteConfigModule = module {
        single<FirebaseRemoteConfig>(definition = ServiceDefinition(2) as Definition<FirebaseRemoteConfig>)
    }
}
