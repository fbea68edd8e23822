package app.base

/** The reducer store the screens' view models extend, under the name some callers import it by. */
typealias BaseViewModel = app.store.BaseStore<*, *>
