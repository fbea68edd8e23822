// Stand-in: Voyager's navigator (the stand-in's cafe.adriel.voyager.navigator.Navigator) under the
// package name navigation that some of the app's screens and actions import it by.
package navigation

typealias Navigator = cafe.adriel.voyager.navigator.Navigator
