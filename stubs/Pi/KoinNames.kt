// Koin core's Module under its obfuscated name (Pi.a_2), for the Kotlin files; its members' names
// (a = _createdAtStart, c = prepareForCreationAtStart) are in app/di/KoinNames.kt.
package Pi

typealias a_2 = org.koin.core.module.Module
