/*
 * Singleton dialog state that IntentProcessor emits once the RemovePostFromFeeds work completes.
 */
package app.feed5

data object RemovePostSuccess : DialogState()
