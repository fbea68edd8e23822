// Landscapist's ImageOptions under another obfuscated name (K7.r_2), for the Kotlin files: the
// stand-in's chat.ui.Session (its `b` is the content description).
package K7

typealias r_2 = chat.ui.Session
