// Stand-in for the Stream chat SDK's unread-counts event (a user's unread messages and channels),
// under the name the app's merged callbacks use.
package app.events

class UnreadCountsEvent(val totalUnreadCount: Int, val channelUnreadCount: Int)
