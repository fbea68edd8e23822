/*
 * A closed set of three values; code can switch over all of them.
 */
package app.chat.compose

/**
 * A form checkbox: not ticked, ticked, or flagged because it must be ticked to go on.
 */
enum class CheckState {
    UNCHECKED,
    CHECKED,
    ERROR,
}
