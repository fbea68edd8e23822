package restriction

// Intents handled by JoinAlertViewModel.
sealed class JoinAlertIntent
