package restriction

// Emitted by JoinAlertViewModel when ClickBack is handled.
data object OpenMainScreen : JoinAlertEffect()
