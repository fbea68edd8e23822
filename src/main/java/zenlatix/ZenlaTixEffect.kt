/*
 * Sealed base for one-off effects that the screen collects and turns into navigation.
 */
package zenlatix

sealed class ZenlaTixEffect {

}
