/*
 * Declaration order fixes each value's ordinal, so inserting or reordering entries shifts every
 * later ordinal.
 */
package app.notifications.settings

/** The notification types a row of the settings screen switches, one a settings flag. */
enum class Option {
    REACTION_ON_POST,
    COMMENT_ON_POST,
    REACTION_ON_COMMENT,
    NEW_FOLLOWER,
    NEW_CHAT_MESSAGE,
    REACTION_ON_CHAT_MESSAGE,
    UPDATES_ON_REPORTED_POST,
    UPDATES_ON_PENDING_REVIEW_POST,
    NEW_FEATURE,
    INVITATION_FOR_SURVEY,
}
