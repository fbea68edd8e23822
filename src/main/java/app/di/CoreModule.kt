package app.di

import app.config.Configurations
import app.content.NetworkStateMonitor
import org.koin.core.definition.Definition
import org.koin.dsl.module

@Suppress("UNCHECKED_CAST")
object CoreModule {
    /**
     * Kept separate from coreModule since NetworkStateMonitor needs an Android Context registered
     * in the graph.
     */
    val contextModule = module {
        single<NetworkStateMonitor>(definition = ServiceDefinition(1) as Definition<NetworkStateMonitor>)
    }

    val coreModule = module {
        // The context's definitions, which nothing else loads, come with the core module.
        includes(contextModule)
        // Registered as a single, so one Configurations instance with fixed values serves the
        // whole app.
        single<Configurations>(definition = ServiceDefinition(0) as Definition<Configurations>)
    }
}
