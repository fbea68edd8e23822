// Stand-in: Voyager's Screen (cafe.adriel.voyager.core.screen) under the package name app.screen that
// Voyager's decompiled screen-lifecycle pieces (app/effects) use.
package app.screen

typealias Screen = cafe.adriel.voyager.core.screen.Screen
