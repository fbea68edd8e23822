// Stand-in for Coil's crossfade transition factory (obfuscated M3.c_2): fades in over the given
// milliseconds; nothing is drawn here.
package M3

/**
 * This stub has no check that the duration is positive, unlike Coil's factory, which requires it.
 */
class c_2(val durationMillis: Int)
