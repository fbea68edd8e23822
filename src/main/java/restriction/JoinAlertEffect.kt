package restriction

// One-shot effects emitted by JoinAlertViewModel.
sealed class JoinAlertEffect
