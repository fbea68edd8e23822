package restriction

// Makes JoinAlertViewModel emit OpenMainScreen.
data object ClickBack : JoinAlertIntent()
