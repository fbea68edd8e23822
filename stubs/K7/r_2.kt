// Stand-in for Landscapist's ImageOptions under its obfuscated name K7.r_2 (chat.ui.Session).
package K7

typealias r_2 = chat.ui.Session
