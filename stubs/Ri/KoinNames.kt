// Koin core's ParametersHolder under its obfuscated name (Ri.a_2), for the Kotlin files.
package Ri

typealias a_2 = org.koin.core.parameter.ParametersHolder
