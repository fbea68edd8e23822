// Stand-in: Voyager's Screen under the name the shrinker left for a route's start screen.
package app.destination

typealias Primitives = cafe.adriel.voyager.core.screen.Screen
