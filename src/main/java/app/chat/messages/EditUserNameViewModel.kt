package app.chat.messages

/**
 * The conversation's model that the hide-channel action reads the channel's cid from: the message
 * list's view model, which holds the channel it shows.
 */
typealias EditUserNameViewModel = chat.ui.state.MessageListViewModel
