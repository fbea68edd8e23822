package restriction

// Makes JoinAlertViewModel update the join check state.
data object ClickJoinCheck : JoinAlertIntent()
