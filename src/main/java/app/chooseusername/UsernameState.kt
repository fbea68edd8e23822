/*
 * Records the availability check's verdict; the screen enables continue only for VALID.
 */
package app.chooseusername

/**
 * What the availability check said of the typed username: not checked yet, free, or taken.
 */
enum class UsernameState {
    NONE,
    VALID,
    INVALID,
}
