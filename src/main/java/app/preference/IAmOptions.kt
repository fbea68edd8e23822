/*
 * Holds four independent boolean flags, each false unless set.
 */
package app.preference

data class IAmOptions(
    val ally: Boolean = false,
    val neurodivergent: Boolean = false,
    val chronicallyIll: Boolean = false,
    val disabled: Boolean = false
)
