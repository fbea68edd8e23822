// Obfuscated names of kotlin.text's MatchResult (p_2) and of its one implementation, the matcher's
// result (s_2, internal to the stdlib), for the Kotlin files that use them.
package Dh

typealias p_2 = kotlin.text.MatchResult
/**
 * Here s_2 is the interface itself, not the stdlib's internal class that implements it.
 */
typealias s_2 = kotlin.text.MatchResult
