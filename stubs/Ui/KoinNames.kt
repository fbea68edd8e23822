// Koin core's Scope under its obfuscated name (Ui.a_2), for the Kotlin files; Scope is final, so
// this is a type alias of the real class.
package Ui

typealias a_2 = org.koin.core.scope.Scope
