package app.home

data class HomeScreenState(
    val showLoading: Boolean = false,
    val currentTab: String? = null,
    val profileImage: String? = null,
    val showPinkAlert : Boolean = false
)
