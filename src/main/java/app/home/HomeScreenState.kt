/*
 * Immutable UI state for the home screen; it changes only through `copy`, which replaces the whole
 * value.
 */
package app.home

data class HomeScreenState(
    val showLoading: Boolean = false,
    val currentTab: String? = null,
    val profileImage: String? = null,
    val showPinkAlert : Boolean = false,
    val activeNotificationId: Int = 0,
    val token: String = "",
    val hasNewNotification: Boolean = false,
)
