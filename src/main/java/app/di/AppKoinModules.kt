package app.di

import app.di.bindings.ModuleInitializer
import app.dispatch3.ActionDispatcher
import org.koin.core.module.Module

/*
 * The app's Koin modules whose bodies are shrinker-merged lambdas (DispatchLambda kind 15 loads
 * them): each module is filled by its lambda's kind, as DefaultStyles fills dataStoreModule and
 * databaseModule.
 */
private fun moduleOf(body: (Any?) -> Any?): Module = Module(false).also { body(it) }

val repositoryModule: Module = moduleOf(ModuleInitializer(6))
val networkModule: Module = moduleOf(ActionDispatcher(6))
val sessionModule: Module = moduleOf(ActionDispatcher(7))
