// Koin core's Qualifier under its obfuscated name (Si.a_2), for the Kotlin files.
package Si

typealias a_2 = org.koin.core.qualifier.Qualifier
