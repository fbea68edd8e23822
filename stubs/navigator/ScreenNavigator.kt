// Stand-in: Voyager's navigator (the stand-in's cafe.adriel.voyager.navigator.Navigator) under the
// name navigator.ScreenNavigator that some of the app's actions import it by.
package navigator

typealias ScreenNavigator = cafe.adriel.voyager.navigator.Navigator
