// Koin core's Module under the shrinker's name (app.modules.KoinModule).
package app.modules

typealias KoinModule = org.koin.core.module.Module
