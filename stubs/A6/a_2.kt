// Firebase A/B Testing's AbtException under its obfuscated name A6.a_2.
package A6

class a_2(message: String) : Exception(message)
