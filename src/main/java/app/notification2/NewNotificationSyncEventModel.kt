package app.notification2

/** Whether new notifications wait, posted under "Screen" for the home screen's badge. */
data class NewNotificationSyncEventModel(val data: Boolean)
