package chatlist

/**
 * Set when something the chat list shows changed elsewhere (a user blocked from a conversation),
 * so that the chat list reloads.
 */
var chatListNeedsRefresh: Boolean = false
