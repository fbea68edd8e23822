// Stand-in: Voyager's navigator (cafe.adriel.voyager.navigator) under the package name app.navigation
// that the app's screens and Voyager's own decompiled pieces (app/navigation, app/effects) use:
// one class with the stand-in's Navigator.
package app.navigation

import androidx.compose.runtime.ProvidableCompositionLocal

typealias Navigator = cafe.adriel.voyager.navigator.Navigator

/** The navigator under the name the shrinker left where route lambdas capture it. */
typealias OnRefreshListener = cafe.adriel.voyager.navigator.Navigator

/** The navigator of the shown screen: Voyager's LocalNavigator. */
val LocalScreenNavigator: ProvidableCompositionLocal<Navigator?> get() = cafe.adriel.voyager.navigator.LocalNavigator

val ProvidableCompositionLocal<Navigator?>.currentOrThrow: Navigator
    get() = current ?: error("no navigator here")
