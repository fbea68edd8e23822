package app.chat.messages

/**
 * The conversation screen's view model is the one that keeps the blocked users and the chat
 * client's readiness in a MessageScreenState.
 */
typealias MessageScreenViewModel = BlockedUsersViewModel
