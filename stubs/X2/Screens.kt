// Voyager's Screen under its obfuscated name (X2.a_2), which Java files declare screens as: an
// interface that the stand-in's Screen extends, so that every screen is one.
package X2

interface a_2
