package app.viewmodel

import app.dispatch3.ActionDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

/** Every screen's view model, by its app/di factory (ActionDispatcher kind 9). */
val viewModelModule: Module = Module(false).also { ActionDispatcher(9).invoke(it) }

/** The mappers' module: the app looks no mapper up through Koin (its mappers are objects), so it is empty. */
val mapperModule: Module = module { }
