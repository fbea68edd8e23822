package app.notifications.settings

/** The sections of the notification settings screen, as its rows name them. */
enum class Category { POST, FRIEND, CHAT, COMMUNITY, DISCOVERY }
