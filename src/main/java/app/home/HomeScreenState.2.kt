package app.home

/**
 * ViewState: single source of truth for screen content
 * ViewState: 화면의 모든 상태를 포함하는 유일한 진실의 원천
 */
data class HomeScreenState(
    val showLoading: Boolean = false,
    val currentTab: String = "",
    val profileImage: String = "",
    val isShowPinkAlert: Boolean = false,
)
