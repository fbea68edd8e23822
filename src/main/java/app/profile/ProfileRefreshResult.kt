package app.profile

/** A screen's result telling the profile screen below it to reload the profile. */
data class ProfileRefreshResult(val refresh: Boolean)
