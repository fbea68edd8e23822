package restriction

// Makes JoinAlertViewModel send the join alert request for the current join check state.
data object ClickSeeYouSoon : JoinAlertIntent()
