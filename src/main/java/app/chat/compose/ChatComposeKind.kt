/*
 * Has a single value, MATCH, for the match screen's backdrop.
 */
package app.chat.compose

/** The backdrop a screen's background frame draws; the match screen asks for its own. */
enum class ChatComposeKind {
    MATCH
}
