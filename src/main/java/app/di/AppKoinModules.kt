/*
 * Builds three Koin modules by running a module-filling function over a fresh Module, then adds
 * one extra single to the network module.
 */
package app.di

import app.di.bindings.ModuleInitializer
import app.dispatch3.ActionDispatcher
import app.chat.modules.SubscriptionManager
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/*
 * The app's Koin modules whose bodies are shrinker-merged lambdas (DispatchLambda kind 15 loads
 * them): each module is filled by its lambda's kind, as DefaultStyles fills dataStoreModule and
 * databaseModule.
 */
private fun moduleOf(body: (Any?) -> Any?): Module = Module(false).also { body(it) }

/**
 * These are top-level vals, so each module is built once, when this file's class is first loaded.
 */
val repositoryModule: Module = moduleOf(ModuleInitializer(6))
// The cable's module also holds the user channel's manager over its subscription client
// (ServiceDefinition case 7), which no other module registers and the view models take.
@Suppress("UNCHECKED_CAST")
val networkModule: Module = moduleOf(ActionDispatcher(6)).apply {
    // Added after the filler has run and registered as SubscriptionManager. The unchecked cast
    // only fixes the static type.
    single<SubscriptionManager>(definition = ServiceDefinition(7) as Definition<SubscriptionManager>)
}
/**
 * Filled by the same dispatcher class as networkModule, but with kind 7.
 */
val sessionModule: Module = moduleOf(ActionDispatcher(7))
