/*
 * Declaration order is the picker's order, so ordinal gives each reaction's position.
 */
package app.chat.compose

/** The reactions a post or comment takes, in the order the picker shows them. */
enum class ReactionType {
    CRY,
    LAUGH,
    SUPPORT,
    LIKE,
}
