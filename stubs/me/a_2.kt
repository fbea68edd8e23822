// Stand-in for the Stream chat SDK's state plugin config under its obfuscated name me.a_2.
package me

class a_2(val backgroundSyncEnabled: Boolean = true, val userPresence: Boolean = true)
