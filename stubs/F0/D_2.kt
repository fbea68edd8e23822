// Stand-in for Compose UI's LayoutCoordinates under its obfuscated name F0.D_2: a = its size,
// width and height packed in a Long (nothing is measured on this host: zero).
package F0

class D_2 {
    /**
     * This stub always gives zero; Compose gives the measured size.
     */
    fun a(): Long = 0L
}
