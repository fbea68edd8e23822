// Stand-in: Voyager's navigator under the package name app.navigator that some merged composables
// import it by (the same navigator as app.navigation.Navigator).
package app.navigator

typealias Navigator = cafe.adriel.voyager.navigator.Navigator
