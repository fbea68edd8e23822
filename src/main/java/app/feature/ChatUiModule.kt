package app.feature

import app.dispatch3.ActionDispatcher
import org.koin.core.module.Module

/** The context, event logger, feature flags and chat client singletons (ActionDispatcher kind 8). */
val chatUiModule: Module = Module(false).also { ActionDispatcher(8).invoke(it) }
