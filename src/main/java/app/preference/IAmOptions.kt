package app.preference

/**
 * Every flag defaults to false, so an empty options object claims nothing.
 */
data class IAmOptions(
    val iAmAnAlly: Boolean = false,
    val iAmNeurodivergent: Boolean = false,
    val iAmChronicallyIll: Boolean = false,
    val iAmDisabled: Boolean = false
)
